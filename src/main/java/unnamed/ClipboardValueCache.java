package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Values that a tester hands to a debug build (DeviceInfo.resolveDeviceId): a clipboard text of the form
 * {@code key=value}, or the first column of the content provider {@code content://key}. Read values are kept.
 */
public final class ClipboardValueCache {

    /**
     * Guarded by the class monitor through the synchronized getValue.
     */
    private static final Map<String, String> VALUES = new HashMap<>();

    private ClipboardValueCache() {
    }

    public static synchronized String getValue(Context context, String key) {
        // containsKey rather than a null check, so an empty answer is kept too and a later
        // clipboard change for that key is never seen.
        if (!VALUES.containsKey(key)) {
            VALUES.put(key, readClipboardValue(context, key));
        }
        return VALUES.get(key);
    }

    public static String readClipboardValue(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return "";
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        String text = clip.getItemAt(0).getText().toString().trim();
        // Only the first item's trimmed text counts: for key uid, the text " uid=42 " gives "42",
        // while "uid:42" or "xuid=42" gives an empty string.
        return text.startsWith(key + "=") ? text.substring(key.length() + 1) : "";
    }

    public static String queryProviderValue(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return "";
        }
        // try-with-resources closes the cursor; a null cursor or one without rows gives an empty
        // string.
        try (Cursor cursor = context.getContentResolver().query(Uri.parse("content://" + key), null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String value = cursor.getString(0);
                return value == null ? "" : value;
            }
        } catch (RuntimeException e) {
            // no such provider
        }
        return "";
    }
}
