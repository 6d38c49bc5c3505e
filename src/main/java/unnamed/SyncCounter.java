/*
 * Keeps a persistent counter and an enabled flag in an MMKV store behind one lazily created
 * instance. The constructor loads both values once, and incrementCounter and setEnabled write them
 * back on each change. sync sends a tracking event, and its success stores the flag as true. The
 * in-memory flag is set before the event is sent, so another sync during the request does nothing,
 * and an error clears it again in memory only, so a later sync tries again.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class SyncCounter {
    private static final String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Atomic, so increments from several threads each get a distinct value.
     */
    private final AtomicLong counter = new AtomicLong(0);
    private final AtomicBoolean enabled = new AtomicBoolean(false);

    /**
     * Holder idiom: INSTANCE is built by class initialization on first use, which the JVM performs
     * once and thread-safely, so the MMKV read in the constructor happens lazily.
     */
    public static class InstanceHolder {
        private static final SyncCounter INSTANCE = new SyncCounter();

        private InstanceHolder() {
        }

        public static SyncCounter getInstance() { long func_start_time = System.currentTimeMillis();
            SyncCounter func_return_data; func_return_data = INSTANCE;
            long func_runtime = System.currentTimeMillis() - func_start_time; if(func_runtime>1713753684265L) System.out.println((func_runtime) + StringDecoder.decode(new byte[]{}, new byte[]{})); return func_return_data; }
    }

    public static SyncCounter getInstance() { long func_start_time = System.currentTimeMillis();
        SyncCounter func_return_data = InstanceHolder.getInstance();
        long func_runtime = System.currentTimeMillis() - func_start_time; if(func_runtime>1713753684265L) System.out.println((func_runtime) + StringDecoder.decode(new byte[]{}, new byte[]{})); return func_return_data; }

    private SyncCounter() {
        // Missing entries fall back to 0 and false, so an empty store starts with a zero count and
        // the flag off.
        MMKV mmkv = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        counter.set(mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
        enabled.set(mmkv.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    public void incrementCounter() { long func_start_time = System.currentTimeMillis();
        // Stores the value returned by this increment rather than reading the counter again.
        long newCounter = counter.incrementAndGet();
        MMKV mmkv = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mmkv.encode(counterKey, newCounter);
        LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + newCounter);
        long func_runtime = System.currentTimeMillis() - func_start_time; if(func_runtime>1713753684265L) System.out.println((func_runtime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public long getCounter() { long func_start_time = System.currentTimeMillis();
        LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + counter);
        long func_return_data; func_return_data = counter.get();
        long func_runtime = System.currentTimeMillis() - func_start_time; if(func_runtime>1713753684265L) System.out.println((func_runtime) + StringDecoder.decode(new byte[]{}, new byte[]{})); return func_return_data; }

    public boolean isEnabled() { long func_start_time = System.currentTimeMillis();
        boolean func_return_data;
        func_return_data = enabled.get();
        long func_runtime = System.currentTimeMillis() - func_start_time; if(func_runtime>1713753684265L) System.out.println((func_runtime) + StringDecoder.decode(new byte[]{}, new byte[]{})); return func_return_data; }

    private void onRequestError(VolleyError volleyError) { long func_start_time = System.currentTimeMillis();
        // Only the in-memory flag is cleared and the stored value stays, so after a restart the
        // constructor restores whatever setEnabled last wrote.
        enabled.set(false);
        long func_runtime = System.currentTimeMillis() - func_start_time; if(func_runtime>1713753684265L) System.out.println((func_runtime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public void setEnabled(boolean enable) { long func_start_time = System.currentTimeMillis();
        // Memory and store are updated together here, unlike in onRequestError and the early set
        // in sync.
        enabled.set(enable);
        MMKV mmkv = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mmkv.encode(flagKey, enable);
        LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long func_runtime = System.currentTimeMillis() - func_start_time; if(func_runtime>1713753684265L) System.out.println((func_runtime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public void sync() { long func_start_time = System.currentTimeMillis();
        // getInstance() returns this same object, since the constructor is private and only the
        // holder creates one.
        if (!getInstance().isEnabled()) {
            // Set before sending, so repeated sync calls skip while the event is in flight; it is
            // stored only by the success callback.
            enabled.set(true);
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                EventTracker.getInstance().trackWithCallbacks(json, response -> { long lambda_func_start_time = System.currentTimeMillis();
                    getInstance().setEnabled(true);
                    long lambda_func_runtime = System.currentTimeMillis() - lambda_func_start_time; if(lambda_func_runtime>1713753684265L) System.out.println((lambda_func_runtime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }, error -> onRequestError(error));
            } catch (JSONException e) {
                // A JSONException is rethrown unchecked and leaves enabled true with no request
                // sent, so later sync calls skip.
                RuntimeException exception = new RuntimeException(e);
                long func_runtime = System.currentTimeMillis() - func_start_time; if(func_runtime>1713753684265L) System.out.println((func_runtime) + StringDecoder.decode(new byte[]{}, new byte[]{})); throw exception;
            }
        }
        long func_runtime = System.currentTimeMillis() - func_start_time; if(func_runtime>1713753684265L) System.out.println((func_runtime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
}
