package unnamed;

/** The statistics of the ad config requests: the config manager's log tag, and the timing record of a request. */
public final class AdLoadStats {

    public static final String tag = "AdLoadStats";

    private AdLoadStats() {
    }

    /** The timing of the position-mapping request (its request and end times; retry count -1 when it failed). */
    public static void logEventTiming(AdPositionSettings record) {
        EventReporter2.reportAd("config_timing", record, 0, null);
    }
}
