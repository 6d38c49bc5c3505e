/*
 * Stores one boolean setting in the app's preferences under a fixed key, and reads false when the
 * key is absent. setEnabled writes through commit2 and returns its result. The single instance
 * lives in a holder class.
 */
package unnamed;

public class BooleanPreferences implements ToggleSetting {

    public static BooleanPreferences getInstance() {
        return BooleanPreferences.SingletonHolder.getInstance();
    }

    @Override
    public boolean isEnabled() {
        return PrefsStore.openAppPrefs(AppHelper.getApplication())
                .getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    @Override
    public boolean setEnabled(boolean enabled) {
        PrefsStore store = PrefsStore.openAppPrefs(AppHelper.getApplication());
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        return store.commit2();
    }

    /**
     * The JVM loads this holder only on the first getInstance, and class initialization creates
     * INSTANCE exactly once, even across threads.
     */
    public static class SingletonHolder {
        private static final BooleanPreferences INSTANCE = new BooleanPreferences();

        private SingletonHolder() {
        }

        public static BooleanPreferences getInstance() {
            return INSTANCE;
        }
    }
}
