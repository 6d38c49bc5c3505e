/*
 * Decides whether a threshold, given as a decimal string, reaches an eCPM floor taken from cached
 * ad statistics. It first checks the VideoTimeBean whose range covers the cached reward-video
 * finish count; if that does not pass, it averages the most recent stored eCPMs scaled by the
 * usage floor's percentage. Returns true as soon as either check passes.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ThresholdChecker {
    private static final String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A null bean list or floor skips that check; a null cached stats object skips both and
     * returns false.
     */
    public static boolean meetsThreshold(List<VideoTimeBean> incentiveVideoBeans, UsageStat usageFloor, String threshold) {
        if (DebugFlags.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (incentiveVideoBeans != null) {
                incentiveVideoBeans.toString();
            }
            if (usageFloor != null) {
                usageFloor.toString();
            }
        }
        AdStats beanOrDefault = MmkvJsonStore.getCachedInfo();
        if (beanOrDefault != null) {
            String beanLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + beanOrDefault.toString();
            if (incentiveVideoBeans != null) {
                long finishCnt = beanOrDefault.rewardVideoFinishCount;
                for (VideoTimeBean videoTimeBean : incentiveVideoBeans) {
                    // Inclusive on both ends: with finish count 5, a bean spanning 3 to 5 matches
                    // and one spanning 6 to 9 does not.
                    if (videoTimeBean.startVideoTime <= finishCnt && finishCnt <= videoTimeBean.endVideoTime) {
                        if (DebugFlags.isDebug()) {
                            String matchLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoTimeBean.toString();
                        }
                        try {
                            // Passes when threshold is at least the bean's ecpm, e.g. 12.5 against
                            // 10; an unparsable number throws, is swallowed, and counts as not
                            // passing.
                            if (new BigDecimal(threshold).compareTo(new BigDecimal(videoTimeBean.ecpm)) >= 0) {
                                if (DebugFlags.isDebug()) {
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                return true;
                            }
                        } catch (Exception unused) {
                        }
                        // only the first bean covering the finish count is checked
                        break;
                    }
                }
            }
            if (DebugFlags.isDebug()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            String ecpms = beanOrDefault.lastRewardVideoEcpms;
            if (usageFloor != null && ecpms != null) {
                List ecpmList = Arrays.asList(ecpms.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
                int n = usageFloor.recentTimes;
                if (DebugFlags.isDebug()) {
                    String sizeLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmList.size();
                }
                // Fewer than recentTimes stored entries skips this check, so the method falls
                // through to false.
                if (ecpmList.size() >= n) {
                    if (DebugFlags.isDebug()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    // Keeps the last n entries: with 5 stored and recentTimes 3, entries 3 to 5
                    // are averaged.
                    if (ecpmList.size() > n) {
                        ecpmList = ecpmList.subList(ecpmList.size() - n, ecpmList.size());
                    }
                    BigDecimal totalEcpm = new BigDecimal(0);
                    Iterator it = ecpmList.iterator();
                    while (it.hasNext()) {
                        // A non-numeric entry throws here, outside the try below, and propagates
                        // to the caller.
                        totalEcpm = totalEcpm.add(new BigDecimal((String) it.next()));
                    }
                    try {
                        // Rounded HALF_UP at the total's scale: 10.5 over 2 entries gives 5.3.
                        // recentTimes 0 leaves an empty list, and the division by zero is caught
                        // below, failing the check.
                        BigDecimal avgEcpm = totalEcpm.divide(new BigDecimal(ecpmList.size()), RoundingMode.HALF_UP);
                        BigDecimal usageEcpm = avgEcpm.multiply(new BigDecimal(usageFloor.beyondPercent).multiply(new BigDecimal(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                        if (DebugFlags.isDebug()) {
                            String usageLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + usageEcpm.toString();
                        }
                        // Passes when threshold meets or exceeds the scaled floor.
                        if (new BigDecimal(threshold).compareTo(usageEcpm) >= 0) {
                            if (DebugFlags.isDebug()) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            return true;
                        }
                    } catch (Exception unused2) {
                    }
                }
            }
        }
        if (DebugFlags.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return false;
    }
}
