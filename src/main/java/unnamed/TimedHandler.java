/*
 * Forwards each message to a wrapped Handler's handleMessage and prints any Exception instead of
 * propagating it. It also times each call.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class TimedHandler extends Handler {
    private Handler target;

    /**
     * The implicit super() binds this handler to the constructing thread's Looper, so forwarded
     * messages run there, not on the target's looper.
     */
    public TimedHandler(Handler handler) {
        this.target = handler;
    }

    @Override
    public void handleMessage(Message message) {
        long timeStart = System.currentTimeMillis();
        try {
            this.target.handleMessage(message);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long timeEnd = System.currentTimeMillis();
        long timeCost = timeEnd - timeStart;
        if (timeCost > 1713753683935L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
