/*
 * Stores one boolean in a named preferences store, which is built from the application context
 * when the object is created.
 */
package unnamed;

public class FlagStore {
    private final PrefsStore2 prefs = new PrefsStore2(AppHelper.getApplication(), StringDecoder.decode(new byte[] {}, new byte[] {}));

    public boolean isFlagSet() {
        long startTime = System.currentTimeMillis();
        // The default of true means the flag reads as set until setFlag(false) has been stored.
        boolean flagSet = this.prefs.getBooleanOrDefault(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return flagSet;
    }

    public void setFlag(boolean isWakeUp) {
        long startTime = System.currentTimeMillis();
        // Written under the same key that isFlagSet reads, so the next read returns this value.
        this.prefs.putBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), isWakeUp);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
}
