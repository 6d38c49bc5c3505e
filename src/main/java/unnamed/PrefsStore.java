/*
 * Wraps one named SharedPreferences file together with one long-lived Editor. open builds a fresh
 * wrapper for a given name, and the named open methods and getInstance use fixed names. The put
 * methods only stage changes on that editor; commit2 writes them on the calling thread and
 * applyChanges writes them on a BackgroundExecutor thread. Reads go straight to the preferences.
 * clearAll wipes three of the named files, an MMKV store and WebView storage together.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.webkit.WebStorage;

import java.util.Map;
import java.util.Set;

/** A SharedPreferences file; a value read under another type than it was stored with gives the default. */
public final class PrefsStore {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built store to
     * other threads.
     */
    private static volatile PrefsStore instance;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private PrefsStore() {
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE, so the file is private to the app; the named open methods
     * and getInstance all use it.
     */
    public static PrefsStore openUserPrefs(final Context context) {
        return open(context,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), 0);
    }

    public static PrefsStore openAppPrefs(final Context context) {
        return open(context,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), 0);
    }


    /**
     * Each clear2 commits synchronously before the next store is cleared; after that, the MMKV
     * store and all WebView web storage are deleted as well.
     */
    public static void clearAll(Context context) {
        openCachePrefs(context).clear2();
        openAppPrefs(context).clear2();
        openAdPrefs(context).clear2();
        MmkvManager.getInstance().clearAll();
        clearWebStorage();
    }

    private static void clearWebStorage() {
        WebStorage.getInstance().deleteAllData();
    }

    public static PrefsStore openAdPrefs(final Context context) {
        return open(context,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), 0);
    }

    /**
     * Returns null for a null context, or when getSharedPreferences or edit throws; every store it
     * does return has both preferences and editor set. Each call builds a new wrapper, so puts
     * staged on one wrapper are not seen by another opened with the same name until they are
     * committed.
     */
    public static PrefsStore open(final Context context, final String name, final int mode) {
        if (context != null) {
            try {
                //创建实例
                PrefsStore storage = new PrefsStore();
                //获取SharedPreference
                storage.preferences = context.getSharedPreferences(name, mode);
                //打开编辑器
                storage.editor = storage.preferences.edit();
                return storage;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    private static void commitAsync(final SharedPreferences.Editor editor) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // commit writes on the calling thread, so running it here keeps that write off the
                // caller's thread. It commits whatever the shared editor holds when it runs,
                // including puts made after applyChanges was called.
                editor.commit();
            }
        });
    }

    public static void clearAppPrefs() {
        openAdPrefs(AppHelper.getApplication());
        openCachePrefs(AppHelper.getApplication());
        openAppPrefs(AppHelper.getApplication());
    }

    /**
     * If open returns null, instance stays null and the next call tries again.
     */
    public static PrefsStore getInstance(Context context) {
        if (instance == null) {
            synchronized (PrefsStore.class) {
                if (instance == null) {
                    instance = open(context,
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}), 0);
                }
            }
        }
        return instance;
    }

    public static PrefsStore openCachePrefs(final Context context) {
        return open(context,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), 0);
    }


    @SuppressLint("CommitPrefEdits")
    public void ensureEditor() {
        if (this.editor == null && this.preferences != null) {
            this.editor = this.preferences.edit();
        }
    }

    public boolean contains(String key) {
        // A null key gives false instead of being passed on to the preferences.
        return this.preferences != null && key != null && this.preferences.contains(key);
    }

    public int getInt(String key, int value) {
        try {
            return this.preferences != null ? this.preferences.getInt(key, value) : value;
        } catch (ClassCastException e) {
            return value;
        }
    }

    public float getFloat(String key, float value) {
        try {
            return this.preferences != null ? this.preferences.getFloat(key, value) : value;
        } catch (ClassCastException e) {
            return value;
        }
    }

    /**
     * Like every put method here, this does nothing when no editor is held, and it is not
     * persisted until commit2 or applyChanges.
     */
    public void putBoolean(String key, boolean value) {
        if (this.editor != null) {
            this.editor.putBoolean(key, value);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void putStringSet(String key, Set<String> value) {
        if (this.editor != null) {
            this.editor.putStringSet(key, value);
        }
    }

    public boolean getBoolean(String key, boolean value) {
        try {
            return this.preferences != null ? this.preferences.getBoolean(key, value) : value;
        } catch (ClassCastException e) {
            return value;
        }
    }

    public void putLong(String key, long value) {
        if (this.editor != null) {
            this.editor.putLong(key, value);
        }
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public Set<String> getStringSet(String key, Set<String> value) {
        try {
            return this.preferences != null ? this.preferences.getStringSet(key, value) : value;
        } catch (ClassCastException e) {
            return value;
        }
    }

    public void putString(String key, String value) {
        if (this.editor != null) {
            this.editor.putString(key, value);
        }
    }

    public void putFloat(String key, float value) {
        if (this.editor != null) {
            this.editor.putFloat(key, value);
        }
    }

    /**
     * Writes staged changes synchronously and returns the commit result; gives false when there is
     * no editor.
     */
    public boolean commit2() {
        return this.editor != null && this.editor.commit();
    }

    public long getLong(String key, long value) {
        try {
            return this.preferences != null ? this.preferences.getLong(key, value) : value;
        } catch (ClassCastException e) {
            return value;
        }
    }

    /**
     * Clears and commits at once. A put staged earlier on the same editor is still written,
     * because SharedPreferences applies clear before the editor's other changes.
     */
    public void clear2() {
        if (this.editor != null) {
            (this.editor.clear()).commit();
        } else if (this.preferences != null) {
            this.editor = this.preferences.edit();
            (this.editor.clear()).commit();
        }
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Uses a new editor and commits at once, so puts staged on the shared editor are not written
     * by this call.
     */
    public void remove2(String key) {
        this.preferences.edit().remove(key).commit();
    }

    public void applyChanges() {
        if (this.editor != null) {
            commitAsync(this.editor);
        }
    }

    public String getString(String key, String value) {
        try {
            return this.preferences != null ? this.preferences.getString(key, value) : value;
        } catch (ClassCastException e) {
            return value;
        }
    }

    /**
     * The map comes straight from SharedPreferences and must not be modified.
     */
    public Map<String, ?> getAll() {
        return this.preferences.getAll();
    }

    public void putInt(String key, int value) {
        if (this.editor != null) {
            this.editor.putInt(key, value);
        }
    }

}
