package unnamed;

// Wraps an AdConfig3 session
public class ConfigSession {

    private final AdConfig3 session;

    public ConfigSession(AdConfig3 config) {
        this.session = config;
    }

    // True if the session has a request frequency config whose high-price unshown recycling is on (1)
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        boolean result = getSession() != null
                && getSession().adReqFreqConfig != null
                && getSession().adReqFreqConfig.highPriceUnshowRecycleStatus == 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Returns the wrapped session
    public AdConfig3 getSession() {
        long startTime = System.currentTimeMillis();
        AdConfig3 result = this.session;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
