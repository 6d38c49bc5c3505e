/*
 * Sends a funnel of analytics events, each built by buildEvent as a JSONObject holding a type
 * string, an integer code and the cached enabled flag, enriched by the add helpers and passed to
 * SensorsTracker2.trackEvent. Each report method records progress in the static currentStage
 * float, which reportMessage8 and reportMessage9 compare against thresholds before sending a
 * warning event. AtomicBoolean guards let codes 3, 4, 5, 6 and 7 and the warning each be sent at
 * most once while the static state lives. Code 7 depends on code 6: an earlier code-7 request is
 * parked in detailsFlag and replayed once code 6 is sent. Timestamps are recorded once each and
 * later turned into elapsed milliseconds.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 集中处理应用事件埋点
 */
public class AppEventLogger {

    /**
     * Decoded once during class initialisation and exposed for callers.
     */
    public static final String EVENT_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PROP_EVENT_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Integer codes written into each event by buildEvent; 50 is shared by the plain stage-2
     * steps, 51 by the flag variants, 4 by all three stage-4 reports and 5 by both stage-5
     * reports.
     */
    private static final int CODE_1 = 1;
    private static final int CODE_2 = 2;
    private static final int CODE_3 = 3;
    private static final int CODE_4 = 4;
    private static final int CODE_5 = 5;
    private static final int CODE_6 = 6;
    private static final int CODE_7 = 7;
    private static final int CODE_9 = 9;
    private static final int CODE_10 = 10;
    private static final int CODE_50 = 50;
    private static final int CODE_51 = 51;

    /**
     * Progress markers stored in currentStage; only their numeric order matters, for example 2.52
     * is below 3.0, so any stage-2 step still counts as earlier than code 3 in the warning checks.
     */
    public static final float STAGE_1_0 = 1.0F;
    public static final float STAGE_2_0 = 2.0F;
    public static final float STAGE_2_1 = 2.1F;
    public static final float STAGE_2_11 = 2.11F;
    public static final float STAGE_2_12 = 2.12F;
    public static final float STAGE_2_2 = 2.2F;
    public static final float STAGE_2_21 = 2.21F;
    public static final float STAGE_2_22 = 2.22F;
    public static final float STAGE_2_3 = 2.3F;
    public static final float STAGE_2_31 = 2.31F;
    public static final float STAGE_2_32 = 2.32F;
    public static final float STAGE_2_4 = 2.4F;
    public static final float STAGE_2_41 = 2.41F;
    public static final float STAGE_2_42 = 2.42F;
    public static final float STAGE_2_5 = 2.5F;
    public static final float STAGE_2_51 = 2.51F;
    public static final float STAGE_2_52 = 2.52F;
    public static final float STAGE_3_0 = 3.0F;
    public static final float STAGE_4_1 = 4.1F;
    public static final float STAGE_4_2 = 4.2F;
    public static final float STAGE_4_3 = 4.3F;
    public static final float STAGE_5_1 = 5.1F;
    public static final float STAGE_5_2 = 5.2F;
    public static final float STAGE_6_0 = 6.0F;
    public static final float STAGE_7_0 = 7.0F;
    public static final float STAGE_8_0 = 8.0F;
    public static final float STAGE_9_0 = 9.0F;
    public static final float STAGE_10_0 = 10.0F;

    /**
     * Null means not yet read; isEnabled fills it lazily, and once resetEnabled stores false it
     * stays false because isEnabled only reloads on null.
     */
    public static Boolean enabledCache;

    /**
     * Zero means unset; addTimings subtracts it without a check, so before initAppStartTime runs
     * the reported elapsed value equals the current epoch milliseconds.
     */
    public static long appStartMs;
    // set when code 3 is reported
    public static long firstEventMs;
    // set when code 6 is reported
    public static long sessionStartMs;

