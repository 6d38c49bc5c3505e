/*
 * Keeps one PhaseTimer per string id in a static map, with static methods that each record one
 * timing mark on that id's timer. register must run first: it creates the timer, stores a fixed
 * duration parsed from the id itself, and puts the timer in the map. Every other mark method looks
 * the id up and does nothing when the id is absent. Method names do not match the marks they set,
 * so each method's comment names its mark. No method removes an entry.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class TimerRegistry {
    /**
     * Shared by all the static methods. Keys are the exact id strings given to register, so later
     * calls must pass an equal string.
     */
    private static Map<String, PhaseTimer> timers = new HashMap<>();

    /**
     * Marks the start of phase six and pairs with show, which marks its end.
     */
    public static void pause(String oId) {
        long startTime = System.currentTimeMillis();
        PhaseTimer timer = timers.get(oId);
        if (timer != null) {
            timer.markPhaseSixStart();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713753683907L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the end of phase seven, which pairs with finish.
     */
    public static void resume(String oId) {
        long startTime = System.currentTimeMillis();
        PhaseTimer timer = timers.get(oId);
        if (timer != null) {
            timer.markPhaseSevenEnd();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713753683907L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the start of phase four and pairs with activate, which marks its end.
     */
    public static void stop(String oId) {
        long startTime = System.currentTimeMillis();
        PhaseTimer timer = timers.get(oId);
        if (timer != null) {
            timer.markPhaseFourStart();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713753683907L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the end of phase five, which pairs with hide.
     */
    public static void reset(String oId) {
        long startTime = System.currentTimeMillis();
        PhaseTimer timer = timers.get(oId);
        if (timer != null) {
            timer.markPhaseFiveEnd();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713753683907L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the start of phase three and pairs with clear, which marks its end.
     */
    public static void start(String oId) {
        long startTime = System.currentTimeMillis();
        PhaseTimer timer = timers.get(oId);
        if (timer != null) {
            timer.markPhaseThreeStart();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713753683907L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the start of phase seven and pairs with resume, which marks its end.
     */
    public static void finish(String oId) {
        long startTime = System.currentTimeMillis();
        PhaseTimer timer = timers.get(oId);
        if (timer != null) {
            timer.markPhaseSevenStart();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713753683907L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored timer, or null for an id that was never registered; it never creates one.
     */
    public static PhaseTimer get(String oId) {
        long startTime = System.currentTimeMillis();
        PhaseTimer timer = timers.get(oId);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713753683907L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timer;
    }

    /**
     * Marks the start of the response span, which pairs with expire; the timer stays in the map.
     */
    public static void recycle(String oId) {
        long startTime = System.currentTimeMillis();
        PhaseTimer timer = timers.get(oId);
        if (timer != null) {
            timer.markResponseStart();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713753683907L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the end of phase three, which pairs with start; the entry is not removed.
     */
    public static void clear(String oId) {
        long startTime = System.currentTimeMillis();
        PhaseTimer timer = timers.get(oId);
        if (timer != null) {
            timer.markPhaseThreeEnd();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713753683907L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the end of phase two, which pairs with refresh.
     */
    public static void update(String oId) {
        long startTime = System.currentTimeMillis();
        PhaseTimer timer = timers.get(oId);
        if (timer != null) {
            timer.markPhaseTwoEnd();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713753683907L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the start of phase two and pairs with update, which marks its end.
     */
    public static void refresh(String oId) {
        long startTime = System.currentTimeMillis();
        PhaseTimer timer = timers.get(oId);
        if (timer != null) {
            timer.markPhaseTwoStart();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713753683907L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a fresh timer for the id. Any timer already stored under the same id is replaced, and
     * its marks are lost.
     */
    public static void register(String oId) {
        long startTime = System.currentTimeMillis();
        PhaseTimer timer = new PhaseTimer();
        // The id itself is split into tokens; false means the delimiters are not returned as
        // tokens.
        StringTokenizer tokenizer = new StringTokenizer(oId, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long duration = 0;
        // Only the first token carrying the prefix is read; an unparsable value leaves 0
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            if (token != null && token.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // String.replace removes every occurrence of the prefix in the token, not only
                    // the leading one. A remainder that is not a plain long, including one beyond
                    // the long range, throws NumberFormatException and is caught below.
                    duration = Long.parseLong(token.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                } catch (Exception e) {
                    duration = 0;
                }
                break;
            }
        }
        // When no token carries the prefix, the duration stays 0.
        timer.setFixedDuration(duration);
        timers.put(oId, timer);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713753683907L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the end of phase four, which pairs with stop.
     */
    public static void activate(String oId) {
        long startTime = System.currentTimeMillis();
        PhaseTimer timer = timers.get(oId);
        if (timer != null) {
            timer.markPhaseFourEnd();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713753683907L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the start of phase five and pairs with reset, which marks its end.
     */
    public static void hide(String oId) {
        long startTime = System.currentTimeMillis();
        PhaseTimer timer = timers.get(oId);
        if (timer != null) {
            timer.markPhaseFiveStart();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713753683907L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the end of the response span, which pairs with recycle.
     */
    public static void expire(String oId) {
        long startTime = System.currentTimeMillis();
        PhaseTimer timer = timers.get(oId);
        if (timer != null) {
            timer.markResponseEnd();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713753683907L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the timer's baseline mark.
     */
    public static void mute(String oId) {
        long startTime = System.currentTimeMillis();
        PhaseTimer timer = timers.get(oId);
        if (timer != null) {
            timer.markBaseline();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713753683907L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the end of phase one, which pairs with dismiss.
     */
    public static void unmute(String oId) {
        long startTime = System.currentTimeMillis();
        PhaseTimer timer = timers.get(oId);
        if (timer != null) {
            timer.markPhaseOneEnd();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713753683907L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the start of phase one and pairs with unmute, which marks its end.
     */
    public static void dismiss(String oId) {
        long startTime = System.currentTimeMillis();
        PhaseTimer timer = timers.get(oId);
        if (timer != null) {
            timer.markPhaseOneStart();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713753683907L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the end of phase six, which pairs with pause.
     */
    public static void show(String oId) {
        long startTime = System.currentTimeMillis();
        PhaseTimer timer = timers.get(oId);
        if (timer != null) {
            timer.markPhaseSixEnd();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713753683907L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
