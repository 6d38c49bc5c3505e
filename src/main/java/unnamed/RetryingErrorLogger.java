/*
 * A retry policy that writes a debug log line after each retry step and leaves the retry counting
 * and timing to its superclass.
 */
package unnamed;

import com.android.volley.VolleyError;

public class RetryingErrorLogger extends RetryPolicy {
    public RetryingErrorLogger(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }

    /**
     * super.retry runs first. If it throws the VolleyError, the log line is skipped and the error
     * propagates. The count logged afterwards is the value that call left.
     */
    @Override
    public void retry(VolleyError volleyError) throws VolleyError {
        long currentTimeMillis = System.currentTimeMillis();
        super.retry(volleyError);
        LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getCurrentRetryCount());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684102L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
