/*
 * Sends at most one launch analytics event and one home-page event to Sensors Data until reset is
 * called, keeping the launch duration, splash state and home page data in static fields.
 * trackLaunch claims its sent flag atomically, builds the shared properties with buildProperties,
 * adds the splash state and the duration, and sends them through sendEvent. trackHomePage waits
 * for the launch event: if it is called first it sets homePagePending, and trackLaunch sends the
 * home-page event right after its own. recordLaunchDuration needs setPrivacyAgreeTime to be called
 * first, since it measures from that time.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AppLaunchTracker {
    public static String launchTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static long privacyAgreeTimeMillis = 0;
    private static long launchDurationMillis = 0;
    private static String splashAdPassState = "";
    private static AtomicBoolean launchSent = new AtomicBoolean(false);
    private static AtomicBoolean homePageSent = new AtomicBoolean(false);
    public static final AtomicBoolean homePagePending = new AtomicBoolean(false);
    private static String homePageType = "";
    private static String homePageUrl = "";

    public static void trackLaunch() {
        // Only the first caller after a reset wins the compareAndSet and sends; concurrent or
        // later callers see true and skip.
        if (launchSent.compareAndSet(false, true)) {
            JSONObject props = buildProperties(1,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), splashAdPassState);
                // Zero means recordLaunchDuration has not run since the last reset, so the
                // duration is left out.
                if (launchDurationMillis > 0) {
                    props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), launchDurationMillis);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendEvent(props);
            // A home-page request made before this launch was sent is flushed here; launchSent is
            // already true, so trackHomePage passes its check.
            if (homePagePending.get()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                trackHomePage();
            }
        }
    }

    private static void sendEvent(final JSONObject props) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), props);
        if (DebugFlags.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(props.toString());
        }
    }

    public static void trackHomePage() {
        // Deferred until the launch event has been sent
        if (!launchSent.get()) {
            homePagePending.set(true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        // The sent flag stops duplicates, but homePagePending stays set, so after a reset the next
        // trackLaunch sends the home-page event again.
        if (homePageSent.compareAndSet(false, true)) {
            JSONObject props = buildProperties(2,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), homePageType);
                // An empty url is left out of the event instead of being sent as a blank value.
                if (!TextUtils.isEmpty(homePageUrl)) {
                    props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), homePageUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendEvent(props);
        }
    }

    /**
     * Only the sent flags and the duration are cleared; the privacy time, splash state, home page
     * data and homePagePending keep their values.
     */
    public static void reset() {
        launchSent.set(false);
        homePageSent.set(false);
        launchDurationMillis = 0;
    }

    public static void setHomePage(String type, String url) {
        homePageType = type;
        // An empty url keeps the earlier one, so a type-only update still reports the last known
        // url.
        if (!TextUtils.isEmpty(url)) {
            homePageUrl = url;
        }
    }

    public static JSONObject buildProperties(int appLaunchFrom, String appLaunchFromName) {
        JSONObject props = new JSONObject();
        try {
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appLaunchFromName);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appLaunchFrom);
            ConfigInfo configInfo = ConfigHolder.instance.getConfig();
            // A missing config, or a value of zero or less, is sent as 1; a value of 4 is sent as
            // 4.
            int number = configInfo == null || configInfo.value <= 0 ? 1 : configInfo.value;
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return props;
    }

    public static void recordLaunchDuration() {
        // Measured once per reset: privacy agreed at 10000 ms and called at 12500 ms stores 2500.
        if (launchDurationMillis == 0) {
            launchDurationMillis = System.currentTimeMillis() - privacyAgreeTimeMillis;
            String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + launchDurationMillis;
        }
    }

    public static void setPrivacyAgreeTime(long millis) {
        privacyAgreeTimeMillis = millis;
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + millis;
    }

    public static void setSplashState(String splashAdPassState) {
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + splashAdPassState;
        AppLaunchTracker.splashAdPassState = splashAdPassState;
    }
}
