package unnamed;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/** Helpers of the event tracker's common properties: the device's maker, the screen's sides, JSON copies. */
public final class ExtrasWriter {

    private ExtrasWriter() {
    }

    /** The device's maker, trimmed ("" when the build does not say). */
    public static String getNormalizedManufacturer() {
        String maker = Build.MANUFACTURER;
        return maker == null ? "" : maker.trim();
    }

    /** For a screen in its natural orientation (rotation 0 or 2): first, else second. */
    public static int chooseValueIfZeroOrTwo(int rotation, int first, int second) {
        return rotation == 0 || rotation == 2 ? first : second;
    }

    /** For a screen turned sideways (rotation 1 or 3): first, else second. */
    public static int chooseValueIfNotZeroOrTwo(int rotation, int first, int second) {
        return rotation == 0 || rotation == 2 ? second : first;
    }

    /** Copies every key of source into target (source may be null). */
    public static void copyJson(JSONObject source, JSONObject target) throws JSONException {
        if (source == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            target.put(key, source.get(key));
        }
    }

    /** Merges source into target: a key of source replaces the key of target that differs from it only in case. */
    public static void mergeJson(JSONObject source, JSONObject target) {
        if (source == null || target == null) {
            return;
        }
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Iterator<String> old = target.keys();
                while (old.hasNext()) {
                    String oldKey = old.next();
                    if (!oldKey.equals(key) && oldKey.equalsIgnoreCase(key)) {
                        old.remove();
                    }
                }
                target.put(key, source.get(key));
            }
        } catch (JSONException e) {
            LogHelper.logException(null, e);
        }
    }
}
