/*
 * Answers the AppConfig2 queries by reading values held elsewhere: AppInitializer's static state,
 * its config object and request builder, the ad config cached by PositionConfigCache, and the
 * PrivacyPolicyManager singleton. Writes go out through EventReporter2 and EventUploader. The
 * class keeps no state of its own beyond what ApplicationHolder holds, so each call reflects the
 * current value at its source. Method names often differ from the source they read, so the comment
 * on each method names the actual source. Every method wraps its work in the same clock check.
 * Methods that dereference AppInitializer.getConfig() without a null test need that config to be
 * set first.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public class DebugToolsImpl extends ApplicationHolder implements AppConfig2 {

    /**
     * Returns the config's retry interval as the app version; throws NullPointerException if
     * AppInitializer.getConfig() is null, a state isInfoMissing can check beforehand.
     */
    @Override
    public int getAppVersion() {
        // Elapsed is wall-clock milliseconds from System.currentTimeMillis, so a clock change
        // during the call also moves it.
        long
                startTime = System.currentTimeMillis();
        int version = AppInitializer.getConfig().getRetryInterval();
        long elapsed = System.currentTimeMillis() - startTime;
        // The decoded text is printed only when elapsed exceeds this fixed constant; the returned
        // value is the same either way, and every other method repeats this check unchanged.
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    /**
     * True exactly when AppInitializer has no config object, the state in which getAppVersion,
     * getAppChannel, isPermitted, getAccountName and getActivityClass throw NullPointerException.
     */
    @Override
    public boolean isInfoMissing() {
        long
                startTime = System.currentTimeMillis();
        boolean missing = AppInitializer.getConfig() == null;
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return missing;
    }

    /**
     * Returns a fixed decoded string; nothing from config or state goes into it.
     */
    @Override
    public String getPlaceholder() {
        long
                startTime = System.currentTimeMillis();
        String
                placeholder = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placeholder;
    }

    /**
     * Reads the channel from the config object, unlike getRegion, which asks
     * AppInitializer.getAppChannel directly; a null config throws NullPointerException.
     */
    @Override
    public String getAppChannel() {
        long
                startTime = System.currentTimeMillis();
        String
                appKey = AppInitializer.getConfig().getChannel();
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appKey;
    }

    /**
     * Forwards AppInitializer.isFeatureEnabled.
     */
    @Override
    public boolean isFeatureOn() {
        long
                startTime = System.currentTimeMillis();
        boolean
                featureOn = AppInitializer.isFeatureEnabled();
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return featureOn;
    }

    /**
     * Forwards AppInitializer.isActive.
     */
    @Override
    public boolean isActive() {
        long
                startTime = System.currentTimeMillis();
        boolean
                active = AppInitializer.isActive();
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    /**
     * Forwards AppInitializer.getBuildTag; a null tag is returned as is.
     */
    @Override
    public String getBuildTag() {
        long
                startTime = System.currentTimeMillis();
        String
                buildTag = AppInitializer.getBuildTag();
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildTag;
    }

    /**
     * Forwards AppInitializer.getConfigJson.
     */
    @Override
    public JSONObject getConfigJson() {
        long
                startTime = System.currentTimeMillis();
        JSONObject
                configJson = AppInitializer.getConfigJson();
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configJson;
    }

    /**
     * Forwards AppInitializer.getServerUrl.
     */
    @Override
    public String getServerUrl() {
        long
                startTime = System.currentTimeMillis();
        String
                serverUrl = AppInitializer.getServerUrl();
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serverUrl;
    }

    /**
     * True only when an ad config is cached and its uploadMarkStatus is exactly 1; for example a
     * status of 0 or 2 gives false, and a missing config gives false after its own debug log line.
     */
    @Override
    public boolean isSwitchOn() {
        long
                startTime = System.currentTimeMillis();
        // The ad config is loaded from PositionConfigCache on each call and not kept.
        AdConfig3
                adConfig = PositionConfigCache.loadDailyShowStats();
        if (adConfig == null) {
            LogHelper.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Chooses one of two decoded labels for the debug log only; the returned value is
            // computed separately below.
            String
                    status = adConfig.uploadMarkStatus == 1
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
        }

        boolean
                switchOn = adConfig != null && adConfig.uploadMarkStatus == 1;
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return switchOn;
    }

    /**
     * Returns AppInitializer.isNotVip, so true means the user is not VIP.
     */
    @Override
    public boolean isReady() {
        long
                startTime = System.currentTimeMillis();
        boolean
                ready = AppInitializer.isNotVip();
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Passes AppInitializer's application to getDeviceSerial; no application check happens here.
     */
    @Override
    public String getDeviceId() {
        long
                startTime = System.currentTimeMillis();
        String
                deviceId = AppInitializer.getDeviceSerial(AppInitializer.getApplication());
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * Returns a fixed constant, not read from any config.
     */
    @Override
    public int getSDKVersionCode() {
        long
                startTime = System.currentTimeMillis();
        int
                versionCode = 30042;
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * Returns the base URL of AppInitializer's request builder.
     */
    @Override
    public String getToken() {
        long
                startTime = System.currentTimeMillis();
        String
                baseUrl = AppInitializer.getRequestBuilder().getBaseUrl();
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseUrl;
    }

    /**
     * Returns isValid of the config object; a null config throws NullPointerException.
     */
    @Override
    public boolean isPermitted() {
        long
                startTime = System.currentTimeMillis();
        boolean
                permitted = AppInitializer.getConfig().isValid();
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return permitted;
    }

    /**
     * Returns the cached ad config's filterEventList as is, or null when no ad config is cached;
     * either way one debug log line is written, listing the items through joinItems when a config
     * exists.
     */
    @Override
    public List<String> getItemList() {
        long
                startTime = System.currentTimeMillis();
        AdConfig3
                adConfig = PositionConfigCache.loadDailyShowStats();
        List<String>
                items = null;
        if (adConfig == null) {
            LogHelper.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            items = adConfig.filterEventList;
            LogHelper.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + joinItems(items));

        }
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * Builds a log string: a decoded opening string, then each item's toString followed by a
     * decoded separator, then a decoded closing string. The separator follows the last item too,
     * so two items a and b give open+a+sep+b+sep+close, while a null or empty list gives
     * open+close.
     */
    private String joinItems(List<?> items) {
        long
                startTime = System.currentTimeMillis();
        StringBuilder
                sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The null check lets getItemList pass a config whose filterEventList is null without
        // failing.
        if ((items != null) && (items.size() > 0)) {
            for (Object item : items) {
                sb.append(item);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String
                joined = sb.toString();
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return joined;
    }

    /**
     * Hands the key and JSON to EventReporter2.sendJson unchanged.
     */
    @Override
    public void reportEvent(String key, JSONObject jsonObj) {
        long
                startTime = System.currentTimeMillis();
        EventReporter2.sendJson(key, jsonObj);
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns AppInitializer.getAppSecret.
     */
    @Override
    public String getSessionId() {
        long
                startTime = System.currentTimeMillis();
        String
                sessionId = AppInitializer.getAppSecret();
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionId;
    }

    /**
     * Delegates to ApplicationHolder.setApplication with no extra work apart from the clock check.
     */
    @Override
    public void setApplication(Application application) {
        long
                startTime = System.currentTimeMillis();
        super.setApplication(application);
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the context and response string to EventUploader.loadAdConfig.
     */
    @Override
    public void saveData(Context context, String response) {
        long
                startTime = System.currentTimeMillis();
        EventUploader.loadAdConfig(context, response);
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns AppInitializer.getAppChannel.
     */
    @Override
    public String getRegion() {
        long
                startTime = System.currentTimeMillis();
        String
                region = AppInitializer.getAppChannel();
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return region;
    }

    /**
     * Returns the path of AppInitializer's request builder.
     */
    @Override
    public String getProjectKey() {
        long
                startTime = System.currentTimeMillis();
        String
                path = AppInitializer.getRequestBuilder().getPath();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Forwards AppInitializer.isDebugBuild; getBuildNumber calls this to choose its source.
     */
    @Override
    public boolean isDebug() {
        long
                startTime = System.currentTimeMillis();
        boolean
                debug = AppInitializer.isDebugBuild();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debug;
    }

    /**
     * Returns the config object's account name; a null config throws NullPointerException.
     */
    @Override
    public String getAccountName() {
        long
                startTime = System.currentTimeMillis();
        String
                accountName = AppInitializer.getConfig().getAccountName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return accountName;
    }

    /**
     * Returns the adapter class from the config object; a null config throws NullPointerException.
     */
    @Override
    public Class<? extends JsonEventListener> getActivityClass() {
        long
                startTime = System.currentTimeMillis();
        Class<? extends JsonEventListener>
                clazz = AppInitializer.getConfig().getAdapterClass();
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clazz;
    }

    /**
     * In a debug build, a positive integer string from ReflectHelper.getStringConfig overrides the
     * package version code; for example "42" returns 42, while "0", "-3" or null fall through to
     * AppUtils3.getVersionCode for this app's package. A non-numeric string makes Integer.parseInt
     * throw NumberFormatException.
     */
    @Override
    public int getBuildNumber() {
        long
                startTime = System.currentTimeMillis();
        // The application is fetched before the debug branch but used only on the fallback path.
        Context
                context = AppInitializer.getApplication();
        // 调试模式下优先使用配置的正数版本号
        if (isDebug()) {
            String
                    debugCode = ReflectHelper.getStringConfig();
            if (debugCode != null && (Integer.parseInt(debugCode) > 0)) {
                int debugBuildNumber = Integer.parseInt(debugCode);
                long
                        elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684356L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return debugBuildNumber;
            }
        }
        // context.getPackageName() throws NullPointerException if AppInitializer has no
        // application yet.
        int
                buildNumber = AppUtils3.getVersionCode(context, context.getPackageName());
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildNumber;
    }

    /**
     * Returns the config's user id, or null when no config is set; getConfig is read twice, once
     * for the test and once for the value.
     */
    @Override
    public String getRegistrationId() {
        long
                startTime = System.currentTimeMillis();
        String
                userId = null;
        if (AppInitializer.getConfig() != null) {
            userId = AppInitializer.getConfig().getUserId();
        }
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    /**
     * Same null-tolerant pattern as getRegistrationId, returning the config's user name.
     */
    @Override
    public String getClientSecret() {
        long
                startTime = System.currentTimeMillis();
        String
                userName = null;
        if (AppInitializer.getConfig() != null) {
            userName = AppInitializer.getConfig().getUserName();
        }
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userName;
    }

    /**
     * Returns whether the privacy policy has been agreed, from the PrivacyPolicyManager singleton.
     */
    @Override
    public boolean isPremium() {
        long
                startTime = System.currentTimeMillis();
        boolean
                agreed = PrivacyPolicyManager.getInstance().isAgreed();
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return agreed;
    }

    /**
     * Returns the version tag of AppInitializer's request builder.
     */
    @Override
    public String getCountryCode() {
        long
                startTime = System.currentTimeMillis();
        String
                versionTag = AppInitializer.getRequestBuilder().getVersionTag();
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionTag;
    }

    /**
     * Reports a BaseResult built from json: errorType is a fixed decoded string, and resultInfo
     * and errorSrc come from two keys of json. optString gives an empty string for a missing key,
     * so absent fields are reported as empty rather than failing; a null json throws
     * NullPointerException.
     */
    @Override
    public void saveConfig(JSONObject json) {
        long
                startTime = System.currentTimeMillis();
        BaseResult
                baseResult = new BaseResult();
        baseResult.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
        String
                resultInfo = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String
                errorSrc = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        baseResult.resultInfo = resultInfo;
        baseResult.errorSrc = errorSrc;
        EventReporter2.reportObject(baseResult);
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns AppInitializer.getUserStatus.
     */
    @Override
    public int getMaxRetry() {
        long
                startTime = System.currentTimeMillis();
        int
                userStatus = AppInitializer.getUserStatus();
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userStatus;
    }

    /**
     * Always returns the empty string.
     */
    @Override
    public String getDefaultValue() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }
}
