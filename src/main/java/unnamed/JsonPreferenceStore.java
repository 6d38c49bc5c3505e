/*
 * Keeps one JSON object as a string under a decoded key in a named PrefsStore2 store, and times
 * each load and save.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPreferenceStore {
    private final PrefsStore2 store = new PrefsStore2(AppInitializer.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public JSONObject loadJson(){
        long start = System.currentTimeMillis();
        String str = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject result;
        // A missing or empty stored string yields a new empty object rather than null.
        if (TextUtils.isEmpty(str)) {
            result = new JSONObject();
        } else {
            try {
                result = new JSONObject(str);
            } catch (JSONException e) {
                e.printStackTrace();
                // Unparseable text returns null, so callers must check for it.
                result = null;
            }
        }
        long costTime = System.currentTimeMillis() - start;
        // The elapsed milliseconds are printed only when they exceed this fixed constant.
        if (costTime > 1713753684393L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void saveJson(JSONObject jsonObject){
        long start = System.currentTimeMillis();
        // jsonObject must not be null, since toString is called on it.
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject.toString());
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1713753684393L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
