package unnamed;

/** The user's preferences file (tokens and ids): preload() reads it into memory off the main thread. */
public class SecurePrefs {

    private SecurePrefs() {
    }

    public static void preload() {
        PrefsStore.openUserPrefs(AppHelper.getApplication()).getAll();
    }
}
