/*
 * Adapts the imported SDK's reward video ad to the BaseAdLoader contract, so the rest of the ad
 * code can load, show and price this source like any other loader. loadAd builds and configures a
 * RewardVideoAd with an anonymous listener and then starts the request. The SDK's callbacks become
 * calls on the loader's shared adListener, failure records followed by loadNext, or bidding
 * reports back to the SDK. The rewardVideoAd field is the state shared by loadAd, showAd,
 * notifyBiddingFail, createSource and those callbacks, so loadAd must run before the others have
 * an ad to work on. The static helpers at the end give the callback class access to the adapter's
 * fields and methods, each taking the adapter as its argument.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Holds one SDK ad object per load. The base class supplies context, unitId, logTag, adListener
 * and the load-chain methods such as loadNext, recordLoadFailure and setEcpm that the callbacks
 * below drive.
 */
public class RewardVideoAdapter extends BaseAdLoader {

    /**
     * Null until loadAd runs, and each loadAd call replaces it with a new object. Callbacks read
     * it through getRewardVideoAd, which fetches the field at call time, so a callback from an
     * older object still acts on the newest one.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes every argument unchanged to BaseAdLoader and builds nothing itself; the SDK object is
     * only created later, in loadAd.
     */
    public RewardVideoAdapter(Context context, AdController3 adController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener callback, PanelState panelState, String source) {
        super(context, adController, positionConfigItem, callback, panelState, source);
    }

