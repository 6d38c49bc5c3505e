/*
 * Static helpers around the SensorsDataAPI analytics SDK. initAnalytics starts the SDK, registers
 * super properties, pushes profile fields and records the install, in that order. The other
 * methods then use the shared SDK instance to track events, set profiles, log in or out, and
 * bridge WebViews. Profile writes go through setProfile, which stamps each payload with the
 * current date text. The channel, version and config values come from AdConfig7, ChannelReader2
 * and AppUtils2.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsTracker2 {
    /**
     * Records an install through trackInstallation with a fixed event name; initAnalytics calls it
     * as its last step.
     */
    public static void trackInstall() {
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null object is ignored. JSONException from adding the date field is printed, and the
     * profile is not sent.
     */
    public static void setProfile(final JSONObject jsonObject, final boolean once) {
        if (jsonObject == null) {
            return;
        }
        try {
            // The date is written into the caller's JSONObject itself, so the caller sees the
            // extra key afterwards.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtils2.currentDateText());
            // profileSetOnce keeps values that already exist, while profileSet overwrites them
            // each call.
            if (once) {
                SensorsDataAPI.sharedInstance().profileSetOnce(jsonObject);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends two profile groups: values that are only set the first time, then values that are
     * refreshed on every call.
     */
    public static void reportDeviceInfo(Context context) {
        String customChannel = ComponentManager.Companion.getInstance().getAppProvider().getCustomChannel();
        String channel = ChannelReader2.getChannel(context);
        // 未配置自定义渠道时使用安装渠道
        if (TextUtils.isEmpty(customChannel)) {
            customChannel = channel;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfig7.configKey41);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfig7.configKey61);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), customChannel);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfig7.configVersion);
            // With once set to true, the first-reported channel and config values stay fixed even
            // if later calls report different ones.
            setProfile(jsonObject, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getAppVersionCode(context, context.getPackageName()));
            jsonObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReflectionChecker.isAvailable());
            // Sent with once set to false, so the app version code and the ReflectionChecker
            // result are overwritten with current values each time.
            setProfile(jsonObject2, false);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Registers the WebView with the SDK's web bridge; a null view is skipped.
     */
    public static void enableWebViewTracking(WebView webView) {
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
        }
    }

    public static void initAnalytics(Application application) {
        String vendorTag = DeviceInfo3.getVendorTag(DebugFlags.isEnabled());
        // One of two fixed server URLs is chosen, depending on whether the vendor tag equals
        // AdConfig7.configKey44.
        String serverUrl = !AdConfig7.configKey44.equals(vendorTag) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        SAConfigOptions options = new SAConfigOptions(serverUrl);
        options.setAutoTrackEventType(3).enableLog(DebugFlags.isEnabled());
        // Data collection stays disabled unless the app setting returns true.
        if (!AppSettings3.getInstance().getBoolFalseSetting()) {
            options.disableDataCollect();
        }
        SensorsDataAPI.startWithConfigOptions(application, options);
        // Runs after startWithConfigOptions so that sharedInstance refers to the started SDK. Any
        // exception is swallowed, so the profile and install steps still run.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfig7.configKey41);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelReader2.getChannel(application));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getAppVersionCode(application, application.getPackageName()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfig7.configVersion);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
            SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);
        } catch (Exception unused) {
        }
        reportDeviceInfo(application);
        trackInstall();
    }

    public static void setProfileString(String value) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            setProfile(jsonObject, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares hash codes before equals, as a string switch does. match keeps 65535 when neither
     * of the two fixed strings matches configKey41, which gives false.
     */
    private static boolean isSpecialChannel() {
        String channel = AdConfig7.configKey41;
        boolean special = false;
        char match = 65535;
        int hashCode = channel.hashCode();
        if (hashCode != 1597327688) {
            if (hashCode == 1597329609 && channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                match = 1;
            }
        } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            match = 0;
        }
        if (match == 0 || match == 1) {
            special = true;
        }
        return special;
    }

    public static void trackEvent(String eventName, JSONObject properties) {
        // The event is sent first. The debug branch that follows only builds a formatted copy and
        // does not change what was tracked.
        SensorsDataAPI.sharedInstance().track(eventName, properties);
        if (DebugFlags.isEnabled()) {
            try {
                JSONObject debugJson = new JSONObject();
                debugJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                debugJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                JsonUtils.formatJson(debugJson.toString());
            } catch (JSONException e) {
            }
        }
    }

    public static void login(String userId) {
        // Ties later events to userId until logout clears the login id.
        SensorsDataAPI.sharedInstance().login(userId);
    }

    public static void logout() {
        SensorsDataAPI.sharedInstance().logout();
    }

    public static void doNothing() {
    }
}
