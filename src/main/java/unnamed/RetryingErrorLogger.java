package unnamed;

import com.android.volley.VolleyError;

public class RetryingErrorLogger extends RetryPolicy {
    public RetryingErrorLogger(int i, int i2, float f) {
        super(i, i2, f);
    }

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
