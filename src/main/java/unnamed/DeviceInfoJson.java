/*
 * Builds the JSON payloads that describe this device and app, and picks string values per
 * environment. buildDeviceJson reads AppConfig2 and UserApi from ServiceRegistry, plus DeviceInfo,
 * StringCodec, Convert and Build, and fills one flat object whose keys come from StringDecoder.
 * attachDeviceInfo puts that object into a caller's JSON and then wraps the whole under one more
 * key through wrapObject. The resolve methods read the environment number from AppConfig2 and
 * return one of four decoded strings, and buildSignature joins host, service and path with a
 * separator and the current time. The class keeps no mutable state; config and user data are
 * fetched from the registry at call time.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoJson {

    /**
     * DEFAULT_CODE and the deprecated LEGACY_CODE both hold 0, so a comparison against either
     * gives the same result; new code should refer to DEFAULT_CODE.
     */
    public static final int DEFAULT_CODE = 0;
    @Deprecated
    public static final int LEGACY_CODE = 0;

    /**
     * Returns a new object holding the array under one decoded key, so [1,2] becomes {key:[1,2]}.
     * If the put throws, the exception is swallowed and an empty object comes back, not the input
     * array.
     */
    public static JSONObject wrapArray(JSONArray array) {
        long startTime = System.currentTimeMillis();
        JSONObject result = new JSONObject();
        try {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683900L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Unlike wrapArray, the wrapper is returned only when the put succeeds; on failure the caller
     * receives the input object unchanged.
     */
    public static JSONObject wrapObject(JSONObject object) {
        long startTime = System.currentTimeMillis();
        JSONObject result = new JSONObject();
        try {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
            // This reassignment is what makes the success path return the wrapper, because the
            // return below reads this variable.
            object = result;
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683900L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Mutates the given object by adding the device JSON, then returns a new wrapper around it, so
     * the result is two levels deep: {outerKey: {...caller fields..., deviceKey: {...device
     * fields...}}}. A null object throws NullPointerException here, since only JSONException is
     * caught.
     */
    public static JSONObject attachDeviceInfo(JSONObject object, Context context) {
        long startTime = System.currentTimeMillis();
        try {
            // buildDeviceJson returns a non-null object, which is empty when context is null.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceJson(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Wrapping runs even if the put above failed, so the caller still gets the outer shape.
        object = wrapObject(object);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683900L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return object;
    }

    @Nullable
    public static JSONObject optNestedObject(JSONObject object) {
        // Reads the nested object under one decoded key. The result is null when the input is
        // null, the key is absent, or its value is not a JSON object, as optJSONObject yields null
        // in those cases.
        JSONObject result;
        long startTime = System.currentTimeMillis();
        if (object == null) {
            result = null;
        } else {
            result = object.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683900L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Prefers the AppConfig2 device id and falls back to DeviceInfo.resolveUserAgent when that id
     * is null or empty, which TextUtils.isEmpty treats alike. It does not check useFixedDeviceId,
     * so with fixed mode on its result can differ from the id buildDeviceJson reports.
     */
    public static String getDeviceId(Context context) {
        long startTime = System.currentTimeMillis();
        String deviceId = ServiceRegistry.get(AppConfig2.class).getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceInfo.resolveUserAgent(context);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683900L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * Builds a flat object of device, app and user fields, and a null context yields an empty
     * object. The device id, IMEI and MAC blocks each have their own catch, so a failure there
     * drops only those entries. Anything thrown elsewhere ends the outer try and returns the
     * entries put so far. For example, an UnsupportedEncodingException from the user agent leaves
     * out brand, model and every later key.
     */
    public static JSONObject buildDeviceJson(Context context) {
        long startTime = System.currentTimeMillis();
        JSONObject result = new JSONObject();
        AppConfig2 config = ServiceRegistry.get(AppConfig2.class);
        UserApi userApi = ServiceRegistry.get(UserApi.class);
        if (context != null) {
            try {
                String deviceId;
                // With fixed mode on, one decoded constant replaces the real device id, so the
                // encoded and MD5 fields below are derived from that constant.
                if (config.useFixedDeviceId()) {
                    deviceId = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    deviceId = config.getDeviceId();
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = DeviceInfo.resolveUserAgent(context);
                    }
                }
                // Both start empty and are written even when no id is found, so the two keys are
                // present with "" rather than missing.
                String deviceIdEncode = "";
                String deviceIdMD5 = "";

                try {
                    if (!TextUtils.isEmpty(deviceId)) {
                        deviceIdEncode = StringCodec.encode(deviceId);
                    }

                    // The encoded id is put before the MD5 is computed, so if Convert.md5 throws,
                    // the encoded entry stays and only the MD5 key is missing.
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceIdEncode);

                    if (!TextUtils.isEmpty(deviceId)) {
                        deviceIdMD5 = Convert.md5(deviceId);
                    }
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceIdMD5);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // An empty IMEI is written as "". If DeviceInfo.getImei or the encoding throws,
                // the put below is skipped and the IMEI key is absent.
                String imeiEncode = "";
                try {
                    String imei = DeviceInfo.getImei(context);
                    if (!TextUtils.isEmpty(imei)) {
                        imeiEncode = StringCodec.encode(imei);
                    }
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imeiEncode);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                // A fixed pair of decoded key and decoded value, written on every call that
                // reaches this point.
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getChannel());
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getActiveChannel());
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getProductId());
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAppVersionCode());
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSDKVersionCode());
                // The version name is looked up for this app's own package, taken from the
                // context.
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionName(context, context.getPackageName()));

                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAndroidId());
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getOaid());
                // a failure here only drops this entry
                try {
                    String macAddress = config.getMacAddress();
                    // An empty MAC leaves the key out altogether. The device id and IMEI fields
                    // differ here, because they are written as empty strings.
                    if (!TextUtils.isEmpty(macAddress)) {
                        String macAddressEncode = StringCodec.encode(macAddress);
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), macAddressEncode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String userAgent = config.getUserAgent();
                // The charset name comes from a decoded string, and an empty user agent becomes ""
                // without encoding. An unknown charset throws UnsupportedEncodingException, which
                // no inner catch handles, so the rest of the object is not filled.
                userAgent = TextUtils.isEmpty(userAgent) ? "" : URLEncoder.encode(userAgent, StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userAgent);
                // Build fields are platform constants for the running device, read without any
                // permission or context.
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                // The extra id is written only when non-empty. getExtraId is called twice here, so
                // both calls must return the same value.
                if (!TextUtils.isEmpty(config.getExtraId())) {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getExtraId());
                }
                // The user id is added only when a UserApi is registered and it has a current
                // user; if either is missing, the key is left out.
                if (userApi != null) {
                    UserInfo userInfo = userApi.getUserInfo();
                    if (userInfo != null) {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.getUserId());
                    }
                }
                // The session id is put last, so any failure earlier in the outer try loses it as
                // well.
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSessionId());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683899L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns one of four decoded strings chosen by AppConfig2's environment number. 0, 2 and 3
     * each have their own value, and every other number, such as 1 or -1, falls to the last
     * branch. Each call re-reads the config through getStateHolder, so a change of environment
     * takes effect on the next call.
     */
    public static String resolveToken() {
        long startTime = System.currentTimeMillis();
        AppConfig2 config = getStateHolder();
        // getEnvironment is called once per comparison, up to three times in one call, and each
        // comparison reads it afresh.
        if (config.getEnvironment() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683899L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getEnvironment() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683899L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getEnvironment() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683899L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683899L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    /**
     * Same four-way choice by environment as resolveToken, with its own decoded value in each
     * branch. Environment 1 and any unlisted number share the last branch.
     */
    public static String resolveKey() {
        long startTime = System.currentTimeMillis();
        AppConfig2 config = getStateHolder();
        if (config.getEnvironment() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683899L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getEnvironment() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683899L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getEnvironment() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683899L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683899L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    /**
     * Follows the same environment switch as the other resolve methods: 0, 2 and 3 are matched
     * exactly and anything else takes the final branch.
     */
    public static String resolveMode() {
        long startTime = System.currentTimeMillis();
        AppConfig2 config = getStateHolder();
        if (config.getEnvironment() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683899L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getEnvironment() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683899L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getEnvironment() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683899L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683899L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    /**
     * Another environment switch of the same shape, and again a null config from getStateHolder
     * would throw at the first comparison.
     */
    public static String resolveChannel() {
        long startTime = System.currentTimeMillis();
        AppConfig2 config = getStateHolder();
        if (config.getEnvironment() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683899L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getEnvironment() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683899L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getEnvironment() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683899L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683899L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    /**
     * Same branching on 0, 2, 3 and everything else. Adding a new environment number means adding
     * a branch here and in each sibling method, or it silently gets the last value.
     */
    public static String resolveLabel() {
        long startTime = System.currentTimeMillis();
        AppConfig2 config = getStateHolder();
        if (config.getEnvironment() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683899L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getEnvironment() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683899L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getEnvironment() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683899L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683899L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    /**
     * Environment-keyed like the methods above, with each branch returning its own decoded string.
     */
    public static String resolveRegion() {
        long startTime = System.currentTimeMillis();
        AppConfig2 config = getStateHolder();
        if (config.getEnvironment() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683899L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getEnvironment() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683899L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getEnvironment() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683899L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683899L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    /**
     * Last of the environment switches; it keeps the same order of checks (0, then 2, then 3, then
     * the rest) as its siblings.
     */
    public static String resolveEnvironmentValue() {
        long startTime = System.currentTimeMillis();
        AppConfig2 config = getStateHolder();
        if (config.getEnvironment() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683899L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getEnvironment() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683899L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getEnvironment() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683899L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683899L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    /**
     * Concatenates host, service and path in that order with nothing between them, so callers must
     * include any slashes themselves. A null argument appends "null", as StringBuilder does. It
     * then appends one of two decoded separators, a decoded piece and the current time in
     * milliseconds, so two calls with the same arguments normally differ.
     */
    public static String buildSignature(String host, String service, String path) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(host);
        builder.append(service);
        builder.append(path);
        // Searches the whole joined string for a decoded marker. When indexOf gives -1 the first
        // separator is appended, otherwise the second, so the choice depends on what host, service
        // or path already contain.
        if (builder.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This is a fresh clock read, separate from startTime, taken after the separator and
        // decoded piece have been appended.
        builder.append(System.currentTimeMillis());
        String signature = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683899L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }

    /** The server URL of the SDK's settings. */
    public static String getBaseHost() {
        // Reads the URL from AppInitializer on each call, with no caching in this class.
        return AppInitializer.getServerUrl();
    }

    /** The callers' other name of {@link #buildSignature}. */
    public static String buildUrl(String host, String service, String path) {
        // Because it delegates directly, buildUrl carries buildSignature's timestamp suffix, so
        // its result changes from call to call.
        return buildSignature(host, service, path);
    }

    /**
     * Looks up AppConfig2 in ServiceRegistry on every call. The resolve methods use the result
     * without a null check, so the config must be registered before any of them run.
     */
    private static AppConfig2 getStateHolder() {
        long startTime = System.currentTimeMillis();
        AppConfig2 config = ServiceRegistry.get(AppConfig2.class);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683899L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }
}
