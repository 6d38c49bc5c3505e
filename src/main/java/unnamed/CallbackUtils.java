/*
 * Hands a result or an error message to a ResultCallback7 by wrapping the call in a Runnable given
 * to ThreadDispatcher.postToMainThread. A null callback is skipped, so nothing is posted. Each
 * method and each posted Runnable also measures its own elapsed time with
 * System.currentTimeMillis.
 */
package unnamed;

public class CallbackUtils {

  /**
   * The callback is only captured here. onSuccess runs when ThreadDispatcher runs the Runnable, on
   * the thread it uses, so this method's timing covers the posting and not the callback.
   */
  public static <T> void postSuccess(final ResultCallback7<T> callback, final T data) {
    long startTime = System.currentTimeMillis();
    if (null != callback) {
      ThreadDispatcher.postToMainThread(new Runnable() {
        @Override
        public void run() {
          long startTime = System.currentTimeMillis();
          callback.onSuccess(data);
          long endTime = System.currentTimeMillis();
          long duration = (endTime - startTime);
          if (duration > 1713753683899L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        }
      });
    }
    long endTime = System.currentTimeMillis();
    long duration = (endTime - startTime);
    if (duration > 1713753683899L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Same flow as postSuccess but calls onError with the message. The callback is the raw
   * ResultCallback7 type, so it takes any type argument.
   */
  public static void postError(final ResultCallback7 callback, final String message) {
    long startTime = System.currentTimeMillis();
    if (null != callback) {
      ThreadDispatcher.postToMainThread(new Runnable() {
        @Override
        public void run() {
          long startTime = System.currentTimeMillis();
          callback.onError(message);
          long endTime = System.currentTimeMillis();
          long duration = (endTime - startTime);
          if (duration > 1713753683899L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        }
      });
    }
    long endTime = System.currentTimeMillis();
    long duration = (endTime - startTime);
    if (duration > 1713753683899L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
