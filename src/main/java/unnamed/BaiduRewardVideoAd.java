/*
 * Adapts the Baidu mobile ads RewardVideoAd to the program's BaseAdLoader contract. load() builds
 * the SDK ad with an anonymous callback listener, configures it and starts the request. show()
 * plays the ad, and biddingFail reports a lost auction back to the SDK. Each SDK callback logs
 * under the inherited codeId and forwards to the inherited adListener through the static accessors
 * below, which take the instance explicitly and only read or set its fields. rewardVideoAd stays
 * null until load() runs, so show() and createSource() need load() to have been called first.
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
 * 描述: 百度激励视频广告
 */
public class BaiduRewardVideoAd extends BaseAdLoader {

    /**
     * SDK ad object created by load() and replaced on every later load() call. biddingFail and
     * onAdShow check it for null; show() and createSource() use it without a check.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes everything to BaseAdLoader, which holds context, codeId, positionId and adListener;
     * this class adds no state of its own at construction.
     */
    public BaiduRewardVideoAd(Context context, AdController3 controller, PositionConfigBean.PositionConfigItem adPlaceOriginSetting, AdListener adListener, PanelState builder, String sdkImp) {
        super(context, controller, adPlaceOriginSetting, adListener, builder, sdkImp);
    }

    /**
     * Returns the inherited codeId of b as the log tag for onAdClose. Every getCodeIdFor* method
     * in this class performs this same read and differs only in which callback calls it, so
     * whatever setCodeId stores shows up in all later callback logs.
     */
    public static String getCodeIdForClose(BaiduRewardVideoAd b) {
        long j = System.currentTimeMillis();
        String r = b.codeId;
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return r;
    }

    public static String getCodeIdForLoad(BaiduRewardVideoAd b) {
        long j = System.currentTimeMillis();
        String r = b.codeId;
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return r;
    }

    /**
     * Returns the same positionId that load() passes to the RewardVideoAd constructor, so the
     * onAdShow debug line names the slot that was actually requested.
     */
    public static String getPositionIdForShow(BaiduRewardVideoAd b) {
        long j = System.currentTimeMillis();
        String r = b.positionId;
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return r;
    }

    /**
     * Returns the inherited adListener, which may be null. Every getListenerFor* method reads this
     * one field, so when a callback null-checks through one getter and calls through another, both
     * see the same value.
     */
    public static AdListener getListenerForComplete(BaiduRewardVideoAd b) {
        long j = System.currentTimeMillis();
        AdListener r = b.adListener;
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return r;
    }

    public static String getCodeIdForShow(BaiduRewardVideoAd b) {
        long j = System.currentTimeMillis();
        String r = b.codeId;
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return r;
    }

    public static AdListener getListenerForClosed(BaiduRewardVideoAd b) {
        long j = System.currentTimeMillis();
        AdListener r = b.adListener;
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return r;
    }

    public static AdListener getListenerForClose(BaiduRewardVideoAd b) {
        long j = System.currentTimeMillis();
        AdListener r = b.adListener;
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return r;
    }

    public static String getCodeIdForComplete(BaiduRewardVideoAd b) {
        long j = System.currentTimeMillis();
        String r = b.codeId;
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return r;
    }

    public static AdListener getListenerForSkip(BaiduRewardVideoAd b) {
        long j = System.currentTimeMillis();
        AdListener r = b.adListener;
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return r;
    }

