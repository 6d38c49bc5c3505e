/*
 * Keeps the version numbers a user chose to ignore as one string under "ignoreVersions" in the
 * private "update_preference" store. addIgnoredVersion reads the list, appends a new version, and
 * writes back the List.toString form, which getIgnoredVersions strips and splits.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IgnoredVersionStore {
    private static final String preferenceName = "update_preference";

    private static SharedPreferences getPreferences() {
        // Uses the app context held by ActivityTracker.
        return ActivityTracker.getInstance().getAppContext().getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    public static List<String> getIgnoredVersions() {
        SharedPreferences preferences = getPreferences();
        String ignore = preferences.getString("ignoreVersions", "");
        if (TextUtils.isEmpty(ignore)) {
            return new ArrayList<>();
        }
        // "[3, 5]" loses its brackets to become "3, 5", and the split then yields "3" and "5".
        ignore = ignore.replace("[", "");
        ignore = ignore.replace("]", "");
        // List.toString() joins with ", ", so drop the spaces after the commas
        String[] ignores = ignore.split(",\\s*");
        // Copied into an ArrayList because Arrays.asList has a fixed size and callers add to the
        // result.
        List<String> ignoredVersions = new ArrayList<>(Arrays.asList(ignores));
        return ignoredVersions;
    }

    public static void addIgnoredVersion(int version) {
        List<String> list = getIgnoredVersions();
        // A version already present causes no write.
        if (!list.contains(String.valueOf(version))) {
            list.add(String.valueOf(version));
            SharedPreferences preferences = getPreferences();
            String ignore = list.toString();
            preferences.edit().putString("ignoreVersions", ignore).apply();
        }
    }
}