    /**
     * Starts at 0.0, below STAGE_1_0, so both warning methods stay silent until some report method
     * has run.
     */
    public static float currentStage;
    /**
     * Set by reportCode7 when code 6 has not been sent yet; reportCode6 copies it into its event
     * and, if true, sends code 7 right after.
     */
    public static final AtomicBoolean detailsFlag = new AtomicBoolean(false);
    /**
     * Once-guard of reportCode6; being true is also how reportCode7 learns that code 6 has already
     * gone out.
     */
    public static final AtomicBoolean triggerCode7 = new AtomicBoolean(false);
    /**
     * Shared by reportCode5 and reportFlag51, so whichever runs first sends the only code-5 event;
     * reportFlagB guards code 3 and reportFlagC guards code 7.
     */
    public static final AtomicBoolean reportFlagA = new AtomicBoolean(false);
    public static final AtomicBoolean reportFlagB = new AtomicBoolean(false);
    public static final AtomicBoolean reportFlagC = new AtomicBoolean(false);
    public static final AtomicBoolean reportFlagD = new AtomicBoolean(false);
    /**
     * Empty until setSourceId receives a non-empty id; addSourceId skips the property while it is
     * empty.
     */
    public static String sourceId = "";
    /**
     * Stamped when code 7 is sent; addLastEventTime reports the time elapsed since then.
     */
    public static long lastEventMs;
    /**
     * Shared by both warning methods, so at most one warning is sent in total, whether code 9 or
     * code 10.
     */
    public static final AtomicBoolean stageWarnFlag = new AtomicBoolean(false);
    /**
     * Once-guard for the three stage-4 reports; the first caller wins and the other two return
     * without sending.
     */
    public static final AtomicBoolean mergeFlag = new AtomicBoolean(false);

    public static void initAppStartTime() {
        // Only the first call records a time, so later calls cannot move the start forward.
        if (appStartMs != 0) return;
        appStartMs = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + appStartMs;
    }

    public static void initFirstEventTime() {
        // Called from reportCode3, so elapsed times since the first event appear only after code 3
        // is sent.
        if (firstEventMs != 0) return;
        firstEventMs = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + firstEventMs;
    }

    public static void initSessionStartTime() {
        // Called from reportCode6 before it dispatches code 7, so the code-7 duration can be
        // computed.
        if (sessionStartMs != 0) return;
        sessionStartMs = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionStartMs;
    }

    public static void setSourceId(String id) {
        // The first non-empty id sticks: setSourceId("a") then setSourceId("b") keeps "a"; null or
        // empty ids are ignored.
        if (TextUtils.isEmpty(sourceId) && !TextUtils.isEmpty(id)) {
            sourceId = id;
        }
    }

    public static boolean isEnabled() {
        // Reads AppSettings3 once; every event built afterwards reuses this cached answer.
        if (enabledCache == null) {
            enabledCache = AppSettings3.getInstance().hasStoredValue();
        }
        return enabledCache;
    }

    public static void resetEnabled() {
        enabledCache = false;
    }