    /**
     * Passes message to the base setCodeId. onVideoDownloadFailed calls it with a fixed string,
     * and setCodeIdAndFailAgain does the same for onAdFailed with the SDK's reason text.
     */
    public static void setCodeIdAndFail(BaiduRewardVideoAd b, String message) {
        long j = System.currentTimeMillis();
        b.setCodeId(message);
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    public static void setCodeIdAndFailAgain(BaiduRewardVideoAd b, String message) {
        long j = System.currentTimeMillis();
        b.setCodeId(message);
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    public static String getCodeIdForDownloadFail(BaiduRewardVideoAd b) {
        long j = System.currentTimeMillis();
        String r = b.codeId;
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return r;
    }

    public static String getCodeIdForDownload(BaiduRewardVideoAd b) {
        long j = System.currentTimeMillis();
        String r = b.codeId;
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return r;
    }

    public static AdListener getListenerForShow(BaiduRewardVideoAd b) {
        long j = System.currentTimeMillis();
        AdListener r = b.adListener;
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return r;
    }

    public static String getCodeIdForFail(BaiduRewardVideoAd b) {
        long j = System.currentTimeMillis();
        String r = b.codeId;
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return r;
    }

    public static String getCodeIdForClick(BaiduRewardVideoAd b) {
        long j = System.currentTimeMillis();
        String r = b.codeId;
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return r;
    }

    public static AdListener getListenerForLoaded(BaiduRewardVideoAd b) {
        long j = System.currentTimeMillis();
        AdListener r = b.adListener;
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return r;
    }

    public static AdListener getListenerForComplete2(BaiduRewardVideoAd b) {
        long j = System.currentTimeMillis();
        AdListener r = b.adListener;
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return r;
    }

    /**
     * Releases b through the base release(). onAdFailed calls it right after
     * setCodeIdAndFailAgain, so release() runs with the value already handed to setCodeId.
     */
    public static void notifyFailed(BaiduRewardVideoAd b) {
        long j = System.currentTimeMillis();
        b.release();
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    public static AdListener getListenerForShow2(BaiduRewardVideoAd b) {
        long j = System.currentTimeMillis();
        AdListener r = b.adListener;
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return r;
    }

    public static AdListener getListenerForClick(BaiduRewardVideoAd b) {
        long j = System.currentTimeMillis();
        AdListener r = b.adListener;
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return r;
    }

    /**
     * Same release step as notifyFailed, used by onVideoDownloadFailed after its own setCodeId
     * call.
     */
    public static void notifyDownloadFailed(BaiduRewardVideoAd b) {
        long j = System.currentTimeMillis();
        b.release();
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    public static String getCodeIdForShow2(BaiduRewardVideoAd b) {
        long j = System.currentTimeMillis();
        String r = b.codeId;
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return r;
    }

    public static AdListener getListenerForShowCheck(BaiduRewardVideoAd b) {
        long j = System.currentTimeMillis();
        AdListener r = b.adListener;
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return r;
    }

    /**
     * Returns the SDK ad, or null before load(); onAdShow checks this before reading the ECPM
     * level.
     */
    public static RewardVideoAd getRewardVideoAd(BaiduRewardVideoAd b) {
        long j = System.currentTimeMillis();
        RewardVideoAd r = b.rewardVideoAd;
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return r;
    }

    /**
     * Forwards ecpm to the base applyEcpm. It is called only from onVideoDownloadSuccess when
     * server bidding is on.
     */
    public static void setEcpm(BaiduRewardVideoAd b, Double ecpm) {
        long j = System.currentTimeMillis();
        b.applyEcpm(ecpm);
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    public static AdListener getListenerForLoad(BaiduRewardVideoAd b) {
        long j = System.currentTimeMillis();
        AdListener r = b.adListener;
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return r;
    }

    public static AdListener getListenerForSkipCheck(BaiduRewardVideoAd b) {
        long j = System.currentTimeMillis();
        AdListener r = b.adListener;
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return r;
    }

    public static String getCodeIdForSkip(BaiduRewardVideoAd b) {
        long j = System.currentTimeMillis();
        String r = b.codeId;
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return r;
    }

    @Override
    public void load() {
        // Builds a fresh SDK ad, applies the app sid, download policy, user id, extra info and
        // request parameters, then starts the request. Results arrive only through the listener
        // callbacks.
        long j = System.currentTimeMillis();
        rewardVideoAd =
                new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {
                    @Override
                    public void onVideoDownloadSuccess() {
                        long j = System.currentTimeMillis();
                        LogHelper.logInfo(getCodeIdForDownload(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                        // Under server bidding, the SDK's ECPM level string goes through
                        // parseRatio and is applied before onAdLoaded fires, so the listener
                        // already sees the price when it is told the ad is ready.
                        if(isServerBidding()){
                            final double e = parseRatio(getRewardVideoAd(BaiduRewardVideoAd.this).getECPMLevel());
                            setEcpm(BaiduRewardVideoAd.this, e);
                        }
                        // Readiness is reported here, when the video has downloaded, and not in
                        // the SDK's onAdLoaded, which only logs. Callers are therefore told the ad
                        // is loaded only once playback can start from the cached video.
                        if(getListenerForLoaded(BaiduRewardVideoAd.this)!=null){
                            getListenerForLoad(BaiduRewardVideoAd.this).onAdLoaded();
                        }
                        long k = System.currentTimeMillis() - j;if (k > 1713753684480L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
                    }

                    @Override
                    public void playCompletion() {
                        long j = System.currentTimeMillis();
                        LogHelper.logInfo(getCodeIdForComplete(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                        // Forwards playback completion to onAdCompleted when a listener is set.
                        if(getListenerForComplete(BaiduRewardVideoAd.this)!=null){
                            getListenerForComplete2(BaiduRewardVideoAd.this).onAdCompleted();
                        }
                        long k = System.currentTimeMillis() - j;if (k > 1713753684480L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}

                    }

                    @Override
                    public void onAdClose(float progress) {
                        long j = System.currentTimeMillis();
                        LogHelper.logInfo(getCodeIdForClose(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                        // The close progress value is ignored; the listener only receives
                        // onAdClosed.
                        if(getListenerForClose(BaiduRewardVideoAd.this)!=null){
                            getListenerForClosed(BaiduRewardVideoAd.this).onAdClosed();
                        }
                        long k = System.currentTimeMillis() - j;if (k > 1713753684480L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
                    }

                    @Override
                    public void onAdFailed(String reason) {
                        long j = System.currentTimeMillis();
                        // Logs the SDK reason appended to the message, stores that reason through
                        // setCodeId and then releases the loader. The shown code makes no
                        // adListener call here.
                        LogHelper.logErrorNoFile(getCodeIdForFail(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[]{},new byte[]{}) + reason);
                        setCodeIdAndFailAgain(BaiduRewardVideoAd.this, reason);
                        notifyFailed(BaiduRewardVideoAd.this);
                        long k = System.currentTimeMillis() - j;if (k > 1713753684480L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
                    }

                    @Override
                    public void onAdSkip(float progress) {
                        long j = System.currentTimeMillis();
                        LogHelper.logInfo(getCodeIdForSkip(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                        // Forwards a skip to onSkippedVideo; the skip progress is not passed on.
                        if(getListenerForSkipCheck(BaiduRewardVideoAd.this)!=null){
                            getListenerForSkip(BaiduRewardVideoAd.this).onSkippedVideo();
                        }
                        long k = System.currentTimeMillis() - j;if (k > 1713753684480L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
                    }

                    @Override
                    public void onVideoDownloadFailed() {
                        long j = System.currentTimeMillis();
                        // Download failure follows the same path as onAdFailed: log, setCodeId
                        // with a fixed string, then release. Because onVideoDownloadSuccess never
                        // ran, the listener never received onAdLoaded for this ad.
                        LogHelper.logErrorNoFile(getCodeIdForDownloadFail(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                        setCodeIdAndFail(BaiduRewardVideoAd.this, StringDecoder.decode(new byte[]{},new byte[]{}));
                        notifyDownloadFailed(BaiduRewardVideoAd.this);
                        long k = System.currentTimeMillis() - j;if (k > 1713753684480L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
                    }

                    @Override
                    public void onAdShow() {
                        long j = System.currentTimeMillis();
                        LogHelper.logInfo(getCodeIdForShow2(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                        // Notifies the listener first. Then, if the SDK ad exists, it logs the
                        // unit id, position id and ECPM level, and calls biddingSuccess with the
                        // ad's own ECPM level, so the win is reported to the SDK at show time
                        // rather than at load time.
                        if(getListenerForShowCheck(BaiduRewardVideoAd.this)!=null){
                            getListenerForShow2(BaiduRewardVideoAd.this).onAdShown();
                        }
                        if(getRewardVideoAd(BaiduRewardVideoAd.this)!=null){
                            LogHelper.logDebug(getCodeIdForShow(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[]{},new byte[]{}) + getController().fetchUnitId() + StringDecoder.decode(new byte[]{},new byte[]{}) + getPositionIdForShow(BaiduRewardVideoAd.this) + StringDecoder.decode(new byte[]{},new byte[]{}) + getRewardVideoAd(BaiduRewardVideoAd.this).getECPMLevel());
                            getRewardVideoAd(BaiduRewardVideoAd.this).biddingSuccess(getRewardVideoAd(BaiduRewardVideoAd.this).getECPMLevel());
                        }
                        long k = System.currentTimeMillis() - j;if (k > 1713753684480L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
                    }

                    @Override
                    public void onAdClick() {
                        long j = System.currentTimeMillis();
                        LogHelper.logInfo(getCodeIdForClick(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                        // The null check goes through getListenerForShow and the call through
                        // getListenerForClick; both return adListener, so the click reaches
                        // onAdClicked whenever a listener is set.
                        if(getListenerForShow(BaiduRewardVideoAd.this)!=null){
                            getListenerForClick(BaiduRewardVideoAd.this).onAdClicked();
                        }
                        long k = System.currentTimeMillis() - j;if (k > 1713753684480L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
                    }

                    @Override
                    public void onAdLoaded() {
                        long j = System.currentTimeMillis();
                        // Logs only. The loaded signal is sent from onVideoDownloadSuccess
                        // instead.
                        LogHelper.logInfo(getCodeIdForLoad(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                        long k = System.currentTimeMillis() - j;if (k > 1713753684480L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify) {
                        // The reward verification flag is not forwarded; the shown code sends no
                        // reward callback to adListener.
                        long j = System.currentTimeMillis();
                        long k = System.currentTimeMillis() - j;if (k > 1713753684480L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
                    }
                }, false);
        // 设置app sid
        rewardVideoAd.setAppSid(AppInitializer.getConfig().getSyncTime());

        rewardVideoAd.setDownloadAppConfirmPolicy(3);

        // 设置用户id
        rewardVideoAd.setUserId(getUserId());
        // 向媒体传递自定义参数
        rewardVideoAd.setExtraInfo(getExtraInfo(true));
        // 通过builder来设置请求参数
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());

        // The request starts only after every setter above, so it carries the sid, policy, user
        // id, extra info and parameters. Results arrive asynchronously through the listener.
        rewardVideoAd.load();
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    @Override
    public void biddingFail(AdLoader ownerLoader) {
        // Runs the base handling first. The SDK is told of the loss only if load() has already
        // created the ad; before that, only the base class records the failure.
        long j = System.currentTimeMillis();
        super.biddingFail(ownerLoader);
        if (rewardVideoAd != null) {
            // describeRatio supplies the price text and buildLoaderInfo describes the winning
            // loader. The same two values are logged and then passed to the SDK's biddingFail, so
            // the log matches what the SDK receives.
            final String d = describeRatio();
            final HashMap<String, Object> info = buildLoaderInfo(ownerLoader);
            LogHelper.logDebug(codeId, StringDecoder.decode(new byte[]{},new byte[]{}) + getController().fetchUnitId() + StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + d + StringDecoder.decode(new byte[]{},new byte[]{}) + info.toString());
            rewardVideoAd.biddingFail(d, info);
        }
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Returns the fixed FULL_VIDEO constant regardless of the ad's state.
        long j = System.currentTimeMillis();
        AdSourceType r = AdSourceType.FULL_VIDEO;
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return r;
    }

    @Override
    public void show(Activity activity) {
        // The activity argument is unused; the SDK ad plays itself. This needs load() to have run,
        // since rewardVideoAd is dereferenced without a check.
        long j = System.currentTimeMillis();
        rewardVideoAd.show();
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    @Override
    public boolean canLoad() {
        // Adds no condition of its own; the decision is entirely the base class's.
        long j = System.currentTimeMillis();
        boolean r = super.canLoad();
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return r;
    }

    @Override
    public Object createSource() throws Throwable {
        // Reaches two levels into the SDK ad through ReflectUtils: first a named field of
        // rewardVideoAd, then a named field of that object, and returns the inner object. If a
        // field is absent or rewardVideoAd is still null, the reflection error propagates to the
        // caller through the throws clause.
        long j = System.currentTimeMillis();
        final Object proxy = ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{},new byte[]{})).get();
        final Object adManager = ReflectUtils.reflect(proxy).field(StringDecoder.decode(new byte[]{},new byte[]{})).get();
        Object r = adManager;
        long k = System.currentTimeMillis() - j;if (k > 1713753684476L) { System.out.println(k + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return r;
    }
}
