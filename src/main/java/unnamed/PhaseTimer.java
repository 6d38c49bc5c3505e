/*
 * Records SystemClock.elapsedRealtime timestamps for a baseline, seven start/end phase pairs and a
 * response start/end, and reports durations from them. Each mark method overwrites its own field,
 * so a repeated mark keeps only the latest time, and fields never marked stay 0. Phase durations
 * subtract start from end and clamp negatives to 0. Response duration runs from the baseline to
 * responseEnd, falling back to responseStart. fixedDuration is stored and returned unchanged.
 */
package unnamed;

import android.os.SystemClock;

/*-
 * @Description: 各阶段计时器
 * @Param:
 * @return:
 */
public class PhaseTimer {
    // 基准点
    private long baseline;
    /**
     * Each phase has its own start/end pair; phases are independent of each other, so they may
     * overlap or be marked in any order.
     */
    private long phaseOneStart;
    private long phaseOneEnd;
    private long phaseTwoStart;
    private long phaseTwoEnd;
    private long phaseThreeStart;
    private long phaseThreeEnd;
    private long phaseFourStart;
    private long phaseFourEnd;
    private long phaseFiveStart;
    private long phaseFiveEnd;
    private long phaseSixStart;
    private long phaseSixEnd;
    private long phaseSevenStart;
    private long phaseSevenEnd;

    /**
     * Response marks, read as raw timestamps by getResponseTime and relative to baseline by
     * getResponseDuration.
     */
    private long responseStart;
    private long responseEnd;

    /**
     * Set and returned as given; no method here derives it from the marks.
     */
    private long fixedDuration;
    private long totalStart;


