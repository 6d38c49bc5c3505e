/*
 * Fixed AppSettings implementation whose values are decoded constants, BuildConfig fields,
 * constants from other classes, a manifest meta-data lookup or hard-coded literals. Its only state
 * is the Application given to the constructor, which getApplication returns unchanged.
 * getAppKeyOrDefault is the one method that makes a choice: it falls back to getDefaultAppKey when
 * its decoded key is empty. Most numbered settings return an empty string, while getSetting11,
 * getSetting47 and getSetting48 return null and getSetting09 returns 100.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

public class DefaultAppSettings implements AppSettings {

    /**
     * Kept only so that getApplication can return it; the constructor does not check it for null.
     */
    private Application application;

    public DefaultAppSettings(Application application) {
        this.application = application;
    }

    @Override
    public String getAppId() {
        // Decoded again on every call and never cached, so repeated calls repeat the work.
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public int getAppVersionCode() {
        // Build-time value from the generated BuildConfig class, so it changes only with a new
        // build.
        return BuildConfig.version_code;
    }

    @Override
    public String getChannelName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAdUnitId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSplashUnitId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getBannerUnitId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getMaxRetryCount() {
        // Build-time retry limit read from BuildConfig rather than computed here.
        return BuildConfig.max_retry_count;
    }

    @Override
    public String getInterstitialUnitId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getRewardUnitId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppKeyOrDefault() {
        // TextUtils.isEmpty counts both null and a zero-length string as empty, so either result
        // routes to getDefaultAppKey. Otherwise the key is decoded a second time for the return
        // value instead of reusing the first result.
        if (TextUtils.isEmpty(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return getDefaultAppKey();
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public String getUserAgent() {
        // Returns a field of another class as it stands; no value is built here.
        return AdConfig7.configKey41;
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public int getRequestTimeout() {
        // The timeout is a shared constant from another class, not a literal of its own.
        return AppConstants3.Values.CODE_OFFSET;
    }

    @Override
    public String getMetaData() {
        // MetaDataUtils looks up the application's manifest meta-data under the decoded key, and
        // the result is passed through unchanged.
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getNativeUnitId() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getFeedUnitId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDefaultAppKey() {
        // getAppKeyOrDefault falls back to this value whenever its primary key is null or empty.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getLogTag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getCacheDir() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSetting01() {
        // Returns an empty string rather than null, so callers can call String methods on it
        // without a null check; getSetting11 and getSetting48 differ.
        return "";
    }

    @Override
    public String getSetting02() {
        return "";
    }

    @Override
    public String getSetting03() {
        return "";
    }

    @Override
    public String getSetting04() {
        return "";
    }

    @Override
    public String getSetting05() {
        return "";
    }

    @Override
    public String getSetting06() {
        return "";
    }

    @Override
    public String getSetting07() {
        return "";
    }

    @Override
    public String getSetting08() {
        return "";
    }

    @Override
    public int getSetting09() {
        // The only int among the numbered settings, fixed at 100 for every instance.
        return 100;
    }

    @Override
    public String getSetting10() {
        return "";
    }

    @Override
    public String getSetting11() {
        // Unlike its empty-string neighbours, this returns null, so callers must null-check it.
        return null;
    }

    @Override
    public String getSetting12() {
        return "";
    }

    @Override
    public String getSetting13() {
        return "";
    }

    @Override
    public String getSetting14() {
        return "";
    }

    @Override
    public String getSetting15() {
        return "";
    }

    @Override
    public String getSetting16() {
        return "";
    }

    @Override
    public String getSetting17() {
        return "";
    }

    @Override
    public String getSetting18() {
        return "";
    }

    @Override
    public String getSetting19() {
        return "";
    }

    @Override
    public String getSetting20() {
        return "";
    }

    @Override
    public String getSetting21() {
        return "";
    }

    @Override
    public String getSetting22() {
        return "";
    }

    @Override
    public String getSetting23() {
        return "";
    }

    @Override
    public String getSetting24() {
        return "";
    }

    @Override
    public String getSetting25() {
        return "";
    }

    @Override
    public String getSetting26() {
        return "";
    }

    @Override
    public String getSetting27() {
        return "";
    }

    @Override
    public String getSetting28() {
        return "";
    }

    @Override
    public String getSetting29() {
        return "";
    }

    @Override
    public String getSetting30() {
        return "";
    }

    @Override
    public String getSetting31() {
        return "";
    }

    @Override
    public String getSetting32() {
        return "";
    }

    @Override
    public String getSetting33() {
        return "";
    }

    @Override
    public String getSetting34() {
        return "";
    }

    @Override
    public String getSetting35() {
        return "";
    }

    @Override
    public String getSetting36() {
        return "";
    }

    @Override
    public String getSetting37() {
        return "";
    }

    @Override
    public String getSetting38() {
        return "";
    }

    @Override
    public String getSetting39() {
        return "";
    }

    @Override
    public String getSetting40() {
        return "";
    }

    @Override
    public String getSetting41() {
        return "";
    }

    @Override
    public String getSetting42() {
        return "";
    }

    @Override
    public String getSetting43() {
        return "";
    }

    @Override
    public String getSetting44() {
        return "";
    }

    @Override
    public long getTimeoutMillis() {
        // 600000 ms is 600 seconds, that is 10 minutes.
        return 600000L;
    }

    @Override
    public Float getSetting47() {
        // A boxed Float lets null mean no value; a caller that unboxes it into a float primitive
        // would get a NullPointerException.
        return null;
    }

    @Override
    public String getSetting48() {
        // Null, like getSetting11, rather than the empty string most settings return.
        return null;
    }
}