    public static void reportStage10() {
        JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), CODE_1);
        SensorsTracker2.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        // 1.0 is the lowest stage at which the warning methods will send anything.
        currentStage = STAGE_1_0;
    }

    public static void reportStage20() {
        JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), CODE_2);
        SensorsTracker2.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        currentStage = STAGE_2_0;
    }

    public static void reportStage21() {
        JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), CODE_50);
        // The value passed is empty, so putOptionalFields adds only the field entry and skips the
        // value key.
        putOptionalFields(event, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsTracker2.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        currentStage = STAGE_2_1;
    }

    /**
     * Same shape as reportStage21 but with its own type and field, ending at stage 2.2.
     */
    public static void reportStage22() {
        JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), CODE_50);
        putOptionalFields(event, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsTracker2.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        currentStage = STAGE_2_2;
    }

    public static void reportStage23() {
        JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), CODE_50);
        putOptionalFields(event, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsTracker2.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        currentStage = STAGE_2_3;
    }

    public static void reportStage24() {
        JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), CODE_50);
        putOptionalFields(event, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsTracker2.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        currentStage = STAGE_2_4;
    }

    public static void reportStage25() {
        JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), CODE_50);
        putOptionalFields(event, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsTracker2.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        currentStage = STAGE_2_5;
    }

    public static void reportFlag211(boolean flag) {
        JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), CODE_51);
        String field = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Picks one of two fixed encoded values by the flag; the same pair is used by every
        // reportFlag2x1 method.
        String value = flag
                ? StringDecoder.decode(new byte[]{-36, -93, -69, -43, -76, -67}, new byte[]{})
                : StringDecoder.decode(new byte[]{-33, -72, -91, -44, -117, -81}, new byte[]{});
        putOptionalFields(event, field, value);
        SensorsTracker2.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        // True maps to the .x1 stage and false to the .x2 stage, e.g. true gives 2.11 and false
        // gives 2.12.
        currentStage = flag ? STAGE_2_11 : STAGE_2_12;
    }

    public static void reportFlag221(boolean flag) {
        JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), CODE_51);
        String field = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value = flag
                ? StringDecoder.decode(new byte[]{-36, -93, -69, -43, -76, -67}, new byte[]{})
                : StringDecoder.decode(new byte[]{-33, -72, -91, -44, -117, -81}, new byte[]{});
        putOptionalFields(event, field, value);
        SensorsTracker2.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        // Stage 2.21 for true, 2.22 for false.
        currentStage = flag ? STAGE_2_21 : STAGE_2_22;
    }

    public static void reportFlag231(boolean flag) {
        JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), CODE_51);
        String field = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value = flag
                ? StringDecoder.decode(new byte[]{-36, -93, -69, -43, -76, -67}, new byte[]{})
                : StringDecoder.decode(new byte[]{-33, -72, -91, -44, -117, -81}, new byte[]{});
        putOptionalFields(event, field, value);
        SensorsTracker2.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        // Stage 2.31 for true, 2.32 for false.
        currentStage = flag ? STAGE_2_31 : STAGE_2_32;
    }

    public static void reportFlag241(boolean flag) {
        JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), CODE_51);
        String field = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value = flag
                ? StringDecoder.decode(new byte[]{-36, -93, -69, -43, -76, -67}, new byte[]{})
                : StringDecoder.decode(new byte[]{-33, -72, -91, -44, -117, -81}, new byte[]{});
        putOptionalFields(event, field, value);
        SensorsTracker2.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        // Stage 2.41 for true, 2.42 for false.
        currentStage = flag ? STAGE_2_41 : STAGE_2_42;
    }

    public static void reportFlag251(boolean flag) {
        JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), CODE_51);
        String field = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value = flag
                ? StringDecoder.decode(new byte[]{-36, -93, -69, -43, -76, -67}, new byte[]{})
                : StringDecoder.decode(new byte[]{-33, -72, -91, -44, -117, -81}, new byte[]{});
        putOptionalFields(event, field, value);
        SensorsTracker2.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        // Stage 2.51 for true, 2.52 for false.
        currentStage = flag ? STAGE_2_51 : STAGE_2_52;
    }

    public static void reportCode3(boolean flag) {
        // Only the first call sends; later calls neither send nor move currentStage.
        if (!reportFlagB.compareAndSet(false, true)) return;
        JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), CODE_3);
        try {
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        } catch (JSONException ex) {
            // If the flag cannot be stored the event is still sent without it.
            ex.printStackTrace();
        }
        SensorsTracker2.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        currentStage = STAGE_3_0;
        // Runs after sending, so this event carries no since-first-event timing but later
        // addTimings calls do.
        initFirstEventTime();
    }

    public static void reportStage41WithData(JSONObject data) {
        if (!mergeFlag.compareAndSet(false, true)) return;
        JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), CODE_4);
        // Caller keys are merged before timings, so a data key with a timing key's name is
        // overwritten by addTimings, while keys matching the base properties replace them.
        mergeJson(event, data);
        addTimings(event);
        SensorsTracker2.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        currentStage = STAGE_4_1;
    }

    public static void reportStage42WithData(JSONObject data) {
        // Shares mergeFlag with the other stage-4 reports, so only one of 4.1, 4.2 or 4.3 is ever
        // recorded.
        if (!mergeFlag.compareAndSet(false, true)) return;
        JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), CODE_4);
        mergeJson(event, data);
        addTimings(event);
        SensorsTracker2.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        currentStage = STAGE_4_2;
    }

    public static void reportStage43WithData(JSONObject data) {
        // Same flow as reportStage41WithData, ending at stage 4.3.
        if (!mergeFlag.compareAndSet(false, true)) return;
        JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), CODE_4);
        mergeJson(event, data);
        addTimings(event);
        SensorsTracker2.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        currentStage = STAGE_4_3;
    }

    public static void reportCode5(boolean flag) {
        // reportFlag51 uses the same guard, so at most one of stage 5.1 or 5.2 is ever reached.
        if (!reportFlagA.compareAndSet(false, true)) return;
        JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), CODE_5);
        addTimings(event);
        try {
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        SensorsTracker2.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        // This variant ends at 5.2; reportFlag51 ends at 5.1.
        currentStage = STAGE_5_2;
    }

    public static void reportFlag51(boolean flag) {
        // Same event shape as reportCode5; only the resulting stage differs.
        if (!reportFlagA.compareAndSet(false, true)) return;
        JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), CODE_5);
        addTimings(event);
        try {
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        SensorsTracker2.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        currentStage = STAGE_5_1;
    }

    public static void reportCode6() {
        if (!triggerCode7.compareAndSet(false, true)) return;
        // Snapshot taken after the guard is claimed; true means reportCode7 was called earlier and
        // returned early.
        boolean detail = detailsFlag.get();
        JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), CODE_6);
        addNetworkType(event);
        try {
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        SensorsTracker2.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        currentStage = STAGE_6_0;
        // Must run before dispatching code 7, because reportCode7 adds its duration only when
        // sessionStartMs is positive.
        initSessionStartTime();
        // Replays the parked code-7 request now that code 6 is marked as sent.
        if (detail) dispatchCode7();
    }

    public static void reportCode7() {
        // code 6 not reported yet: remember the request, code 6 dispatches it later
        if (!triggerCode7.get()) {
            detailsFlag.set(true);
            return;
        }
        // Once code 7 has been sent, every later call, including retries, returns here.
        if (!reportFlagC.compareAndSet(false, true)) return;

        // Stamped before building, so a warning sent afterwards measures time from this moment.
        lastEventMs = System.currentTimeMillis();

        JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), CODE_7);
        addNetworkType(event);
        try {
            // E.g. session start 1000 and now 4500 gives a duration of 3500.
            if (sessionStartMs > 0) {
                long duration = System.currentTimeMillis() - sessionStartMs;
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
            }
            addSourceId(event);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        SensorsTracker2.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        currentStage = STAGE_7_0;
    }

    /**
     * Only has an effect when code 6 is sent and code 7 is not; before code 6 it just sets
     * detailsFlag again.
     */
    public static void retryCode7() {
        dispatchCode7();
    }

    public static void reportMessage8(@NonNull String msg) {
        // Stage 0.0 means nothing has been reported yet, so no warning is sent.
        if (currentStage < STAGE_1_0) return;
        // The stage test runs first, so outside the range the shared flag is left unclaimed for a
        // later call; e.g. stage 7.0 passes here but fails the code-9 check.
        if (currentStage < STAGE_8_0 && stageWarnFlag.compareAndSet(false, true)) {
            JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), CODE_10);
            addTimings(event);
            try {
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            addSourceId(event);
            addLastEventTime(event);
            SensorsTracker2.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        }
    }

    /**
     * Sends code 9 only while the stage is from 1.0 up to but not including 7.0, e.g. after code 6
     * but before code 7.
     */
    public static void reportMessage9(@NonNull String msg) {
        if (currentStage < STAGE_1_0) return;
        if (currentStage < STAGE_7_0 && stageWarnFlag.compareAndSet(false, true)) {
            JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), CODE_9);
            addTimings(event);
            try {
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            addSourceId(event);
            addLastEventTime(event);
            SensorsTracker2.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        }
    }

    public static void mergeJson(JSONObject target, JSONObject source) {
        // With either side null nothing is copied; otherwise each source key overwrites the same
        // key in target.
        if (target == null || source == null) return;
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                target.put(key, source.get(key));
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Same as retryCode7; this method shares its name with the AtomicBoolean field that guards
     * code 6.
     */
    public static void triggerCode7() {
        dispatchCode7();
    }

    private static void dispatchCode7() {
        reportCode7();
    }

    /**
     * Adds three base properties; a JSONException drops the properties not yet written, but the
     * event is still returned and sent.
     */
    @NonNull
    public static JSONObject buildEvent(@NonNull String type, int code) {
        JSONObject event = new JSONObject();
        try {
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isEnabled());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return event;
    }

    /**
     * Field and value go under two fixed keys, each written only if non-empty: ("x", "") adds just
     * the first.
     */
    public static void putOptionalFields(@NonNull JSONObject event, @NonNull String field, String value) {
        if (event == null) return;
        try {
            if (!TextUtils.isEmpty(field)) {
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), field);
            }
            if (!TextUtils.isEmpty(value)) {
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * E.g. appStartMs 1000, firstEventMs 3000 and now 5000 give 4000 and 2000; the second is added
     * only after code 3.
     */
    public static void addTimings(@NonNull JSONObject event) {
        if (event == null) return;
        try {
            long now = System.currentTimeMillis();
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now - appStartMs);
            if (firstEventMs > 0) {
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now - firstEventMs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses one of three fixed values: one when RiskDetector flags the device, otherwise one of
     * two by AppSettings3's active-user state.
     */
    public static void addNetworkType(@NonNull JSONObject event) {
        if (event == null) return;
        String value;
        if (RiskDetector.isHighRiskDevice(AppHelper.getApplication())) {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            boolean active = AppSettings3.getInstance().isActiveUser();
            value = active
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try {
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void addSourceId(@NonNull JSONObject event) {
        if (event == null) return;
        // Leaves events without the property until setSourceId has stored a non-empty id.
        if (!TextUtils.isEmpty(sourceId)) {
            try {
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void addLastEventTime(@NonNull JSONObject event) {
        if (event == null) return;
        try {
            // Only after code 7 has been sent: code 7 at 10000 and now 12500 gives 2500.
            if (lastEventMs > 0) {
                long delta = System.currentTimeMillis() - lastEventMs;
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), delta);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
