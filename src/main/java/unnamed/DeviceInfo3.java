/*
 * Assembles device and app metadata into org.json objects for outgoing requests, and builds
 * prefixed, timestamped signature and token strings. wrapRequest and wrapRequestJson nest a
 * request in an envelope. The device-info getters all reach buildDeviceInfo, which either builds a
 * fresh object on each call or, after setUseFullInfo(true), hands off to buildCachedDeviceInfo.
 * The cached path keeps one static JSONObject and one encrypted-id string across calls, guarded by
 * the class lock, and refreshes only the per-call fields. Both paths gate identifiers through
 * resolveStoredOaid or resolveOaid and end with a lowercase hash over the app key, the optional id
 * and a timestamp. The signing helpers take a prefix from getVendorTag, resolveBrand or
 * getDefaultVendor, then append flag digits and the current time.
 */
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

    /**
     * When true, buildDeviceInfo delegates to buildCachedDeviceInfo instead of building a new
     * object; it changes only through setUseFullInfo.
     */
    private static boolean useFullInfo = false;

    /**
     * Shared across calls and created lazily on the first cached build with a non-null context.
     * Stable fields are written once; later calls overwrite or remove only the per-call entries.
     */
    private static JSONObject cachedJson;

    /**
     * Encrypted form of the stored id, computed once while it is empty and then reused even if the
     * underlying id changes, until clearOaidCache resets it to "".
     */
    private static String oaidCache;

    private static StringBuilder messageBuilder;

    public static JsonObject wrapRequest(JsonObject req, boolean isApp) {
        // The envelope holds two int fields and the request under a decoded key; the request
        // object itself is nested, not copied.
        JsonObject result = new JsonObject();
        try {
            result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // The flag maps inversely: isApp true gives 0, false gives 1.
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
        // Same envelope as wrapRequest but built with org.json, so the nested value is a
        // JSONObject.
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

    public static JSONObject wrapDeviceInfo(Context context, boolean withDeviceId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // withPlainDeviceId is passed as false, so the plain-id field is never included here;
            // only the encrypted id can appear, and only when withDeviceId is true.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context, false, withDeviceId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static String appendTimestamp(String url) {
        // A null url is returned as null, and a url already containing the decoded marker is
        // returned unchanged, so calling this twice does not add a second timestamp.
        if (url == null || url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return url;
        }
        // Otherwise a decoded separator and the current epoch milliseconds are appended; for
        // example url "u" with separator s at 1234 ms gives "u" + s + "1234".
        return url + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    public static JSONObject getDeviceInfo(Context context, boolean withPlainDeviceId) {
        return buildDeviceInfo(context, withPlainDeviceId, true);
    }

    public static JSONObject buildDeviceInfo(Context context, boolean withPlainDeviceId, boolean withDeviceId) {
        // The cached path returns a copy of the shared object, so callers see the same shape
        // either way.
        if (useFullInfo) {
            return buildCachedDeviceInfo(context, withPlainDeviceId, withDeviceId);
        }
        long start = SystemClock.elapsedRealtime();
        JSONObject jsonObject = new JSONObject();
        // With a null context no fields are added and an empty object is returned.
        if (context != null) {
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSourceType());
                // The plain stored id is written only when both flags are true.
                if (withPlainDeviceId && withDeviceId) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resolveStoredOaid(context));
                }
                if (withDeviceId) {
                    try {
                        // If encryptId throws, the catch writes the raw stored id under the same
                        // key, so the field is still present, but unencrypted.
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                ComponentManager.Companion.getInstance().getMdidService().encryptId(resolveStoredOaid(context)));
                    } catch (Exception e) {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resolveStoredOaid(context));
                    }
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getAppVersionName(context, context.getPackageName()));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getAppVersionCode(context, context.getPackageName()));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getAndroidId(context));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getDeviceService().getDeviceToken());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                // Four fields are fixed at -1.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.APP_KEY);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getTimeZoneName());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getTimeZoneId());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getScreenResolution(context));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAnonymousId());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getNetworkType(context));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getChannel(context));
                MdidInfoBean bean = ComponentManager.Companion.getInstance().getMdidService().getMdidInfo();
                // The oaid field is written only when the mdid bean exists and reports a non-null
                // oaid, but its value comes from resolveOaid, which can substitute a stored id or
                // "" when ids are not allowed.
                if (bean != null) {
                    if (bean.getOaid() != null) {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resolveOaid(context));
                    }
                    if (bean.getCdid() != null) {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCdid());
                    }
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ResourceInfo.getInstance().getDisplayInfo(AppHelper.getContext().getResources()));
                // One timestamp is read once and used both as a field and inside the hash input
                // below, so the two values always agree.
                long curTimestamp = System.currentTimeMillis();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), curTimestamp);
                String hashStr = "";
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuilder.append(AppConstants.APP_KEY);
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The id is part of the hash input only when withDeviceId is true, matching
                // whether an id field was written above.
                if (withDeviceId) {
                    stringBuilder.append(resolveStoredOaid(context));
                }
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuilder.append(curTimestamp);
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The concatenated string is hashed by HashUtils and lower-cased before storing. A
                // JSONException anywhere in the block leaves the object with whatever fields were
                // put before the failure.
                hashStr = HashUtils.hashString(stringBuilder.toString()).toLowerCase();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashStr);
            } catch (JSONException e) {
                e.printStackTrace();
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
        // When device ids are not allowed, "" is returned before anything is read.
        if (!AppSettings3.getInstance().isDeviceIdAllowed()) {
            return "";
        }
        // Under dynamic config a non-empty stored id takes precedence; a null or empty one falls
        // through to the mdid service's oaid.
        if (DynamicConfig.isEnabled()) {
            String storedId = MediaPropertyStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (!TextUtils.isEmpty(storedId)) {
                return storedId;
            }
        }
        return ComponentManager.Companion.getInstance().getMdidService().getMdidInfo().getOaid();
    }

    /**
     * Same gating as resolveOaid, but the fallback is DeviceUtils.getDeviceId2 instead of the mdid
     * oaid.
     */
    public static String resolveStoredOaid(Context context) {
        if (!AppSettings3.getInstance().isDeviceIdAllowed()) {
            return "";
        }
        if (DynamicConfig.isEnabled()) {
            String storedId = MediaPropertyStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (!TextUtils.isEmpty(storedId)) {
                return storedId;
            }
        }
        return DeviceUtils.getDeviceId2(context);
    }

    public static JSONObject getWrappedDeviceInfo(Context context) {
        return wrapDeviceInfo(context, true);
    }

    public static JSONObject getBasicDeviceInfo(Context context) {
        return getDeviceInfo(context, false);
    }

    public static JSONObject getEncryptedInfo(Context context) {
        // Built with withPlainDeviceId false and withDeviceId true, so the encrypted id and hash
        // are present but the plain-id field normally is not.
        JSONObject deviceInfo = getBasicDeviceInfo(context);
        try {
            // The encryption step runs only when the decoded key is present; otherwise the object
            // is returned as built.
            if (deviceInfo.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // optString falls back to "" when the field holds no value, so an empty string
                // would be encrypted in that case.
                deviceInfo.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),

                        AESUtils.encrypt(deviceInfo.optString(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                "")
                        )
                );
                // Removal comes after the encrypted value is stored; if encryption throws, nothing
                // is removed.
                deviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            // Keeps the info as it is when encryption fails
        }
        return deviceInfo;
    }

    /**
     * Synchronized on the class because cachedJson and oaidCache are shared static state mutated
     * on every call.
     */
    public static synchronized JSONObject buildCachedDeviceInfo(Context context, boolean withPlainDeviceId, boolean withDeviceId) {
        long start = SystemClock.elapsedRealtime();
        if (context != null) {
            try {
                // Fields that do not change while the process runs are computed only on the first
                // call; later calls skip this block.
                if (cachedJson == null) {
                    cachedJson = new JSONObject();
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSourceType());
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getAppVersionName(context, context.getPackageName()));
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getAppVersionCode(context, context.getPackageName()));
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getAndroidId(context));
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
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getScreenResolution(context));
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                }
                // Entries written by an earlier call stay in cachedJson unless cleared, so the
                // remove calls here and below drop per-call entries before this call decides what
                // to write.
                cachedJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (withPlainDeviceId && withDeviceId) {
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resolveStoredOaid(context));
                }
                cachedJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (withDeviceId) {
                    String oaid = resolveStoredOaid(context);
                    // The encrypted id is computed only when no cached value exists and the
                    // current stored id is non-empty, so an empty id never becomes the cache.
                    if (TextUtils.isEmpty(oaidCache) && !TextUtils.isEmpty(oaid)) {
                        oaidCache = ComponentManager.Companion.getInstance().getMdidService().encryptId(oaid);
                    }
                    try {
                        // With org.json on Android, putting a null value removes the key, so a
                        // still-null oaidCache leaves no encrypted-id entry.
                        cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaidCache);
                    } catch (Exception e) {
                        cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    }
                }
                // The device token is fetched only while the stored one is empty; once non-empty
                // it is kept for later calls.
                if (TextUtils.isEmpty(cachedJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getDeviceService().getDeviceToken());
                }
                // The anonymous id follows the same first-non-empty rule as the device token.
                if (TextUtils.isEmpty(cachedJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAnonymousId());
                }
                cachedJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getNetworkType(context));
                cachedJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getChannel(context));
                // The mdid fields are refreshed on every call, but entries from an earlier call
                // remain if the bean or its values are now null.
                MdidInfoBean bean = ComponentManager.Companion.getInstance().getMdidService().getMdidInfo();
                if (bean != null) {
                    if (bean.getOaid() != null) {
                        cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resolveOaid(context));
                    }
                    if (bean.getCdid() != null) {
                        cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCdid());
                    }
                }
                cachedJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ResourceInfo.getInstance().getDisplayInfo(AppHelper.getContext().getResources()));
                // As in buildDeviceInfo, one timestamp feeds both the stored field and the hash
                // input.
                long curTimestamp = System.currentTimeMillis();
                cachedJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), curTimestamp);
                // The hash input here is prefix, app key and separator, then the optional id, the
                // timestamp and one trailing decoded part, one part fewer than the non-cached
                // build.
                StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppConstants.APP_KEY + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (withDeviceId) {
                    builder.append(resolveStoredOaid(context));
                }
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(curTimestamp);
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String hashStr = HashUtils.hashString(builder.toString()).toLowerCase();
                cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long end = SystemClock.elapsedRealtime();
        try {
            // Callers get a copy so the cached object is not changed from outside
            JSONObject copy = new JSONObject(cachedJson.toString());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // Elapsed time message, not used further
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + (end - start);
            return copy;
        } catch (JSONException e) {
            // If the re-parse fails, the shared cached object itself is returned, so changes a
            // caller makes would reach the cache.
            return cachedJson;
        }
    }

    /** The device id that the framework keeps the user's data under: the app's stored id. */
    public static String getDeviceId(Context context) {
        // Unlike getStoredId, which reads the store directly and yields null when nothing is
        // saved, this goes through AppHelper's get-or-create call.
        return AppHelper.getOrCreateStoredId();
    }

    public static String getStoredId() {
        // The lookup default is null, so callers must handle an absent value.
        return MediaPropertyStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static int getSourceType() {
        // Without dynamic config a fixed constant is returned; otherwise the integer setting from
        // AppSettings3.
        if (!DynamicConfig.isEnabled()) {
            return AppConstants.DEFAULT_SOURCE_TYPE;
        }
        return AppSettings3.getInstance().getIntSetting();
    }

    public static void setUseFullInfo(boolean isUse) {
        // Affects every later buildDeviceInfo call in the process.
        useFullInfo = isUse;
    }

    public static void clearOaidCache() {
        // Reset to "" rather than null; TextUtils.isEmpty treats both as empty, so the next cached
        // build with a non-empty id encrypts it again.
        oaidCache = "";
    }

    public static boolean isVendorMatchOne() {
        // Each of the three checks compares the same vendor tag, chosen by whether dynamic config
        // is on, against a different decoded constant.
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

    public static String buildSign(String token, String sign, boolean isA) {
        // The same isA flag picks the prefix through getVendorTag and sets the flag digit in
        // buildSignString.
        return buildSignString(getVendorTag(isA), token, sign, isA);
    }

    public static String buildToken(int timestamp, String token) {
        // The prefix is chosen by the dynamic-config state, not by a parameter as in the other
        // builders.
        String prefix = getVendorTag(DynamicConfig.isEnabled());
        return prefix + token + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    public static String getAnonymousId() {
        return ComponentManager.Companion.getInstance().getDeviceService().getAnonymousId();
    }

    public static String buildSignature(int timestamp, String token, String prefix, boolean isA) {
        // isA true yields digit 0 and false yields 1, followed by a literal "0" and the current
        // milliseconds, so two calls in different milliseconds give different strings.
        return prefix + token + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + (!isA ? 1 : 0) + StringDecoder.decode(new byte[]{}, new byte[]{}) + "0" + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    public static String buildSignString(String prefix, String token, String sign, boolean isA) {
        // Differs from buildSignature in order and content: sign comes before token and no integer
        // timestamp is included, only the trailing current milliseconds.
        return prefix + sign + token + StringDecoder.decode(new byte[]{}, new byte[]{}) + (!isA ? 1 : 0) + StringDecoder.decode(new byte[]{}, new byte[]{}) + "0" + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    public static String buildSignatureVendor(int timestamp, String token, boolean isA) {
        // The three buildSignature variants differ only in how the prefix is chosen: vendor tag,
        // default vendor or brand.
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
        // The default brand is kept when isA is false or the stored vendor code is empty.
        String brand = AppConstants.DEFAULT_BRAND;
        if (isA) {
            String vendorCode = IdStore.getInstance().getVendorCode();
            if (!vendorCode.isEmpty()) {
                // The three substrings are tested in order and the first match wins; a code
                // containing none of them falls back to the default brand.
                if (vendorCode.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    brand = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (vendorCode.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    brand = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (vendorCode.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    brand = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    brand = AppConstants.DEFAULT_BRAND;
                }
            }
        }
        return brand;
    }

    public static String getVendorTag(boolean isA) {
        // With isA true, the stored vendor code is used when non-empty and a decoded fallback
        // otherwise; with false, the default vendor constant is always returned.
        if (isA) {
            String vendorCode = IdStore.getInstance().getVendorCode();
            if (!vendorCode.isEmpty()) return vendorCode;
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return AppConstants.DEFAULT_VENDOR;
        }
    }

    /** The host of the environment (test or production) that the app's routes and pages are built on. */
    public static String resolveHost(boolean isTest) {
        // The return value is whatever getVendorTag gives for the flag: the stored vendor code or
        // its fallback when true, the default vendor when false.
        return getVendorTag(isTest);
    }

    public static boolean isDebugMode() {
        return DebugFlags.isDebugMode();
    }

    public static String getDefaultVendor(boolean isA) {
        // The flag is ignored; the same decoded constant is returned for both values.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String getVendor(boolean isA) {
        if (isA) {
            String vendorCode = IdStore.getInstance().getVendorCode();
            // One specific decoded vendor code is replaced by another decoded value before use;
            // the constant is the receiver of equals, so a null code does not fail on this line.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(vendorCode)) {
                vendorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // An empty code after the substitution falls through to the default vendor, which is
            // also the result whenever isA is false.
            if (!vendorCode.isEmpty()) return vendorCode;
        }
        return AppConstants.DEFAULT_VENDOR;
    }
}
