/*
 * Gives the app one shared point for reading and writing small settings held in four places: the
 * cache preferences opened through PrefsStore.openCachePrefs on the application context, an MMKV
 * instance fetched by MMKV_ID from MmkvManager, string properties in MediaPropertyStore, and a
 * HashMap that lasts only while the process lives. Callers reach it through getInstance, except
 * for the static launch-count and parity helpers. Most accessors open their store afresh and get
 * their key from StringDecoder.decode at the moment of the call, so which accessors share a key
 * cannot be told from their names. resolveConsent combines a server-side override from
 * ComponentManager with two stored flags, and isActiveUser and updateFlagAndNotify build on it and
 * on isStoredFlagSet.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AppSettings3 {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object;
     * without it another thread could see a non-null reference before the constructor's field
     * writes are visible.
     */
    private static volatile AppSettings3 instance = null;
    /**
     * Names the MMKV instance that every MMKV accessor in this class opens, so all of them read
     * and write the same store.
     */
    private static final String MMKV_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String LAUNCH_COUNT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keys for getMemoryFalseFlag and getMemoryTrueFlag; they are instance fields, but the
     * singleton makes them effectively one pair.
     */
    private final String memoryFalseFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final String memoryTrueFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Key for the int stored by putMemoryInt and read by getMemoryInt.
     */
    private static final String MEMORY_INT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Held in process memory only and never persisted here, so after a restart the getters fall
     * back to their defaults of true, false and -1.
     */
    private HashMap<String, Object> memoryValues = new HashMap<>();

    /**
     * Checks once without a lock, then again inside the class lock, so two threads racing on first
     * use still create only one instance.
     */
    public static AppSettings3 getInstance() {
        if (instance == null) {
            synchronized (AppSettings3.class) {
                if (instance == null) {
                    instance = new AppSettings3();
                }
            }
        }
        return instance;
    }

    /**
     * The put is followed by commit2, as in most PrefsStore writers here; commitString uses
     * applyChanges instead.
     */
    public void putStringSetting(String value) {
        PrefsStore s = PrefsStore.openCachePrefs(AppHelper.getApplication());
        s.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        s.commit2();
    }

    /**
     * MMKV decodeString returns null for an absent key, so callers must handle null.
     */
    public String getStoredString() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(MMKV_ID);
        String id = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return id;
    }

    public int getParsedIntSetting() {
        // Integer.parseInt throws NumberFormatException for text that is not a decimal int, and
        // nothing here catches it. A parsed 0 is replaced by AdConfig7.configVersion, so a stored
        // "0" yields configVersion while a stored "7" yields 7.
        String idStr = MediaPropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        int id = Integer.parseInt(idStr);
        if (id == 0) {
            id = AdConfig7.configVersion;
        }
        return id;
    }


    /**
     * Defaults to false when the key is missing; isDeviceIdAllowed returns this value.
     */
    public boolean getBoolFalseSetting() {
        PrefsStore s = PrefsStore.openCachePrefs(AppHelper.getApplication());
        boolean b = s.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        return b;
    }

    /** Whether the device's ids may be read: once the user has agreed (the flag that AppBootstrap.start sets). */
    public boolean isDeviceIdAllowed() {
        return getBoolFalseSetting();
    }

    /**
     * A missing key yields an empty string, never null, unlike getNullableString.
     */
    public String getStringSetting() {
        PrefsStore s = PrefsStore.openCachePrefs(AppHelper.getApplication());
        String a = s.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        return a;
    }

    /**
     * Defaults to true when the key has never been written, so a fresh install reads true.
     */
    public boolean getBoolTrueSetting() {
        PrefsStore s = PrefsStore.openCachePrefs(AppHelper.getApplication());
        boolean b = s.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        return b;
    }

    public String getStoredStringAlt() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(MMKV_ID);
        String id = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return id;
    }

    /**
     * Goes through getInstance rather than this, which is the same object. True only when
     * hasSetting finds the key and resolveConsent is false; for example, a present key with a
     * server override of true gives false.
     */
    public boolean isActiveUser() {
        return AppSettings3.getInstance().hasSetting() && !AppSettings3.getInstance().resolveConsent();
    }


    /**
     * Tests presence only, so a stored false or empty value still counts as present.
     */
    public boolean hasSetting() {
        PrefsStore s = PrefsStore.openCachePrefs(AppHelper.getApplication());
        return s.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * An absent key reads 0.
     */
    public int getIntSetting() {
        PrefsStore s = PrefsStore.openCachePrefs(AppHelper.getApplication());
        int a = s.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        return a;
    }

    /**
     * Written straight to MMKV with encode; no separate commit call follows, unlike the PrefsStore
     * setters.
     */
    public void putStoredString(String value) {
         MmkvManager.getInstance().getMmkv(MMKV_ID).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * An absent key reads 0L.
     */
    public long getLongSetting() {
        PrefsStore s = PrefsStore.openCachePrefs(AppHelper.getApplication());
        long l = s.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        return l;
    }

    public void putLongSetting(long value) {
        PrefsStore s = PrefsStore.openCachePrefs(AppHelper.getApplication());
        s.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        s.commit2();
    }

    public boolean isEnabledSetting() {
        PrefsStore s = PrefsStore.openCachePrefs(AppHelper.getApplication());
        boolean b = s.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        return b;
    }

    /**
     * Returns the stored Boolean once the key has been put, else true; after putMemoryFlag(false)
     * it returns false.
     */
    public boolean getMemoryTrueFlag() {
        if (memoryValues.containsKey(memoryTrueFlagKey)) {
            return (Boolean) memoryValues.get(memoryTrueFlagKey);
        }
        return true;
    }

    /**
     * Returns false while the key is absent from memoryValues.
     */
    public boolean getMemoryFalseFlag() {
        if (memoryValues.containsKey(memoryFalseFlagKey)) {
            return (Boolean) memoryValues.get(memoryFalseFlagKey);
        }
        return false;
    }

    /**
     * A non-null override from the config provider wins outright. Otherwise, if isStoredFlagSet is
     * true, the cache-prefs boolean is returned with true as its default; otherwise the result is
     * false. For example, no override, the stored flag true and the boolean never written gives
     * true; no override and the stored flag false gives false whatever the boolean holds.
     */
    public boolean resolveConsent() {
        Boolean serverControl = ComponentManager.Companion.getInstance().getConfigProvider().getConsentOverride();
        if (serverControl != null) {
            return serverControl;
        } else if (isStoredFlagSet()) {
            PrefsStore s = PrefsStore.openCachePrefs(AppHelper.getApplication());
            boolean isFreeUser = s.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + isFreeUser;
            return isFreeUser;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return false;
    }


    public void putStoredStringAlt(String value) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(MMKV_ID);
        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public void putStoredStringB(String value) {
        MmkvManager.getInstance().getMmkv(MMKV_ID).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public void putIntSetting(int value) {
        PrefsStore s = PrefsStore.openCachePrefs(AppHelper.getApplication());
        s.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        s.commit2();
    }

    /**
     * Always writes true; putFlagCommit and the applyFlag setters take the value as a parameter
     * instead.
     */
    public void markFlagTrue() {
        PrefsStore s = PrefsStore.openCachePrefs(AppHelper.getApplication());
        s.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        s.commit2();
    }


    /**
     * Stored in the same MMKV instance that getStoredBoolean reads from.
     */
    public void putStoredBoolean(boolean value) {
        MmkvManager.getInstance().getMmkv(MMKV_ID).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }


    /**
     * Only memoryTrueFlagKey is written, so this changes what getMemoryTrueFlag returns.
     */
    public void putMemoryFlag(boolean value) {
        memoryValues.put(memoryTrueFlagKey, value);
    }

    /**
     * Stores the int as decimal text via String.valueOf, so 42 becomes "42", a form
     * Integer.parseInt can read back.
     */
    public void putNumberString(int value) {
        MediaPropertyStore.getInstance().setProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(value));
    }

    public void putMemoryInt(int value) {
        memoryValues.put(MEMORY_INT_KEY, value);
    }

    /**
     * MMKV getBoolean returns the default false for an absent key.
     */
    public boolean getStoredBoolean() {
        boolean value = MmkvManager.getInstance().getMmkv(MMKV_ID).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        return value;
    }

    /**
     * Gates both resolveConsent and updateFlagAndNotify; an absent key reads false.
     */
    public boolean isStoredFlagSet() {
        PrefsStore s = PrefsStore.openCachePrefs(AppHelper.getApplication());
        boolean b = s.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        return b;
    }


    @Nullable
    public String getNullableString() {
        PrefsStore s = PrefsStore.openCachePrefs(AppHelper.getApplication());
        return s.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * The only writer here that finishes with applyChanges rather than commit2.
     */
    public void commitString(String value) {
        PrefsStore s = PrefsStore.openCachePrefs(AppHelper.getApplication());
        s.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        s.applyChanges();
    }

    /**
     * Returns a constant false without consulting any store.
     */
    public boolean isDisabled() {
        return false;
    }

    /**
     * An empty or null OAID from DeviceInfo3.resolveStoredOaid gives false. Otherwise the last
     * char is widened to its code: '8' is 56, which is even, so the result is true; '7' is 55, so
     * it is false; a letter such as 'a' (97) also gives false.
     */
    public static boolean isLastDigitEven(Context context) {
        boolean result = false;
        String resolvedOaid = DeviceInfo3.resolveStoredOaid(context);
        if (!TextUtils.isEmpty(resolvedOaid)) {
            // parity of the last character's code
            int lastDigit = Integer.valueOf(resolvedOaid.charAt(resolvedOaid.length() - 1));
            result = lastDigit % 2 == 0;
        }
        return result;
    }

    /**
     * Read-then-write: the value from getLaunchCount plus one is encoded, so a stored 4 becomes 5.
     * When MmkvManager returns null for MMKV_ID, nothing is written.
     */
    public static void incrementLaunchCount() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(MMKV_ID);
        if (mmkv != null) {
            long launchCount = getLaunchCount() + 1;
            mmkv.encode(LAUNCH_COUNT_KEY, launchCount);
        }
    }



    /**
     * Returns 0 when the MMKV instance is null or the key is absent.
     */
    public static long getLaunchCount() {
        long result = 0;
        MMKV mmkv = MmkvManager.getInstance().getMmkv(MMKV_ID);
        if (mmkv != null) {
            result = mmkv.decodeLong(LAUNCH_COUNT_KEY, 0L);
        }
        return result;
    }

    /**
     * Reads a string that defaults to empty. If it is empty, a decoded value is written and
     * committed. If it equals one specific decoded value, it is overwritten with another and
     * committed. Any other stored value is left unchanged.
     */
    public void initDefaults() {
        PrefsStore storedPrefs = PrefsStore.openCachePrefs(AppHelper.getApplication());
        String channelSource = storedPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(channelSource)) {
            storedPrefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            storedPrefs.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});

        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channelSource)) {
            storedPrefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            storedPrefs.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});

        }
    }

    public void putFlagCommit(boolean flag) {
        PrefsStore storedPrefs = PrefsStore.openCachePrefs(AppHelper.getApplication());
        storedPrefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        storedPrefs.commit2();
    }

    public void applyString(String value) {
        PrefsStore s = PrefsStore.openCachePrefs(AppHelper.getApplication());
        s.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        s.commit2();
    }

    /**
     * applyFlag, applyFlagAlt and applyFlagB share one shape: put the boolean, then commit2.
     */
    public void applyFlag(boolean value) {
        PrefsStore s = PrefsStore.openCachePrefs(AppHelper.getApplication());
        s.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        s.commit2();
    }

    public void applyFlagAlt(boolean value) {
        PrefsStore s = PrefsStore.openCachePrefs(AppHelper.getApplication());
        s.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        s.commit2();
    }

    /**
     * Compares a stored day string with today as formatted by DateFormatter.formatDay. An empty
     * stored or formatted value returns true at once. Otherwise the result is true only when
     * daysBetweenStrings(now, stored) exceeds 55: a gap of 56 gives true, 55 gives false, and a
     * negative gap also gives false.
     */
    public boolean isDateExpired() {
        PrefsStore s = PrefsStore.openCachePrefs(AppHelper.getApplication());
        String tempOaid = s.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String now = DateFormatter.formatDay(new Date());
        if (TextUtils.isEmpty(tempOaid) || TextUtils.isEmpty(now)) {
            return true;
        }
        long dayGap = DateFormatter.daysBetweenStrings(now, tempOaid);
        if (dayGap > 55) {
            return true;
        }
        return false;
    }

    public void applyFlagB(boolean value) {
        PrefsStore s = PrefsStore.openCachePrefs(AppHelper.getApplication());
        s.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        s.commit2();
    }

    /**
     * Returns -1 when the key is absent, its value is null, or the value is not an Integer, since
     * the ClassCastException is caught. After putMemoryInt(3) it returns 3.
     */
    public int getMemoryInt() {
        if (memoryValues.containsKey(MEMORY_INT_KEY)) {
            Object object = memoryValues.get(MEMORY_INT_KEY);
            if (object != null) {
                try {
                    return (Integer) object;
                } catch (Exception e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    public boolean getFlagDefaultFalse() {
        PrefsStore s = PrefsStore.openCachePrefs(AppHelper.getApplication());
        return s.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public String getStringDefaultEmpty() {
        PrefsStore s = PrefsStore.openCachePrefs(AppHelper.getApplication());
        String a = s.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        return a;
    }

    /**
     * Returns false only when the stored string equals one decoded value; an absent key reads as
     * empty and goes through the same comparison.
     */
    public boolean hasStoredValue() {
        PrefsStore s = PrefsStore.openCachePrefs(AppHelper.getApplication());
        String a = s.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(a)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});

            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});

        return true;
    }

    /**
     * The write is committed before isStoredFlagSet is checked, so the check runs against the
     * state after the write. When it passes, a sticky SettingChangedEvent carrying value is
     * posted; EventBus keeps the latest sticky event of that type and delivers it to subscribers
     * that register later with sticky enabled.
     */
    public void updateFlagAndNotify(boolean value) {
        PrefsStore s = PrefsStore.openCachePrefs(AppHelper.getApplication());
        s.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        s.commit2();

        if (isStoredFlagSet()) {
            EventBus.getDefault().postSticky(new SettingChangedEvent(value));
        }
    }

    /**
     * Same pattern as getStoredString: null when the key is absent.
     */
    public String getStoredStringC() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(MMKV_ID);
        String id = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return id;
    }

    /**
     * Defaults to true for an absent key.
     */
    public boolean getTrueFlagStored() {
        PrefsStore s = PrefsStore.openCachePrefs(AppHelper.getApplication());
        boolean b = s.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        return b;
    }
}
