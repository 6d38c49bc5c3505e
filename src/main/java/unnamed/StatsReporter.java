/*
 * Each report method builds a text from DeviceInfoJson.resolveKey(), usually joined with values
 * read from the AppConfig2 that ServiceRegistry returns. It wraps that text between decoded
 * literals and passes it, with the caller's Context, to EventUploader.loadAdConfig.
 * openAppSettings instead opens the system app-details screen. Every method reads the clock at the
 * start and measures the elapsed milliseconds when it finishes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

public class StatsReporter {
    /**
     * Uses no AppConfig2 values: the wrapping literals surround resolveKey() directly inside
     * adConfig, rather than being added in the loadAdConfig call.
     */
    public static void reportStartup(Context context) {
        long timeTick = System.currentTimeMillis();

        String adConfig = StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoJson.resolveKey()
                + StringDecoder.decode(new byte[]{}, new byte[]{});

        EventUploader.loadAdConfig(context, adConfig);

        // Elapsed milliseconds are compared against a fixed threshold, and a line goes to standard
        // output only above it.
        long value = System.currentTimeMillis() - timeTick;
        if (value > 1713753684559L) {
            System.out.println(value + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Joins resolveKey(), the session key and the device key with decoded separators; a null
     * getter result would be concatenated as the text "null".
     */
    public static void reportWithDeviceInfo(Context context) {
        long timeTick = System.currentTimeMillis();

        // The returned instance is dereferenced at once, so a null result would throw
        // NullPointerException on the next line.
        AppConfig2 appConfig2 = ServiceRegistry.get(AppConfig2.class);

        String sessionKey = appConfig2.getSessionKey();
        String deviceKey = appConfig2.getDeviceKey();

        String adConfig = DeviceInfoJson.resolveKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + sessionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceKey;

        EventUploader.loadAdConfig(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long value = System.currentTimeMillis() - timeTick;
        if (value > 1713753684559L) {
            System.out.println(value + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds and uploads the same three-part text as reportWithDeviceInfo; only the local name for
     * the device key differs.
     */
    public static void reportWithSession(Context context) {
        long timeTick = System.currentTimeMillis();

        AppConfig2 appConfig2 = ServiceRegistry.get(AppConfig2.class);

        String sessionKey = appConfig2.getSessionKey();
        String secret = appConfig2.getDeviceKey();

        String adConfig = DeviceInfoJson.resolveKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + sessionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + secret;

        EventUploader.loadAdConfig(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long value = System.currentTimeMillis() - timeTick;
        if (value > 1713753684559L) {
            System.out.println(value + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The session info, when non-empty, replaces the composed text completely, so the key segments
     * are dropped from what is uploaded.
     */
    public static void reportWithAdConfig(Context context) {
        long timeTick = System.currentTimeMillis();

        AppConfig2 appConfig2 = ServiceRegistry.get(AppConfig2.class);

        String sessionKey = appConfig2.getSessionKey();
        String deviceKey = appConfig2.getDeviceKey();
        String sessionInfo = appConfig2.getSessionInfo();

        // Always built, even when the session info will replace it.
        String Ad = DeviceInfoJson.resolveKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + sessionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceKey;

        // 有现成值时直接使用，否则使用拼接结果
        String adConfig = TextUtils.isEmpty(sessionInfo) ? Ad : sessionInfo;

        EventUploader.loadAdConfig(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long value = System.currentTimeMillis() - timeTick;
        if (value > 1713753684559L) {
            System.out.println(value + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The third segment is the device ID encoded by StringCodec, or "" when the ID is empty, so
     * the separators are still present, for example key + separator + session + separator with
     * nothing after it.
     */
    public static void reportWithHashedDevice(Context context) {
        long timeTick = System.currentTimeMillis();
        AppConfig2 appConfig2 = ServiceRegistry.get(AppConfig2.class);

        String sessionKey = appConfig2.getSessionKey();
        String adConfig = "";


        if (!TextUtils.isEmpty(appConfig2.getDeviceId())) {
            try {
                adConfig = StringCodec.encode(appConfig2.getDeviceId());
            } catch (Exception e) {
                // The original exception is kept as the cause; the elapsed-time check runs and
                // then this is thrown, so nothing is uploaded.
                RuntimeException RuntimeException = new RuntimeException(e);
                long value = System.currentTimeMillis() - timeTick;
                if (value > 1713753684559L) {
                    System.out.println(value + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw RuntimeException;
            }
        }


        // getDeviceId() is read twice above; the check and the encoding assume it returns the same
        // value both times.
        String ad = DeviceInfoJson.resolveKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + sessionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig;


        EventUploader.loadAdConfig(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + ad
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long value = System.currentTimeMillis() - timeTick;
        if (value > 1713753684559L) {
            System.out.println(value + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds and uploads exactly the same text as reportWithDeviceInfo.
     */
    public static void reportWithAppInfo(Context context) {
        long timeTick = System.currentTimeMillis();
        AppConfig2 appConfig2 = ServiceRegistry.get(AppConfig2.class);


        String sessionKey = appConfig2.getSessionKey();
        String deviceKey = appConfig2.getDeviceKey();

        String adConfig = DeviceInfoJson.resolveKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + sessionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceKey;


        EventUploader.loadAdConfig(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long value = System.currentTimeMillis() - timeTick;
        if (value > 1713753684559L) {
            System.out.println(value + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Only resolveKey() followed by one decoded literal, then wrapped; no AppConfig2 lookup.
     */
    public static void reportPlain(Context context) {
        long timeTick = System.currentTimeMillis();


        String adConfig = DeviceInfoJson.resolveKey() + StringDecoder.decode(new byte[]{}, new byte[]{});


        EventUploader.loadAdConfig(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long value = System.currentTimeMillis() - timeTick;
        if (value > 1713753684559L) {
            System.out.println(value + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes no Context, because AppUtils launches the details screen through its own application
     * context.
     */
    public static void openAppSettings() {
        long timeTick = System.currentTimeMillis();

        AppUtils.launchAppDetailsSettings();

        long value = System.currentTimeMillis() - timeTick;
        if (value > 1713753684559L) {
            System.out.println(value + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The device token, when non-empty, overrides the composed session and device text.
     */
    public static void reportWithOverride(Context context) {
        long timeTick = System.currentTimeMillis();

        AppConfig2 appConfig2 = ServiceRegistry.get(AppConfig2.class);
        String sessionKey = appConfig2.getSessionKey();
        String deviceKey = appConfig2.getDeviceKey();
        String deviceToken = appConfig2.getDeviceToken();

        String adConfig = DeviceInfoJson.resolveKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + sessionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceKey;


        // 有现成值时直接使用，否则使用拼接结果
        adConfig = TextUtils.isEmpty(deviceToken) ? adConfig : deviceToken;

        // For example, a null or empty token keeps the composed text, while a token "t" sends just
        // prefix + "t" + suffix.
        EventUploader.loadAdConfig(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long value = System.currentTimeMillis() - timeTick;
        if (value > 1713753684559L) {
            System.out.println(value + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