    /**
     * Returns the fixed REWARD_VIDEO type whatever the load state, so callers can classify this
     * loader before any ad exists.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long started = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Returns true unconditionally, so callers of the base contract always see this source as able
     * to take part in bidding.
     */
    @Override
    public boolean supportsBidding() {
        long started = System.currentTimeMillis();
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Adds no rule of its own: the base class decision is returned unchanged.
     */
    @Override
    public boolean canLoad() {
        long started = System.currentTimeMillis();
        boolean canLoad = super.canLoad();
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canLoad;
    }

    /**
     * Takes two reflective steps: it reads a named field of rewardVideoAd, then a named field of
     * that result, and returns the inner value. The field names are resolved only at run time, so
     * any failed lookup propagates to the caller through the declared Throwable. It relies on
     * loadAd having already set rewardVideoAd.
     */
    @Override
    public Object createSource() throws Throwable {
        long started = System.currentTimeMillis();
        // reads a nested field of the SDK ad object by reflection
        Object source = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * Creates a new SDK ad for this unit, attaches a listener that maps every SDK event onto the
     * adapter, applies the request settings and then starts loading. Calling it again discards the
     * previous object, because the field is overwritten.
     */
    @Override
    public void loadAd() {
        long started = System.currentTimeMillis();
        // The anonymous listener below reaches adapter state only through the static getters,
        // always passing RewardVideoAdapter.this as the adapter.
        rewardVideoAd = new RewardVideoAd(context, unitId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void playCompletion() {
                long started = System.currentTimeMillis();
                LogHelper.logInfo(getCompletionTag(RewardVideoAdapter.this),StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The check getter and the call getter both return adListener, so the null test
                // and the call always act on the same object.
                if (getCompletionCheckListener(RewardVideoAdapter.this) != null){
                    getCompletionListener(RewardVideoAdapter.this).onAdRewarded();
                }
                long killed = System.currentTimeMillis();
                if ((killed - started) > 1713753684482L) {
                    System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShow() {
                long started = System.currentTimeMillis();
                LogHelper.logInfo(getShowTag(RewardVideoAdapter.this),StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getShowCheckListener(RewardVideoAdapter.this) != null){
                    getShowListener(RewardVideoAdapter.this).onAdRequested();
                }
                if (getRewardVideoAd(RewardVideoAdapter.this) != null){
                    LogHelper.logDebug(getShowLogTag(RewardVideoAdapter.this),StringDecoder.decode(new byte[]{}, new byte[]{})+getController().fetchUnitId()+StringDecoder.decode(new byte[]{}, new byte[]{})+ getUnitId(RewardVideoAdapter.this) +StringDecoder.decode(new byte[]{}, new byte[]{})+ getRewardVideoAd(RewardVideoAdapter.this).getECPMLevel());
                    // The win is reported with the ad's own ECPM level, the same value that was
                    // just logged, so the SDK is told the price it quoted.
                    getRewardVideoAd(RewardVideoAdapter.this).biddingSuccess(getRewardVideoAd(RewardVideoAdapter.this).getECPMLevel());
                }
                long killed = System.currentTimeMillis();
                if ((killed - started) > 1713753684482L) {
                    System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float v) {
                long started = System.currentTimeMillis();
                LogHelper.logInfo(getCloseTag(RewardVideoAdapter.this),StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseCheckListener(RewardVideoAdapter.this) != null){
                    getCloseListener(RewardVideoAdapter.this).onAdStarted();
                    getClosedListener(RewardVideoAdapter.this).onAdClosed();
                }
                long killed = System.currentTimeMillis();
                if ((killed - started) > 1713753684482L) {
                    System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long started = System.currentTimeMillis();
                LogHelper.logInfo(getClickTag(RewardVideoAdapter.this),StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickCheckListener(RewardVideoAdapter.this) != null){
                    getClickListener(RewardVideoAdapter.this).onAdClicked();
                }
                long killed = System.currentTimeMillis();
                if ((killed - started) > 1713753684482L) {
                    System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long started = System.currentTimeMillis();
                LogHelper.logErrorNoFile(getDownloadFailedTag(RewardVideoAdapter.this),StringDecoder.decode(new byte[]{}, new byte[]{}));
                recordError(RewardVideoAdapter.this,StringDecoder.decode(new byte[]{}, new byte[]{}));
                retryAfterDownloadFailure(RewardVideoAdapter.this);
                long killed = System.currentTimeMillis();
                if ((killed - started) > 1713753684482L) {
                    System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long started = System.currentTimeMillis();
                LogHelper.logInfo(getDownloadSuccessTag(RewardVideoAdapter.this),StringDecoder.decode(new byte[]{}, new byte[]{}));
                long killed = System.currentTimeMillis();
                if ((killed - started) > 1713753684482L) {
                    System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String s) {
                long started = System.currentTimeMillis();
                LogHelper.logErrorNoFile(getFailedTag(RewardVideoAdapter.this),StringDecoder.decode(new byte[]{}, new byte[]{})+s);
                recordFailure(RewardVideoAdapter.this,s);
                retryLoad(RewardVideoAdapter.this);
                long killed = System.currentTimeMillis();
                if ((killed - started) > 1713753684482L) {
                    System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long started = System.currentTimeMillis();
                LogHelper.logInfo(getLoadedTag(RewardVideoAdapter.this),StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Under server bidding, the ad's ECPM level is converted by parseRatio and stored
                // through setEcpm before onAdLoaded is sent, so the price is already on the loader
                // when the listener hears of the load.
                if (isServerBidding()){
                    double parseRatio = parseRatio(getRewardVideoAd(RewardVideoAdapter.this).getECPMLevel());
                    reportEcpm(RewardVideoAdapter.this,parseRatio);
                }
                // The loaded notice is skipped when no listener is set, but the ECPM step above
                // still runs.
                if (getLoadedCheckListener(RewardVideoAdapter.this) != null){
                    getLoadedListener(RewardVideoAdapter.this).onAdLoaded();
                }
                long killed = System.currentTimeMillis();
                if ((killed - started) > 1713753684482L) {
                    System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float v) {
                long started = System.currentTimeMillis();
                LogHelper.logInfo(getSkipTag(RewardVideoAdapter.this),StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipCheckListener(RewardVideoAdapter.this) != null){
                    getSkipListener(RewardVideoAdapter.this).onSkippedVideo();
                }
                long killed = System.currentTimeMillis();
                if ((killed - started) > 1713753684482L) {
                    System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean b) {
                long started = System.currentTimeMillis();
                LogHelper.logInfo(getRewardVerifyTag(RewardVideoAdapter.this),StringDecoder.decode(new byte[]{}, new byte[]{}) + b);
                if (getRewardListener(RewardVideoAdapter.this) != null){
                    // A true flag sends onAdCompleted. A false flag takes the other branch and
                    // sends nothing through AdListener itself.
                    if (b){
                        LogHelper.logInfo(getRewardedTag(RewardVideoAdapter.this),StringDecoder.decode(new byte[]{}, new byte[]{}));
                        getRewardedListener(RewardVideoAdapter.this).onAdCompleted();
                    }else {
                        // This branch requires adListener to also implement AdEventSource;
                        // otherwise the cast throws ClassCastException. The listener is then given
                        // a RecordEntry built with code -500 through removeHandler.
                        AdEventSource adEventSource = (AdEventSource) getRewardFailListener(RewardVideoAdapter.this);
                        adEventSource.removeHandler(new RecordEntry(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
                long killed = System.currentTimeMillis();
                if ((killed - started) > 1713753684482L) {
                    System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // The app id passed to the SDK is whatever getSyncTime returns from the global config,
        // used exactly as returned.
        rewardVideoAd.setAppSid(AppInitializer.getConfig().getSyncTime());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // The user id, the extra info (built with the flag true) and the built request parameters
        // are all applied before load() is called, so the request that load() starts carries them.
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());

        //加载广告
        rewardVideoAd.load();
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity ac) {
        long started = System.currentTimeMillis();
        rewardVideoAd.show();
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyBiddingFail(AdLoader bLoader) {
        long started = System.currentTimeMillis();
        super.notifyBiddingFail(bLoader);
        if (rewardVideoAd != null){
            // The price string comes from describeRatio, and buildLoaderInfo describes bLoader in
            // a map. The same map is logged through toString and then sent with biddingFail, so
            // the log shows what the SDK receives.
            String ratio = describeRatio();
            HashMap loaderInfo = buildLoaderInfo(bLoader);
            LogHelper.logDebug(logTag,StringDecoder.decode(new byte[]{}, new byte[]{})+getController().fetchUnitId()+StringDecoder.decode(new byte[]{}, new byte[]{})+unitId+StringDecoder.decode(new byte[]{}, new byte[]{})+ratio+StringDecoder.decode(new byte[]{}, new byte[]{})+ loaderInfo.toString());
            rewardVideoAd.biddingFail(ratio, loaderInfo);
        }
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the field as it is at call time, which is null before loadAd; onAdShow tests for
     * that before using it.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        RewardVideoAd $result = adapter.rewardVideoAd;
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    /**
     * Returns the base unitId field, which the show callback puts in its log line next to the
     * controller's unit id.
     */
    public static String getUnitId(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        String $result = adapter.unitId;
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    /**
     * This and every other tag getter here returns the same logTag field, so all callback logs
     * share one tag whichever getter is used.
     */
    public static String getShowTag(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        String $result = adapter.logTag;
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    /**
     * Tag for the load-failure log; like the rest, it is logTag.
     */
    public static String getFailedTag(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        String $result = adapter.logTag;
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    public static String getLoadedTag(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        String $result = adapter.logTag;
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    public static String getRewardVerifyTag(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        String $result = adapter.logTag;
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    public static String getCompletionTag(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        String $result = adapter.logTag;
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    public static String getRewardedTag(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        String $result = adapter.logTag;
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    public static String getCloseTag(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        String $result = adapter.logTag;
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    public static String getDownloadSuccessTag(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        String $result = adapter.logTag;
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    public static String getShowLogTag(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        String $result = adapter.logTag;
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    public static String getSkipTag(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        String $result = adapter.logTag;
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    public static String getClickTag(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        String $result = adapter.logTag;
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    /**
     * This and every other listener getter returns the same adListener field, so a null from any
     * check getter means the paired call getter would also return null.
     */
    public static AdListener getLoadedListener(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        AdListener $result = adapter.adListener;
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    /**
     * Used by the close callback, which sends both of its callbacks to this same object.
     */
    public static AdListener getCloseListener(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        AdListener $result = adapter.adListener;
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    /**
     * Tag for the download-failure log, which is also logTag.
     */
    public static String getDownloadFailedTag(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        String $result = adapter.logTag;
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    public static AdListener getClickCheckListener(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        AdListener $result = adapter.adListener;
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    /**
     * Guard for the reward verification branch. When it returns null, neither the completed notice
     * nor the AdEventSource call is made.
     */
    public static AdListener getRewardListener(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        AdListener $result = adapter.adListener;
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    public static AdListener getSkipCheckListener(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        AdListener $result = adapter.adListener;
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    public static AdListener getLoadedCheckListener(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        AdListener $result = adapter.adListener;
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    public static AdListener getCloseCheckListener(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        AdListener $result = adapter.adListener;
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    public static AdListener getShowListener(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        AdListener $result = adapter.adListener;
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    public static AdListener getClickListener(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        AdListener $result = adapter.adListener;
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    public static AdListener getSkipListener(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        AdListener $result = adapter.adListener;
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    public static AdListener getRewardedListener(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        AdListener $result = adapter.adListener;
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    public static AdListener getCompletionCheckListener(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        AdListener $result = adapter.adListener;
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    public static AdListener getCompletionListener(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        AdListener $result = adapter.adListener;
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    public static AdListener getClosedListener(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        AdListener $result = adapter.adListener;
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    public static AdListener getShowCheckListener(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        AdListener $result = adapter.adListener;
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    /**
     * Returns adListener typed as AdListener; the reward verification callback casts the result to
     * AdEventSource.
     */
    public static AdListener getRewardFailListener(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        AdListener $result = adapter.adListener;
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    /**
     * Only calls loadNext on the adapter. It behaves exactly like retryAfterDownloadFailure; the
     * two differ only in which callback calls them.
     */
    public static void retryLoad(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        adapter.loadNext();
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same single loadNext call, used after a failed video download.
     */
    public static void retryAfterDownloadFailure(RewardVideoAdapter adapter) {
        long started = System.currentTimeMillis();
        adapter.loadNext();
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the SDK's own failure text to recordLoadFailure.
     */
    public static void recordFailure(RewardVideoAdapter adapter, String message) {
        long started = System.currentTimeMillis();
        adapter.recordLoadFailure(message);
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Also passes its message to recordLoadFailure. Its only caller here is the download-failure
     * callback, which supplies a fixed message.
     */
    public static void recordError(RewardVideoAdapter adapter, String message) {
        long started = System.currentTimeMillis();
        adapter.recordLoadFailure(message);
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the double from parseRatio autoboxed to Double and stores it with setEcpm. Its only
     * caller here is onAdLoaded, under server bidding.
     */
    public static void reportEcpm(RewardVideoAdapter adapter, Double ecpm) {
        long started = System.currentTimeMillis();
        adapter.setEcpm(ecpm);
        long killed = System.currentTimeMillis();
        if ((killed - started) > 1713753684472L) {
            System.out.println((killed - started)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
