/*
 * Answers the AdOverlayListener calls from one shared instance. It keeps a server-time stamp, a
 * label and one tag set in the cache preference store, a second tag set in the app preference
 * store, and boolean flags only in memory. addTag and hasTag use the cache set, while addAllTags
 * and countMatchingTags use the app set.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AppSettings2 implements AdOverlayListener {
    /**
     * The holder class is loaded, and the single instance built, on the first getInstance call.
     */
    private static class InstanceHolder {
        private static final AppSettings2 instance = new AppSettings2();

        public static AppSettings2 getInstance() {
            return instance;
        }
    }

    public static AppSettings2 getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Lives only in memory, so flags put here are lost when the process restarts.
     */
    private Map<String, Boolean> flagCache = new HashMap<>();

    /**
     * Returns defaultVal both when the key was never put and when it maps to null, so a null value
     * is never unboxed.
     */
    private boolean getCachedFlag(String key, boolean defaultVal) {
        if (!flagCache.containsKey(key))
            return defaultVal;

        if (null == flagCache.get(key))
            return defaultVal;

        return flagCache.get(key);
    }

    private AppSettings2() {
    }

    @Override
    public void dismiss() {
        PrefsStore prefs = PrefsStore.openCachePrefs(AppHelper.getApplication());
        // Stamps the time from ServerTime2 rather than the device clock, formatted from year down
        // to seconds.
        Date data = new Date(ServerTime2.getServerTime());
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), DateFormatter.formatWithStyle(data, DateStyle.YYYY_MM_DD_HH_MM_SS));
        prefs.applyChanges();
    }

    @Override
    public void setClickable(boolean clickable) {
        flagCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), clickable);
    }

    /**
     * Removes every stored app tag from the caller's own set, so the argument is changed in place.
     * It returns how many of its tags were not stored, and 0 for null.
     */
    @Override
    public int countMatchingTags(Set<String> assistantTags) {
        Set<String> app_tags = PrefsStore.openAppPrefs(AppHelper.getApplication()).getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<String>());
        int count = 0;
        if (assistantTags != null) {
            assistantTags.removeAll(app_tags);
            count = assistantTags.size();
        }
        return count;
    }

    @Override
    public void addTag(String tag) {
        PrefsStore prefs = PrefsStore.openCachePrefs(AppHelper.getApplication());
        // Copies into a new set so the set read from the store is not changed in place before it
        // is written back.
        Set<String> assistant_tags = new HashSet<>(prefs.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<String>()));
        assistant_tags.add(tag);
        prefs.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), assistant_tags);
        prefs.applyChanges();
    }

    @Override
    public boolean hasTag(String tag) {
        Set<String> assistant_tags = PrefsStore.openCachePrefs(AppHelper.getApplication()).getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<String>());
        return assistant_tags.contains(tag);
    }

    @Override
    public String getLabel() {
        String label = PrefsStore.openCachePrefs(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        return label;
    }

    @Override
    public void addAllTags(Set<String> tags) {
        if (tags == null)
            return;
        PrefsStore prefs = PrefsStore.openAppPrefs(AppHelper.getApplication());
        prefs.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), tags);
        prefs.applyChanges();
    }

    @Override
    public boolean isEnabled() {
        return getCachedFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }
}
