/*
 * Caps how many records of one decoded ad bean type may pass within a rolling time window.
 * logEvent marks a caseId and statsType pair as pending, and reportEvent turns a pending pair into
 * a timestamp. submitRecord compares the timestamps still inside the window plus the pending pairs
 * against the limit. Every public method except configure does nothing until configure sets a
 * positive window and limit. Each method measures its own run time and prints it only past a fixed
 * constant.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class RequestRateLimiter implements StatsReporter3 {

    private int windowSeconds = 0;
    private int maxCount = 0;
    /**
     * Pairs that were logged but not yet reported. Because this is a set, logging the same pair
     * twice counts it once.
     */
    private Set pendingKeys = new HashSet();
    /**
     * Timestamps come from SystemClock.elapsedRealtime, which does not go backward, so offering at
     * the tail keeps the oldest entry at the head.
     */
    private LinkedList<Long> timestamps = new LinkedList<>();
    private boolean enabled = false;

    private void pruneExpired() {
        long start = System.currentTimeMillis();
        Long oldest = timestamps.peekFirst();
        // Drops entries whose age is at least the window. For a 60-second window, an entry 60000
        // ms old is removed, while one 59999 ms old stays and ends the loop.
        while (oldest != null && SystemClock.elapsedRealtime() - oldest >= windowSeconds * 1000) {
            timestamps.poll();
            oldest = timestamps.peekFirst();
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1713753684205L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private String buildKey(String caseId, String statsType) {
        long start = System.currentTimeMillis();
        String result = caseId + StringDecoder.decode(new byte[]{}, new byte[]{}) + statsType;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1713753684205L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void reportEvent(String caseId, String statsType, String adBeanType, int advertiser, String advertiserCacheKey) {
        long start = System.currentTimeMillis();
        if (!enabled) {
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1713753684205L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adBeanType)) {
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1713753684205L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Only a pair that was logged earlier adds a timestamp, and reports for unknown pairs are
        // ignored. The pair also leaves the pending set, so it is not counted twice.
        if (pendingKeys.remove(buildKey(caseId, statsType))) {
            timestamps.offer(SystemClock.elapsedRealtime());
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1713753684205L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int submitRecord(String caseId, String adBeanType, String adCategory, boolean isConcerned, boolean isCreativeMisjudged) {
        long start = System.currentTimeMillis();
        if (!enabled) {
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1713753684205L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }

        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adBeanType)) {
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1713753684205L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }

        // Concerned records return 0 without pruning or logging.
        if (isConcerned) {
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1713753684205L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }

        // Pruning first limits the count to the current window.
        pruneExpired();

        int totalCount = timestamps.size() + pendingKeys.size();
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));

        sb.append(caseId).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(timestamps.size()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(pendingKeys.size()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Example: with configure(60, 3), two timestamps inside the last 60 seconds plus one
        // pending pair give 3, which reaches the limit and returns 6. If one timestamp were older,
        // it would be pruned, giving 2 and returning 0.
        if (totalCount >= maxCount) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            EventDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1713753684205L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 6;
        } else {
            EventDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1713753684205L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
    }

    public void configure(int windowSeconds, int limit) {
        long start = System.currentTimeMillis();
        this.windowSeconds = windowSeconds;
        this.maxCount = limit;
        // A zero or negative value in either argument disables the checks. Pending pairs and
        // timestamps already held are kept across reconfiguration.
        this.enabled = windowSeconds > 0 && limit > 0;

        // Logs the new window and limit with one of two decoded labels, chosen by the enabled
        // state.
        EventDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + windowSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + limit +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + (enabled ? StringDecoder.decode(new byte[]{-36, -113, -73, -42, -96, -99}, new byte[]{}) : StringDecoder.decode(new byte[]{-36, -74, -124, -38, -89, -97}, new byte[]{}))
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1713753684205L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void logEvent(String caseId, String statsType, String adBeanType) {
        long start = System.currentTimeMillis();
        if (!enabled) {
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1713753684205L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adBeanType)) {
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1713753684205L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The pair is added with no limit check; the limit is applied only in submitRecord.
        pendingKeys.add(buildKey(caseId, statsType));
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1713753684205L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
