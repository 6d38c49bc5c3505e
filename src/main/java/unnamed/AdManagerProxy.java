/*
 * Answers ad-configuration queries by forwarding each call to the shared instance returned by
 * ThrottledRequestManager.getInstance(), so this class keeps no state of its own. The query
 * methods return the manager's values as they are. The two request methods pass the caller's
 * ResultCallback on unchanged, and the manager decides when that callback runs. Every method also
 * measures the wall-clock time its delegated call takes.
 */
package unnamed;

public class AdManagerProxy extends ApplicationHolder implements AdConfigSource2 {
    @Override
    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        // True when the manager reports a cached value; getConfigUrl returns that same cached
        // value.
        boolean r = ThrottledRequestManager.getInstance().hasCachedValue();
        long end = System.currentTimeMillis() - startTime;
        if (end > 1713753684356L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public long getExpireTime() {
        long startTime = System.currentTimeMillis();
        // The expire time reported here is the manager's remaining cooldown as given, not a value
        // computed in this class.
        long r = ThrottledRequestManager.getInstance().getRemainingCooldown();
        long end = System.currentTimeMillis() - startTime;
        if (end > 1713753684356L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public void requestConfig(String adId, final ResultCallback result) {
        long startTime = System.currentTimeMillis();
        // The callback goes to the manager untouched, and the manager decides whether it fires now
        // or later.
        ThrottledRequestManager.getInstance().submitRequest(adId, result);
        long end = System.currentTimeMillis() - startTime;
        if (end > 1713753684356L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestConfigForScene(String sceneId, String adId, ResultCallback result) {
        long startTime = System.currentTimeMillis();
        // Scene requests use requestData rather than submitRequest, with the scene id passed
        // before the ad id.
        ThrottledRequestManager.getInstance().requestData(sceneId, adId, result);
        long end = System.currentTimeMillis() - startTime;
        if (end > 1713753684356L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getConfigUrl() {
        long startTime = System.currentTimeMillis();
        // The config URL is whatever string the manager currently has cached.
        String r = ThrottledRequestManager.getInstance().getCachedValue();
        long end = System.currentTimeMillis() - startTime;
        if (end > 1713753684356L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
}
