/*
 * Starts activities from intents, URIs and package names, turning any exception into a false
 * result instead of a crash. The URI helpers build an intent from a decoded action string and the
 * target URI, add FLAG_ACTIVITY_NEW_TASK and pass it to startActivitySafely, which decides success
 * or failure for them. openAppMarket chains two such attempts: a decoded URI first, then
 * openUriWithPrefix when the first start reports false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentUtils2 {

    /**
     * Returns true once the request is dispatched; any exception, such as
     * ActivityNotFoundException when nothing handles the intent, is printed and reported as false.
     */
    public static boolean startActivityForResultSafely(Activity activity, Intent intent, int code) {
        try {
            activity.startActivityForResult(intent, code);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * URL-encodes the action using a decoded charset name, then fills the decoded template with it
     * and the flags; a bad charset name or template mismatch is swallowed silently.
     */
    public static void formatQueryTemplate(String action, String param, boolean networking, boolean firstLaunch,
                                           boolean cellular, boolean input, boolean testsOnly) {
        String fmt = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            String encodedAction = URLEncoder.encode(action, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String.format(fmt, encodedAction, param, Boolean.valueOf(networking),
                    Boolean.valueOf(firstLaunch), Boolean.valueOf(cellular),
                    Boolean.valueOf(input), Boolean.valueOf(testsOnly));
        } catch (Exception ignored) {
        }
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A null context or empty string returns false before parsing; the new-task flag lets a
     * non-Activity context start the activity.
     */
    public static boolean openUriSafely(Context context, String uri) {
        if (context == null || TextUtils.isEmpty(uri)) {
            return false;
        }
        Uri parsed = Uri.parse(uri);
        if (parsed != null) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), parsed);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return startActivitySafely(context, intent);
        }
        return false;
    }

    public static void warmUpStrings() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void warmUpStringsAgain() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Any exception from the package lookup or from the start is caught and reported as false.
     */
    public static boolean launchAppByPackage(Context context, String packageName) {
        try {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Prepends a decoded prefix to the suffix, then opens the combined URI the same way
     * openUriSafely does, but without the null check on the parsed Uri.
     */
    public static boolean openUriWithPrefix(Context context, String suffix) {
        if (context == null || TextUtils.isEmpty(suffix)) {
            return false;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(suffix);
        String uriString = builder.toString();
        Uri uri = Uri.parse(uriString);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startActivitySafely(context, intent);
    }

    public static void openAppMarket(Context context) {
        String marketUri = StringDecoder.decode(new byte[]{}, new byte[]{});
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(marketUri));
        // Fall back to the prefixed URI when the first intent cannot be handled
        if (!startActivitySafely(context, intent)) {
            openUriWithPrefix(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
