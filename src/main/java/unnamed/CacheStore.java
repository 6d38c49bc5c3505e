package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Simple key-value cache wrapper using MMKV.
 */
public class CacheStore {

    /** MMKV store identifier. */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** Storage key for the timestamp written together with the text value. */
    private static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** Storage key for the generic string value. */
    private static final String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** Storage key for the text value. */
    private static final String textKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** Storage key for the long value. */
    private static final String longKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** Saves a long value under the internal key. */
    public static void saveLong(long value) {
        long currentTimeMillis = System.currentTimeMillis();
        getStore().encode(longKey, value);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // Prints the elapsed time when it exceeds the threshold.
        if (currentTimeMillis2 > 1713753684330L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Saves a text value under the internal key together with the current time. */
    public static void saveString(String text) {
        long currentTimeMillis = System.currentTimeMillis();
        getStore().encode(textKey, text);
        getStore().encode(timeKey, System.currentTimeMillis());
        getStore().encode(timeKey, System.currentTimeMillis());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684330L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Reads the text value previously saved under the internal key. */
    public static String getString2() {
        long currentTimeMillis = System.currentTimeMillis();
        String text = getStore().getString(textKey, "");
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684330L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /** Reads the long value previously saved under the internal key. */
    public static long getLong2() {
        long currentTimeMillis = System.currentTimeMillis();
        long value = getStore().getLong(longKey, 0L);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684330L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /** Returns the stored generic string value (defaults to empty). */
    public static String getStoredString() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = getStore().getString(valueKey, "");
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684330L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /** Saves a generic string value. */
    public static void saveStoredString(String value) {
        long currentTimeMillis = System.currentTimeMillis();
        getStore().encode(valueKey, value);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684330L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Reads the timestamp written with the text value (defaults to {@code 0}). */
    public static long getTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        long timestamp = getStore().getLong(timeKey, 0L);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684330L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    /** Returns the MMKV store named by {@link #storeName}. */
    public static MMKV getStore() {
        long currentTimeMillis = System.currentTimeMillis();
        MMKV store = MmkvStore.openStore(storeName);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684330L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }
}
