package unnamed;

import java.util.List;

/**
 * Hands the ad request records of StorageFacade to the request rate limiter (a StatsReporter3) and logs its
 * decisions: dispatchConfig sets its window (seconds) and its limit from the server's request frequency config.
 */
public final class EventDispatcher {

    private static final EventDispatcher INSTANCE = new EventDispatcher();

    private final RequestRateLimiter limiter = new RequestRateLimiter();

    private EventDispatcher() {
    }

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public int dispatchRequest(String key, String startMsgId, String endMsgId, boolean checkNop, boolean checkLocal) {
        return limiter.submitRecord(key, startMsgId, endMsgId, checkNop, checkLocal);
    }

    public void dispatchInit(String key, String startMsgId, String endMsgId) {
        limiter.logEvent(key, startMsgId, endMsgId);
    }

    public void dispatchTrack(String key, String startMsgId, String endMsgId, int totalSize, String sign) {
        limiter.reportEvent(key, startMsgId, endMsgId, totalSize, sign);
    }

    public void dispatchConfig(int windowSeconds, int limit, int skipRate, List<String> audience) {
        limiter.configure(windowSeconds, limit);
    }

    public void logMessage(String tag, String message) {
        LogHelper.logDebug(tag, message);
    }
}
