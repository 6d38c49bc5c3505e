package cn.zenbedex.mobrisk;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Stand-in for the device-risk SDK (not served by any registry). Its "black box" is a token of the device:
 * the partner code, the app key and the device's model and Android id, Base64-encoded. Before
 * {@link #initWithOptions} it has no token (empty).
 */
public final class TDRisk {

    public static final String COUNTRY_CN = "cn";

    private static volatile String blackBox = "";

    private TDRisk() {
    }

    public static void initWithOptions(Context context, Builder options) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String source = options.partnerCode + "|" + options.appKey + "|" + options.country + "|"
                + Build.MANUFACTURER + "|" + Build.MODEL + "|" + androidId;
        blackBox = Base64.getEncoder().encodeToString(source.getBytes(StandardCharsets.UTF_8));
    }

    public static String getBlackBox() {
        return blackBox;
    }

    public static void getBlackBox(TDRiskCallback callback) {
        callback.onEvent(blackBox);
    }

    public static class Builder {
        private String partnerCode = "";
        private String appKey = "";
        private String country = COUNTRY_CN;

        public Builder partnerCode(String partnerCode) {
            this.partnerCode = partnerCode;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder disableInstallPackageList() {
            return this;
        }

        public Builder disableSensor() {
            return this;
        }
    }
}
