/*
 * Base class for one ad platform's controller: subclasses supply the unit id through fetchUnitId
 * and the real load through loadAdImpl, and this class wraps them. loadAd runs loadAdImpl and then
 * reports success straight away, without waiting for any later result. A volatile ready flag is
 * set by markReady and cleared by markUnready, and isReady reads it, so these calls may come from
 * different threads. The name getters and getAdUnitId all return the fetchUnitId value, while the
 * other queries return fixed defaults that subclasses can override.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 广告平台控制器
 */
public abstract class AdController3 {

    public boolean enabled = true;

    /**
     * Starts false; volatile so a markReady on one thread is seen by isReady on another without
     * locking.
     */
    private volatile boolean ready;

    public boolean isReady() {
        long l = System.currentTimeMillis();
        boolean ready1 = ready;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1713753684265L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};return ready1;
    }

    public void markUnready() {
        long l = System.currentTimeMillis();
        ready = false;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1713753684265L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    /**
     * The callback gets (true, null) as soon as loadAdImpl returns, whatever the load later does;
     * if loadAdImpl throws, the callback is skipped and the exception propagates. A null callback
     * is allowed.
     */
    public void loadAd(Context context, AdConfig4 config, LoadCallback callback) {
        long l = System.currentTimeMillis();
        loadAdImpl(context, config);
        if (callback != null) {
            callback.onResult(true, null);
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1713753684265L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    /**
     * Subclass hook that starts the platform's load; loadAd calls it before reporting to the
     * callback.
     */
    public abstract void loadAdImpl(Context context, AdConfig4 config);

    /**
     * Default does nothing with errorMsg; a subclass overrides it to react to a failed load.
     */
    public void onFailed(String errorMsg) {
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1713753684265L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};

    }

    /**
     * The one string source for getAdUnitId, logStatus and every name getter below, so a subclass
     * sets them all here.
     */
    public abstract String fetchUnitId();

    public void markReady() {
        long l = System.currentTimeMillis();
        ready = true;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1713753684265L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    public String getAdUnitId() {
        long l = System.currentTimeMillis();
        String s = fetchUnitId();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1713753684265L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};return s;
    }

    /**
     * Default platform id 0 unless a subclass overrides it.
     */
    public int getPlatformId() {
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1713753684265L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};return 0;
    }

    /**
     * Logs a warning made of the unit id plus a fixed suffix; isSuccess is not read here.
     */
    public void logStatus(boolean isSuccess) {
        long l = System.currentTimeMillis();
        LogHelper.logWarn(null, fetchUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1713753684266L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    /**
     * Default false, so a subclass must override this before its ads are reported showable.
     */
    public boolean isShowable() {
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1713753684265L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};return false;
    }

    /**
     * Default true for any positionId.
     */
    @Deprecated
    public boolean isValid(int positionId) {
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1713753684265L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};return true;
    }

    /**
     * Default null, meaning no ad info.
     */
    public String getAdInfo() {
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1713753684265L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};return null;
    }

    /**
     * Default false for any positionId.
     */
    @Deprecated
    public boolean isExpired(int positionId) {
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1713753684265L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};return false;
    }

    /**
     * Default keeps no reference to the activity.
     */
    public void bindActivity(Activity activity) {
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1713753684265L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    /** The platform's name, under the names the loaders and chains read it. */
    public String getName() {
        return fetchUnitId();
    }

    public String getSourceName() {
        return fetchUnitId();
    }

    public String getSourceType() {
        return fetchUnitId();
    }

    public String getPlatformKey() {
        return fetchUnitId();
    }

    public String getFormat() {
        return fetchUnitId();
    }

    public String getPlatformName() {
        return fetchUnitId();
    }

    /**
     * 加载广告回调
     */
    public interface LoadCallback {
        /**
         * From loadAd this always receives success true and a null message.
         */
        void onResult(boolean success, String message);
    }
}
