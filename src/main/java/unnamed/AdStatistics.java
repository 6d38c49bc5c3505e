package unnamed;

/** Statistics of the waterfall loads: how many sources a position's waterfall kept, sent as an ad event. */
public final class AdStatistics {

    /** The key of the waterfall's record. */
    public static final String slotId = "waterfall";

    private static final AdStatistics INSTANCE = new AdStatistics();

    public static AdStatistics getInstance() {
        return INSTANCE;
    }

    public void record(String key, int count) {
        EventReporter2.reportAd(key, null, count, null);
    }
}
