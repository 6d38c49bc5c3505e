/*
 * Configures and starts KsAdSDK. loadAdImpl resolves an app id, taken from the config or else from
 * the first matching extra value. If no id is found it logs an error and stops; otherwise it calls
 * KsAdSDK.init with a custom controller and then calls markReady. The controller refuses
 * installed-package, phone-state and OAID use. logStatus forwards its flag to the SDK's
 * personal-recommendation setting after the superclass handles it. isValid is always false, and
 * isExpired is true only for load types 1 and 2.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

// 快手SDK 控制器
public class KsAdInitializer extends AdController3 {

    /**
     * The superclass sees status first, then KsAdSDK.setPersonalRecommend gets the same value, so
     * the SDK follows whatever the caller passes.
     */
    @Override
    public void logStatus(boolean status) {
        long startTime = System.currentTimeMillis();
        super.logStatus(status);
        KsAdSDK.setPersonalRecommend(status);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684646L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Always false, whatever loadType is.
     */
    @Override
    public boolean isValid(int loadType) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684646L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    /**
     * The unit id is a fixed decoded string, recomputed on each call.
     */
    @Override
    public String fetchUnitId() {
        long startTime = System.currentTimeMillis();
        String unitId =  StringDecoder.decode(new byte[] {}, new byte[] {});
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684646L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return unitId;
    }


    /**
     * True only for load types 1 and 2. isExpired(2) gives true, while isExpired(3) or
     * isExpired(0) gives false.
     */
    @Override
    public boolean isExpired(int loadType) {
        long startTime = System.currentTimeMillis();
        boolean result = loadType == 1 || loadType == 2;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684646L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public void loadAdImpl(Context context, AdConfig4 adConfig) {
        long startTime = System.currentTimeMillis();
        // This key selects the extra values from which a fallback app id is taken.
        String platformKey = StringDecoder.decode(new byte[] {}, new byte[] {});
        String appId = adConfig.getAppIdValue();
        String appKey = adConfig.getAppKeyValue();
        String appWebKey = adConfig.getSecretValue();
        // An app id set directly in the config wins. Extra values are consulted only when it is
        // null or empty, and then only their first entry is used, so extras ["a", "b"] give the id
        // "a".
        if (TextUtils.isEmpty(appId)) {
            List<String> platformAppId = adConfig.getExtraValues(platformKey);
            if (platformAppId != null && platformAppId.size() > 0) {
                appId = platformAppId.get(0);
            }
        }
        // Still no app id, so the method logs and returns before init. markReady is never reached
        // on this path.
        if (TextUtils.isEmpty(appId)) {
            LogHelper.logErrorNoFile(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1713753684646L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // A null appKey or appWebKey becomes an empty string before it reaches the builder.
        // Notifications are turned on, and debug follows adConfig.isDebug().
        KsAdSDK.init(context, new SdkConfig.Builder().appId(appId).appName(adConfig.getAppName()).showNotification(true).debug(adConfig.isDebug()).appKey(appKey == null ? "" : appKey).appWebKey(appWebKey == null ? "" : appWebKey).customController(new KsCustomController() {
            // Refuses the SDK the installed package list. canUsePhoneState and canUseOaid likewise
            // return false.
            @Override
            public boolean canReadInstalledPackages() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1713753684646L) {
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }

            @Override
            public boolean canUsePhoneState() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1713753684646L) {
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }

            @Override
            public String getImei() {
                long startTime = System.currentTimeMillis();
                // context is the loadAdImpl argument, captured by this anonymous class.
                String imei = DeviceInfo.getImei(context);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1713753684646L) {
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return imei;
            }

            @Override
            public String getOaid() {
                long startTime = System.currentTimeMillis();
                // Supplies the OAID held by AppInitializer's request builder.
                String oaid = AppInitializer.getRequestBuilder().getOaid();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1713753684646L) {
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return oaid;
            }

            @Override
            public boolean canUseOaid() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1713753684646L) {
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }

            @Override
            public String getAndroidId() {
                long startTime = System.currentTimeMillis();
                // The value handed over as the Android id is whatever DeviceInfo.resolveUserAgent
                // returns for the captured context.
                String androidId = DeviceInfo.resolveUserAgent(context);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1713753684646L) {
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return androidId;
            }
        }).build());
        // Reached only after KsAdSDK.init returns, never on the missing-app-id path.
        markReady();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684646L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