    /*-
     * @Description: 标记基准点
     * @Param: []
     * @return: void
     */
    public void markBaseline() {
        long s = System.currentTimeMillis();
        // elapsedRealtime counts milliseconds since boot, keeps running during sleep and ignores
        // wall-clock changes, so differences between marks stay valid; currentTimeMillis serves
        // only the timing guard.
        baseline = SystemClock.elapsedRealtime();
        long e = System.currentTimeMillis();
        // Same guard as in every method here: prints only when the wall-clock difference around
        // the body exceeds the constant.
        if ((e - s) > 1713753683906L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*-
     * @Description: 标记阶段一开始
     * @Param: []
     * @return: void
     */
    public void markPhaseOneStart() {
        long s = System.currentTimeMillis();
        // Overwrites any earlier phase-one start; the field starts at 0 until this is called.
        phaseOneStart = SystemClock.elapsedRealtime();
        long e = System.currentTimeMillis();
        if ((e - s) > 1713753683906L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*-
     * @Description: 标记阶段一结束
     * @Param: []
     * @return: void
     */
    public void markPhaseOneEnd() {
        long s = System.currentTimeMillis();
        // Should come after markPhaseOneStart for a positive duration; an earlier end is clamped
        // to 0 by getPhaseOneDuration.
        phaseOneEnd = SystemClock.elapsedRealtime();
        long e = System.currentTimeMillis();
        if ((e - s) > 1713753683906L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*-
     * @Description: 标记阶段二开始
     * @Param: []
     * @return: void
     */
    public void markPhaseTwoStart() {
        long s = System.currentTimeMillis();
        // Pair with markPhaseTwoEnd; marking only one side leaves the other at 0, which
        // getPhaseTwoDuration then subtracts.
        phaseTwoStart = SystemClock.elapsedRealtime();
        long e = System.currentTimeMillis();
        if ((e - s) > 1713753683906L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*-
     * @Description: 标记阶段二结束
     * @Param: []
     * @return: void
     */
    public void markPhaseTwoEnd() {
        long s = System.currentTimeMillis();
        // Later calls move the end forward; the duration is always computed from the latest start
        // and end.
        phaseTwoEnd = SystemClock.elapsedRealtime();
        long e = System.currentTimeMillis();
        if ((e - s) > 1713753683906L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*-
     * @Description: 标记阶段三开始
     * @Param: []
     * @return: void
     */
    public void markPhaseThreeStart() {
        long s = System.currentTimeMillis();
        // Phase three start; like every mark it stores the clock value and does nothing else.
        phaseThreeStart = SystemClock.elapsedRealtime();
        long e = System.currentTimeMillis();
        if ((e - s) > 1713753683906L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*-
     * @Description: 标记阶段三结束
     * @Param: []
     * @return: void
     */
    public void markPhaseThreeEnd() {
        long s = System.currentTimeMillis();
        // Phase three end; marking it without a start makes the duration equal the raw time since
        // boot.
        phaseThreeEnd = SystemClock.elapsedRealtime();
        long e = System.currentTimeMillis();
        if ((e - s) > 1713753683906L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*-
     * @Description: 标记阶段四开始
     * @Param: []
     * @return: void
     */
    public void markPhaseFourStart() {
        long s = System.currentTimeMillis();
        // Phase four start.
        phaseFourStart = SystemClock.elapsedRealtime();
        long e = System.currentTimeMillis();
        if ((e - s) > 1713753683906L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*-
     * @Description: 标记阶段四结束
     * @Param: []
     * @return: void
     */
    public void markPhaseFourEnd() {
        long s = System.currentTimeMillis();
        // Phase four end.
        phaseFourEnd = SystemClock.elapsedRealtime();
        long e = System.currentTimeMillis();
        if ((e - s) > 1713753683906L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*-
     * @Description: 标记阶段五开始
     * @Param: []
     * @return: void
     */
    public void markPhaseFiveStart() {
        long s = System.currentTimeMillis();
        // Phase five start.
        phaseFiveStart = SystemClock.elapsedRealtime();
        long e = System.currentTimeMillis();
        if ((e - s) > 1713753683906L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*-
     * @Description: 标记阶段五结束
     * @Param: []
     * @return: void
     */
    public void markPhaseFiveEnd() {
        long s = System.currentTimeMillis();
        // Phase five end.
        phaseFiveEnd = SystemClock.elapsedRealtime();
        long e = System.currentTimeMillis();
        if ((e - s) > 1713753683906L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*-
     * @Description: 标记阶段六开始
     * @Param: []
     * @return: void
     */
    public void markPhaseSixStart() {
        long s = System.currentTimeMillis();
        // Phase six start.
        phaseSixStart = SystemClock.elapsedRealtime();
        long e = System.currentTimeMillis();
        if ((e - s) > 1713753683906L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*-
     * @Description: 标记阶段六结束
     * @Param: []
     * @return: void
     */
    public void markPhaseSixEnd() {
        long s = System.currentTimeMillis();
        // Phase six end.
        phaseSixEnd = SystemClock.elapsedRealtime();
        long e = System.currentTimeMillis();
        if ((e - s) > 1713753683906L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*-
     * @Description: 标记阶段七开始
     * @Param: []
     * @return: void
     */
    public void markPhaseSevenStart() {
        long s = System.currentTimeMillis();
        // Phase seven start.
        phaseSevenStart = SystemClock.elapsedRealtime();
        long e = System.currentTimeMillis();
        if ((e - s) > 1713753683906L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*-
     * @Description: 标记阶段七结束
     * @Param: []
     * @return: void
     */
    public void markPhaseSevenEnd() {
        long s = System.currentTimeMillis();
        // Phase seven end.
        phaseSevenEnd = SystemClock.elapsedRealtime();
        long e = System.currentTimeMillis();
        if ((e - s) > 1713753683906L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*-
     * @Description: 标记响应开始
     * @Param: []
     * @return: void
     */
    public void markResponseStart() {
        long s = System.currentTimeMillis();
        // Used by getResponseTime and getResponseDuration only when responseEnd is not usable.
        responseStart = SystemClock.elapsedRealtime();
        long e = System.currentTimeMillis();
        if ((e - s) > 1713753683906L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*-
     * @Description: 标记响应结束
     * @Param: []
     * @return: void
     */
    public void markResponseEnd() {
        long s = System.currentTimeMillis();
        // Once set, it takes precedence over responseStart in both response getters.
        responseEnd = SystemClock.elapsedRealtime();
        long e = System.currentTimeMillis();
        if ((e - s) > 1713753683906L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*-
     * @Description: 获取第一阶段时间
     * @Param: []
     * @return: long
     */
    public long getPhaseOneDuration() {
        long s = System.currentTimeMillis();
        // Clamped to 0 when the end precedes the start. Example: start 5000, end 5300 gives 300;
        // start 5000 with no end gives 0 - 5000, clamped to 0; end 5300 with no start gives 5300,
        // the time since boot rather than a phase length.
        long l = Math.max(0L, phaseOneEnd - phaseOneStart);
        long e = System.currentTimeMillis();
        if ((e - s) > 1713753683906L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /*-
     * @Description: 获取第二阶段时间
     * @Param: []
     * @return: long
     */
    public long getPhaseTwoDuration() {
        long s = System.currentTimeMillis();
        // Same rule and edge cases as phase one.
        long l = Math.max(0L, phaseTwoEnd - phaseTwoStart);
        long e = System.currentTimeMillis();
        if ((e - s) > 1713753683906L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /*-
     * @Description: 获取第三阶段时间
     * @Param: []
     * @return: long
     */
    public long getPhaseThreeDuration() {
        long s = System.currentTimeMillis();
        // Same rule and edge cases as phase one.
        long l = Math.max(0L, phaseThreeEnd - phaseThreeStart);
        long e = System.currentTimeMillis();
        if ((e - s) > 1713753683906L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /*-
     * @Description: 获取第四阶段时间
     * @Param: []
     * @return: long
     */
    public long getPhaseFourDuration() {
        long s = System.currentTimeMillis();
        // Same rule and edge cases as phase one.
        long l = Math.max(0L, phaseFourEnd - phaseFourStart);
        long e = System.currentTimeMillis();
        if ((e - s) > 1713753683906L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /*-
     * @Description: 获取第五阶段时间
     * @Param: []
     * @return: long
     */
    public long getPhaseFiveDuration() {
        long s = System.currentTimeMillis();
        // Same rule and edge cases as phase one.
        long l = Math.max(0L, phaseFiveEnd - phaseFiveStart);
        long e = System.currentTimeMillis();
        if ((e - s) > 1713753683906L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /*-
     * @Description: 获取第六阶段时间
     * @Param: []
     * @return: long
     */
    public long getPhaseSixDuration() {
        long s = System.currentTimeMillis();
        // Same rule and edge cases as phase one.
        long l = Math.max(0L, phaseSixEnd - phaseSixStart);
        long e = System.currentTimeMillis();
        if ((e - s) > 1713753683906L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /*-
     * @Description: 获取第七阶段时间
     * @Param: []
     * @return: long
     */
    public long getPhaseSevenDuration() {
        long s = System.currentTimeMillis();
        // Same rule and edge cases as phase one.
        long l = Math.max(0L, phaseSevenEnd - phaseSevenStart);
        long e = System.currentTimeMillis();
        if ((e - s) > 1713753683906L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /*-
     * @Description: 获取响应时间
     * @Param: []
     * @return: long
     */
    public long getResponseTime() {
        long s = System.currentTimeMillis();
        // Returns a timestamp, not a duration: responseEnd once marked, otherwise responseStart,
        // which is 0 if neither was marked. Example: start 1200 with end 0 returns 1200.
        if (responseEnd != 0) {
            long e = System.currentTimeMillis();
            if ((e - s) > 1713753683906L) {
                System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return responseEnd;
        }
        long e = System.currentTimeMillis();
        if ((e - s) > 1713753683906L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return responseStart;
    }

    /*-
     * @Description: 获取响应时间
     * @Param: []
     * @return: long
     */
    public long getResponseDuration() {
        long s = System.currentTimeMillis();
        // Measured from baseline: baseline 1000 and responseEnd 1450 give 450. With responseEnd
        // unmarked, 0 - 1000 is not positive, so responseStart is used, e.g. 1200 gives 200; with
        // both unmarked the result -1000 clamps to 0. A responseEnd equal to baseline also falls
        // back to responseStart.
        long responseDuration = responseEnd - baseline;
        if (responseDuration <= 0) {
            responseDuration = responseStart - baseline;
        }
        long l = Math.max(0L, responseDuration);
        long e = System.currentTimeMillis();
        if ((e - s) > 1713753683906L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /*-
     * @Description: 获取基准点
     * @Param: []
     * @return: long
     */
    public long getBaseline() {
        long s = System.currentTimeMillis();
        // Raw elapsedRealtime value, or 0 before markBaseline is called.
        long l = baseline;
        long e = System.currentTimeMillis();
        if ((e - s) > 1713753683906L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /*-
     * @Description: 设置固定时间
     * @Param: [fixedDuration]
     * @return: void
     */
    public void setFixedDuration(long fixedDuration) {
        long s = System.currentTimeMillis();
        // Stored without checks; zero and negative values are kept as given.
        this.fixedDuration = fixedDuration;
        long e = System.currentTimeMillis();
        if ((e - s) > 1713753683906L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*-
     * @Description: 获取固定时间
     * @Param: []
     * @return: long
     */
    public long getFixedDuration() {
        long s = System.currentTimeMillis();
        long l = fixedDuration;
        long e = System.currentTimeMillis();
        if ((e - s) > 1713753683906L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

}
