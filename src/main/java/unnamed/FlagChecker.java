/*
 * Decides whether a callback receives true or the response's dismissible value, based on a shared
 * static Boolean flag. dispatch first calls initialize, which either waits briefly for another
 * writer to set the flag or, when AppSettings3 reports a setting, loads it from cached preferences
 * with a default of false.
 */
package unnamed;

public class FlagChecker implements DispatchListener {

    /**
     * Null means not yet known; every instance shares this value, and once it is set, initialize
     * no longer reloads it.
     */
    public static Boolean cachedFlag;

    public void initialize() {
        if(!AppSettings3.getInstance().hasSetting()) {
            // Polls up to 20 times, 50 ms apart, for the flag to be set elsewhere
            for (int i = 0; cachedFlag == null && i < 20; i++) {
                try {
                    String source = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String pollMessage = StringDecoder.decode(new byte[]{},
                            new byte[]{}) + i;

                    // With 20 tries this gives up after about one second, leaving the flag null if
                    // nothing set it; an interrupt only prints its trace and the loop continues.
                    Thread.sleep(50L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (cachedFlag == null) {
                cachedFlag = PrefsStore.openCachePrefs(AppHelper.getApplication())
                        .getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }

            String prefix = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String valueLabel = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + cachedFlag;

        }
    }

    @Override
    public void dispatch(ApiResponse response, BooleanCallback callback) {
        initialize();
        // The null check comes first, so a flag still null after polling counts as false instead
        // of failing on unboxing.
        if (cachedFlag != null && cachedFlag) {
            String prefix = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String message = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            callback.onResult(true);
        } else {
            String prefix = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String responseMsg = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + response.dismissible;
            // Without the flag the response decides, so dismissible false yields false.
            callback.onResult(response.dismissible);
        }
    }
}
