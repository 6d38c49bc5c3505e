/*
 * Persists one JSON string in an MMKV instance that MmkvManager provides under a fixed id, and
 * reads it back either raw or parsed into AdStats with fastjson. When no MMKV instance is
 * available, reads return the default string and saves are skipped without notice.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class MmkvJsonStore {
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static AdStats getCachedInfo() {
        String json = getCachedJson();
        try {
            // Any fastjson parse failure becomes null instead of propagating to the caller.
            return JSON.parseObject(json, AdStats.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getCachedJson() {
        String str = "";
        MMKV mmvk = MmkvManager.getInstance().getMmkv(cacheKey);
        // When getMmkv yields null, the default str is returned unchanged.
        if (mmvk != null) {
            return mmvk.decodeString(valueKey, str);
        }
        return str;
    }

    public static void saveJson(String json) {
        MMKV mmvk = MmkvManager.getInstance().getMmkv(cacheKey);
        if (mmvk != null) {
            mmvk.encode(valueKey, json);
        }
    }
}
