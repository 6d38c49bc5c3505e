/*
 * Builds a ChainedResponseFilter with a null argument and returns it as a JsonMatcher, printing
 * the elapsed time with a StringDecoder suffix only when it exceeds a fixed threshold.
 */
package unnamed;

public class TimedHolderFactory
{
    public JsonMatcher createTimed() {
        final long start = System.currentTimeMillis();
        final ChainedResponseFilter filters = new ChainedResponseFilter(null);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753683859L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return filters;
    }
}
