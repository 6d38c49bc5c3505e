/*
 * Builds one AdConfig4 for the ad SDK and keeps it for reuse. Its values come from SdkConfig,
 * AppConfig3, RegionChecks, RiskDetector, the device checks in DeviceInfo3 and the RouteConfig
 * passed in. getOrBuildRequest fills the builder on its first call and returns that same object on
 * every later call, so the RouteConfig given to later calls has no effect. buildLogConfigs turns
 * the feature switches of the route's FeatureInitializer into the LogConfigE categories handed to
 * the builder. Callers reach the single instance through getInstance, which returns the object
 * created by the nested Holder.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.yao.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class AdLogConfigurator {
    /**
     * Copied from Holder during class initialization, so this field and Holder's field point to
     * the same object.
     */
    private static final AdLogConfigurator instance = Holder.getInstance();
    /**
     * Written only once, by getOrBuildRequest. No lock guards it, so two threads that call before
     * it is set may each build a config, and the last write wins.
     */
    private AdConfig4 cachedRequest;

    /**
     * Holder is initialized when AdLogConfigurator's static field calls Holder.getInstance, and
     * that is when the shared instance is created.
     */
    public static class Holder {
        private static final AdLogConfigurator instance = new AdLogConfigurator();

        private Holder() {
        }

        public static AdLogConfigurator getInstance() {
            return instance;
        }
    }

    private AdLogConfigurator() {
    }

    /**
     * Checks each switch in a fixed order and adds its category when the switch is on. With a null
     * initializer it returns only AD_LOAD and AD_SOURCE. For example, if only the user-tag and
     * push switches are on, the result is [USER_TAG, PUSH]. If every switch is off, the array is
     * empty.
     */
    private LogConfigE[] buildLogConfigs(FeatureInitializer featureInitializer) {
        if (featureInitializer == null) {
            return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        }
        // The list is raw, so the cast on the return line is needed. toArray with a zero-length
        // LogConfigE array gives a typed array sized to the entries.
        List arrayList = new ArrayList();
        if (featureInitializer.isUserTagEnabled()) {
            arrayList.add(LogConfigE.USER_TAG);
        }
        if (featureInitializer.isAdStatUploadTagEnabled()) {
            arrayList.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }
        if (featureInitializer.isAdStatistLogEnabled()) {
            arrayList.add(LogConfigE.AD_STATIST_LOG);
        }
        if (featureInitializer.isRecordAdShowCountEnabled()) {
            arrayList.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }
        if (featureInitializer.isAdLoadEnabled()) {
            arrayList.add(LogConfigE.AD_LOAD);
        }
        if (featureInitializer.isHighEcpmEnabled()) {
            arrayList.add(LogConfigE.HIGH_ECPM);
        }
        if (featureInitializer.isNetRequestEnabled()) {
            arrayList.add(LogConfigE.NET_REQUEST);
        }
        if (featureInitializer.isInnerSensorsDataEnabled()) {
            arrayList.add(LogConfigE.INNER_SENSORS_DATA);
        }
        if (featureInitializer.isWindControlEnabled()) {
            arrayList.add(LogConfigE.WIND_CONTROL);
        }
        if (featureInitializer.isBehaviorEnabled()) {
            arrayList.add(LogConfigE.BEHAVIOR);
        }
        if (featureInitializer.isAdSourceEnabled()) {
            arrayList.add(LogConfigE.AD_SOURCE);
        }
        if (featureInitializer.isPushEnabled()) {
            arrayList.add(LogConfigE.PUSH);
        }
        if (featureInitializer.isAdLoaderInterceptEnabled()) {
            arrayList.add(LogConfigE.AD_LOADER_INTERCEPT);
        }
        return (LogConfigE[]) arrayList.toArray(new LogConfigE[0]);
    }

    public static AdLogConfigurator getInstance() {
        return instance;
    }

    /**
     * Returns the cached config if one exists. Otherwise it chains every builder setter and caches
     * the result. The cached value is never cleared, so changes to SdkConfig or region state after
     * the first call are not picked up.
     */
    public AdConfig4 getOrBuildRequest(@NonNull RouteConfig routeConfig) {
        if (this.cachedRequest == null) {
            // platform is 0 when isVendorMatchTwo is true, otherwise 2 when isVendorMatchThree is
            // true, otherwise 1. restrictedRegion maps true to 1 and false to 0. The user id is
            // not read here: the lambda asks ComponentManager's user provider each time the config
            // calls it.
            AdConfig4.AdConfigBuilder extras = AdConfig4.builder().unitId(routeConfig.adUnitId).platform(DeviceInfo3.isVendorMatchTwo() ? 0 : DeviceInfo3.isVendorMatchThree() ? 2 : 1).tier(SdkConfig.configKey20).slot(SdkConfig.slot).adSpace(SdkConfig.adSpace).adSpaceAlt(SdkConfig.adSpace).sdkVersion(StringDecoder.decode(new byte[]{}, new byte[]{})).bidType(SdkConfig.bidType).channel(ChannelReader2.getChannel(AppHelper.getApplication())).mode(SdkConfig.mode).orientation(SdkConfig.orientation).versionCode(SdkConfig.versionCode).appName(AppHelper.getApplication().getResources().getString(R.string.app_name)).userIdSupplier(() -> {
                return ComponentManager.Companion.getInstance().getUserProvider().getUserId();
            }).configName(SdkConfig.configName).timeout(SdkConfig.timeout).retryCount(SdkConfig.retryCount).priority(SdkConfig.priority).maxCount(SdkConfig.maxCount).interval(SdkConfig.interval).cacheSize(SdkConfig.cacheSize).refreshRate(SdkConfig.refreshRate).metaValue(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}))).extraFlag(SdkConfig.extraFlag).sdkType(StringDecoder.decode(new byte[]{}, new byte[]{})).routeFlag(routeConfig.extras).appId(AppConfig3.getAppId()).appKey(AppConfig3.getAppKey()).serverUrl(AppConfig3.getServerUrl()).enabled(true).targetClass(TargetActivity.class).allowedFlavor(RegionChecks.isAllowedFlavor()).restrictedRegion(RegionChecks.isRestrictedRegion() ? 1 : 0).zero(0).defaultHosts(RegionChecks.getDefaultHosts()).flagChecker(new FlagChecker()).extras(routeConfig.extrasConfig).brand(RiskDetector.getBrand(AppHelper.getApplication())).brandTag(RiskDetector.getBrandTag()).logConfigs(buildLogConfigs(routeConfig.featureInitializer));
            // meteorAppId is set in its own try block, so any Throwable from this one setter is
            // swallowed and the build goes on without it.
            try {
                extras.meteorAppId(SdkConfig.meteorAppId);
            } catch (Throwable th) {
            }
            this.cachedRequest = extras.build();
        }
        return this.cachedRequest;
    }
}
