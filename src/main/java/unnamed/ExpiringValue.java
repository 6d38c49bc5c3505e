/*
 * Holds a long in a preference store and keeps an in-memory copy in cachedValue. setValue writes
 * the store first and then the field. getValue reloads the field from the store once the current
 * time minus the held value exceeds 30000. With the initial 0 that difference is far above 30000,
 * so the first read always goes to the store.
 */
package unnamed;

public class ExpiringValue {
    // 有效期
    private static final int expiryMillis = 30000;
    /**
     * AppInitializer.getApplication() is read when the instance is constructed.
     */
    private final PrefsStore2 store = new PrefsStore2(AppInitializer.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    private long cachedValue = 0;

    /**
     * 获取值
     */
    public long getValue() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - cachedValue > expiryMillis) {
            cachedValue = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long result = cachedValue;
        // report slow calls
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置与 cache
     */
    public void setValue(long value) {
        long startTime = System.currentTimeMillis();
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        cachedValue = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the literal 30000L rather than expiryMillis, so changing one of them leaves the
     * other as it was.
     */
    public long getExpiryMillis() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 30000L;
    }
}
