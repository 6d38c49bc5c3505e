package unnamed;

import android.content.Context;

/**
 * One named preferences file, written at once on each put; it hands on to {@link PrefsStore}.
 */
public class PrefsStore2 {
    private final PrefsStore store;

    public PrefsStore2(Context context, String name) {
        this.store = PrefsStore.open(context, name, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return store.contains(key);
    }

    public boolean getBoolean(String key) {
        return store.getBoolean(key, false);
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return store.getBoolean(key, defaultValue);
    }

    public int getInt(String key) {
        return store.getInt(key, 0);
    }

    public long getLong(String key) {
        return store.getLong(key, 0L);
    }

    public String getString(String key) {
        return store.getString(key, "");
    }

    public void putBoolean(String key, boolean value) {
        store.putBoolean(key, value);
        store.commit2();
    }

    public void putInt(String key, int value) {
        store.putInt(key, value);
        store.commit2();
    }

    public void putLong(String key, long value) {
        store.putLong(key, value);
        store.commit2();
    }

    public void putString(String key, String value) {
        store.putString(key, value);
        store.commit2();
    }
}
