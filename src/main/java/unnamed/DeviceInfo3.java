package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo3 {

    private static boolean useFullInfo = false;

    private static JSONObject cachedJson;

    private static String oaidCache;

    private static StringBuilder messageBuilder;

    public static JsonObject wrapRequest(JsonObject req, boolean isApp) {
        JsonObject result = new JsonObject();
        try {
            result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), isApp ? 0 : 1);
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            result.putObject(key, req);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the unwrapped request is returned
            return req;
        }
        return result;
    }

    public static JSONObject wrapRequestJson(JSONObject req, boolean isApp) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isApp ? 0 : 1);
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            jsonObject.put(key, req);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the unwrapped request is returned
            return req;
        }
        return jsonObject;
    }

    public static JSONObject wrapDeviceInfo(Context x0, boolean z) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(x0, false, z));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static String appendTimestamp(String url) {
        if (url == null || url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return url;
        }
        return url + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    public static JSONObject getDeviceInfo(Context x0, boolean z) {
        return buildDeviceInfo(x0, z, true);
    }

    public static JSONObject buildDeviceInfo(Context x0, boolean z, boolean z2) {
        if (useFullInfo) {
            return buildCachedDeviceInfo(x0, z, z2);
        }
        long start = SystemClock.elapsedRealtime();
        JSONObject jsonObject = new JSONObject();
        if (x0 != null) {
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSourceType());
                if (z && z2) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resolveStoredOaid(x0));
                }
                if (z2) {
                    try {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                ComponentManager.Companion.getInstance().getMdidService().encryptId(resolveStoredOaid(x0)));
                    } catch (Exception e2) {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resolveStoredOaid(x0));
                    }
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getAppVersionName(x0, x0.getPackageName()));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getAppVersionCode(x0, x0.getPackageName()));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getAndroidId(x0));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getDeviceService().getDeviceToken());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.APP_KEY);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getTimeZoneName());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getTimeZoneId());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getScreenResolution(x0));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAnonymousId());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getNetworkType(x0));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getChannel(x0));
                MdidInfoBean bean = ComponentManager.Companion.getInstance().getMdidService().getMdidInfo();
                if (bean != null) {
                    if (bean.getOaid() != null) {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resolveOaid(x0));
                    }
                    if (bean.getCdid() != null) {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCdid());
                    }
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ResourceInfo.getInstance().getDisplayInfo(AppHelper.getContext().getResources()));
                long curTimestamp = System.currentTimeMillis();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), curTimestamp);
                String hashStr = "";
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuilder.append(AppConstants.APP_KEY);
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (z2) {
                    stringBuilder.append(resolveStoredOaid(x0));
                }
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuilder.append(curTimestamp);
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                hashStr = HashUtils.hashString(stringBuilder.toString()).toLowerCase();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashStr);
            } catch (JSONException e4) {
                e4.printStackTrace();
            }
        }
        long end = SystemClock.elapsedRealtime();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Elapsed time message, not used further
        String costMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + (end - start);
        return jsonObject;
    }

    public static String resolveOaid(Context context) {
        if (!AppSettings3.getInstance().isDeviceIdAllowed()) {
            return "";
        }
        if (DynamicConfig.isEnabled()) {
            String failCauseMsg = MediaPropertyStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (!TextUtils.isEmpty(failCauseMsg)) {
                return failCauseMsg;
            }
        }
        return ComponentManager.Companion.getInstance().getMdidService().getMdidInfo().getOaid();
    }

    public static String resolveStoredOaid(Context context) {
        if (!AppSettings3.getInstance().isDeviceIdAllowed()) {
            return "";
        }
        if (DynamicConfig.isEnabled()) {
            String failCauseMsg = MediaPropertyStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (!TextUtils.isEmpty(failCauseMsg)) {
                return failCauseMsg;
            }
        }
        return DeviceUtils.getDeviceId2(context);
    }

    public static JSONObject getWrappedDeviceInfo(Context x0) {
        return wrapDeviceInfo(x0, true);
    }

    public static JSONObject getBasicDeviceInfo(Context x0) {
        return getDeviceInfo(x0, false);
    }

    public static JSONObject getEncryptedInfo(Context x0) {
        JSONObject deivceInfo = getBasicDeviceInfo(x0);
        try {
            if (deivceInfo.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                deivceInfo.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),

                        AESUtils.encrypt(deivceInfo.optString(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                "")
                        )
                );
                deivceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            // Keeps the info as it is when encryption fails
        }
        return deivceInfo;
    }

    public static synchronized JSONObject buildCachedDeviceInfo(Context x0, boolean z, boolean z2) {
        long start = SystemClock.elapsedRealtime();
        if (x0 != null) {
            try {
                if (cachedJson == null) {
                    cachedJson = new JSONObject();
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSourceType());
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getAppVersionName(x0, x0.getPackageName()));
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getAppVersionCode(x0, x0.getPackageName()));
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getAndroidId(x0));
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.APP_KEY);
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getTimeZoneName());
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getTimeZoneId());
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getScreenResolution(x0));
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                }
                cachedJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (z && z2) {
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resolveStoredOaid(x0));
                }
                cachedJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (z2) {
                    String oaid = resolveStoredOaid(x0);
                    if (TextUtils.isEmpty(oaidCache) && !TextUtils.isEmpty(oaid)) {
                        oaidCache = ComponentManager.Companion.getInstance().getMdidService().encryptId(oaid);
                    }
                    try {
                        cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaidCache);
                    } catch (Exception e) {
                        cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    }
                }
                if (TextUtils.isEmpty(cachedJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getDeviceService().getDeviceToken());
                }
                if (TextUtils.isEmpty(cachedJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAnonymousId());
                }
                cachedJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getNetworkType(x0));
                cachedJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getChannel(x0));
                MdidInfoBean bean = ComponentManager.Companion.getInstance().getMdidService().getMdidInfo();
                if (bean != null) {
                    if (bean.getOaid() != null) {
                        cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resolveOaid(x0));
                    }
                    if (bean.getCdid() != null) {
                        cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCdid());
                    }
                }
                cachedJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ResourceInfo.getInstance().getDisplayInfo(AppHelper.getContext().getResources()));
                long curTimestamp = System.currentTimeMillis();
                cachedJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), curTimestamp);
                StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppConstants.APP_KEY + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (z2) {
                    builder.append(resolveStoredOaid(x0));
                }
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(curTimestamp);
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String hashStr = HashUtils.hashString(builder.toString()).toLowerCase();
                cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashStr);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        long end = SystemClock.elapsedRealtime();
        try {
            // Callers get a copy so the cached object is not changed from outside
            JSONObject jSONObject = new JSONObject(cachedJson.toString());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // Elapsed time message, not used further
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + (end - start);
            return jSONObject;
        } catch (JSONException e3) {
            return cachedJson;
        }
    }

    /** The device id that the framework keeps the user's data under: the app's stored id. */
    public static String getDeviceId(Context context) {
        return AppHelper.getOrCreateStoredId();
    }

    public static String getStoredId() {
        return MediaPropertyStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static int getSourceType() {
        if (!DynamicConfig.isEnabled()) {
            return AppConstants.DEFAULT_SOURCE_TYPE;
        }
        return AppSettings3.getInstance().getIntSetting();
    }

    public static void setUseFullInfo(boolean isUse) {
        useFullInfo = isUse;
    }

    public static void clearOaidCache() {
        oaidCache = "";
    }

    public static boolean isVendorMatchOne() {
        return getVendorTag(DynamicConfig.isEnabled())
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isVendorMatchTwo() {
        return getVendorTag(DynamicConfig.isEnabled())
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isVendorMatchThree() {
        return getVendorTag(DynamicConfig.isEnabled())
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildSign(String tok, String sign, boolean go) {
        return buildSignString(getVendorTag(go), tok, sign, go);
    }

    public static String buildToken(int x, String token) {
        String prefix = getVendorTag(DynamicConfig.isEnabled());
        return prefix + token + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + x + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    public static String getAnonymousId() {
        return ComponentManager.Companion.getInstance().getDeviceService().getAnonymousId();
    }

    public static String buildSignature(int x, String token, String prefix, boolean isA) {
        return prefix + token + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + x + StringDecoder.decode(new byte[]{}, new byte[]{}) + (!isA ? 1 : 0) + StringDecoder.decode(new byte[]{}, new byte[]{}) + "0" + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    public static String buildSignString(String prefix, String token, String sign, boolean isA) {
        return prefix + sign + token + StringDecoder.decode(new byte[]{}, new byte[]{}) + (!isA ? 1 : 0) + StringDecoder.decode(new byte[]{}, new byte[]{}) + "0" + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    public static String buildSignatureVendor(int timestamp, String token, boolean isA) {
        return buildSignature(timestamp, token, getVendorTag(isA), isA);
    }

    public static String buildSignatureDefault(int timestamp, String token, boolean isA) {
        return buildSignature(timestamp, token, getDefaultVendor(isA), isA);
    }

    public static String buildSignatureFromIds(int timestamp, String token, boolean isA) {
        return buildSignature(timestamp, token, resolveBrand(isA), isA);
    }

    public static String prefixVendor(String token, boolean isA) {
        return getVendorTag(isA) + token;
    }

    public static String resolveBrand(boolean isA) {
        String com = AppConstants.DEFAULT_BRAND;
        if (isA) {
            String vc = IdStore.getInstance().getVendorCode();
            if (!vc.isEmpty()) {
                if (vc.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    com = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (vc.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    com = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (vc.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    com = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    com = AppConstants.DEFAULT_BRAND;
                }
            }
        }
        return com;
    }

    public static String getVendorTag(boolean isA) {
        if (isA) {
            String vc = IdStore.getInstance().getVendorCode();
            if (!vc.isEmpty()) return vc;
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return AppConstants.DEFAULT_VENDOR;
        }
    }

    /** The host of the environment (test or production) that the app's routes and pages are built on. */
    public static String resolveHost(boolean isTest) {
        return getVendorTag(isTest);
    }

    public static boolean isDebugMode() {
        return DebugFlags.isDebugMode();
    }

    public static String getDefaultVendor(boolean z) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String getVendor(boolean isA) {
        if (isA) {
            String vc = IdStore.getInstance().getVendorCode();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(vc)) {
                vc = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (!vc.isEmpty()) return vc;
        }
        return AppConstants.DEFAULT_VENDOR;
    }
}
