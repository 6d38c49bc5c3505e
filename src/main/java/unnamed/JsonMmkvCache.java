/*
 * Keeps strings in the MMKV instance named by mmkvId. Each method takes its key, and its value or
 * default, from fields of the given JSONObject and prefixes the key. getValue falls back to the ad
 * preference store.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class JsonMmkvCache {
    private static final String mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void removeValue(JSONObject jsonObject) {
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getMmkv may return null; each method then skips MMKV, and saveValue returns false.
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            mmkv.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        }
    }

    public static String getValue(JSONObject jsonObject) {
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value0 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String value = "";
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            value = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, value0);
        }
        // A stored value equal to the default also counts as absent. With a null mmkv, value stays
        // empty, so the fallback runs only when the default is empty as well.
        if (!value0.equals(value)) {
            return value;
        }
        // Nothing stored in MMKV: fall back to the preference store
        String mmkvKey1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        return PrefsStore.openAdPrefs(AppHelper.getApplication()).getString(mmkvKey1 + key, value0);
    }

    public static boolean saveValue(JSONObject jsonObject) {
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            return mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, value);
        }
        return false;
    }
}
