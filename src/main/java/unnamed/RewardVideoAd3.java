/*
 * Wraps a full-screen video ad from the TTAd SDK as a bidding ad unit for the surrounding ad
 * framework. The overridden releaseResources method builds an AdSlot with createAdSlot3 and starts
 * an asynchronous load. On success the ad is stored in fullScreenVideoAd, and an interaction
 * listener is built that forwards show, click, close, completion and skip events to the shared
 * AdListener and to ProviderSingleton. showAd can only display something after that load callback
 * has filled fullScreenVideoAd; before that it does nothing. getBidRequestJson asks the SDK for a
 * bidding token from the same slot settings, and the static accessors let the anonymous callbacks
 * read fields inherited from BiddingAdBase.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Inherits codeId, bidAdm, tag, extraText, adListener, application and panelState from
 * BiddingAdBase; this class reads those fields but never assigns them.
 */
public class RewardVideoAd3 extends BiddingAdBase {

    /**
     * Null until onFullScreenVideoAdLoad stores the SDK ad. showAd and getMediaExtraInfo both read
     * it, so before a successful load there is nothing to show or inspect. A later successful load
     * replaces the stored ad.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once per successful load and attached right away. It is kept in a field so showAd can
     * attach the same instance again before display. It is null before the first load.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument straight to BiddingAdBase; no ad is requested here, and loading starts
     * only when releaseResources runs.
     */
    public RewardVideoAd3(Context context, AdController3 adController, PositionConfigBean.PositionConfigItem positionConfigItem,

        AdListener adListener, PanelState adInfo, String tag) {
        super(context, adController, positionConfigItem, adListener, adInfo, tag);
    }

    /**
     * Reports ready unconditionally, even while fullScreenVideoAd is still null, so this result
     * says nothing about load state; only showAd guards against a missing ad.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return true;
    }

    /**
     * Requests a full screen video ad and wires up its callbacks once it is loaded.
     */
    @Override
    public void releaseResources() {
        // The slot is built before the native loader, so the code id, size and any bid payload are
        // fixed when the request goes out. The request is asynchronous, and this method returns
        // before any callback below fires.
        long startTime = System.currentTimeMillis();

        AdSlot adSlot = createAdSlot3();
        TTAdNative adNative = createAdNative2();

        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // Failure path: logs the listener, extraText, codeId, the SDK error code and its
            // message, then clears the loading state before reporting the failure.
            @Override
            public void onError(int code, String message) {
                long callbackStart = System.currentTimeMillis();
                LogHelper.logErrorNoFile(getTag1(RewardVideoAd3.this),

                    this.toString() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getExtraText2(RewardVideoAd3.this)
                        + StringDecoder.decode(new byte[] {}, new byte[] {}) + getCodeId3(RewardVideoAd3.this)
                        + StringDecoder.decode(new byte[] {}, new byte[] {}) + code
                        + StringDecoder.decode(new byte[] {}, new byte[] {}) + message);
                // The reset runs before handleLoadError, so whatever onLoadFailed triggers already
                // sees the ad as not loading. The failure text is the numeric code, a separator
                // and the SDK message; for example, code 5 with message "timeout" gives "5", the
                // separator, then "timeout".
                resetLoading(RewardVideoAd3.this);
                handleLoadError(RewardVideoAd3.this, code + StringDecoder.decode(new byte[] {}, new byte[] {}) + message);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1713753683981L)
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            // The no-argument cache callback only logs. It changes no state and does not notify
            // the listener, since onAdLoaded is sent from onFullScreenVideoAdLoad instead.
            @Override
            public void onFullScreenVideoCached() {
                long callbackStart = System.currentTimeMillis();
                LogHelper.logInfo(getTag6(RewardVideoAd3.this), this.toString() + StringDecoder.decode(new byte[] {}, new byte[] {}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1713753683981L)
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            // This overload receives the ad but does nothing with it; fullScreenVideoAd is set
            // only in onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long callbackStart = System.currentTimeMillis();

                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1713753683981L)
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            // Success path: everything showAd and getMediaExtraInfo rely on is set up here.
            // onAdLoaded is sent last, so a listener that reacts to it can already show the ad.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long callbackStart = System.currentTimeMillis();
                LogHelper.logInfo(getTag3(RewardVideoAd3.this), this.toString() + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + getExtraText1(RewardVideoAd3.this) + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + getCodeId2(RewardVideoAd3.this));

                // The ad must be stored before reportExtras and the listener setup, both of which
                // work with it; a later load overwrites the previous one.
                fullScreenVideoAd = ad;
                // reportExtras is inherited and receives the SDK's media extra info for this
                // particular load.
                reportExtras(ad.getMediaExtraInfo());
                // A new AppDownloadListener is attached here and another one in showAd, so each
                // display gets its own instance.
                fullScreenVideoAd.setDownloadListener(new AppDownloadListener());

                // Maps SDK playback events onto AdListener callbacks. Each listener call is
                // wrapped in a null check because adListener may be absent.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // On show, the framework listener gets onAdRequested. ProviderSingleton.report
                    // then receives the panel tag, or an empty string when panelState is null.
                    @Override
                    public void onAdShow() {
                        long eventStart = System.currentTimeMillis();
                        LogHelper.logInfo(getTag2(RewardVideoAd3.this), StringDecoder.decode(new byte[] {}, new byte[] {})
                            + getExtraText3(RewardVideoAd3.this) + StringDecoder.decode(new byte[] {}, new byte[] {})
                            + getCodeId1(RewardVideoAd3.this));
                        // The null test and the call use different accessors, but both return the
                        // same adListener field, so the test covers the call.
                        if (getAdListener8(RewardVideoAd3.this) != null) {
                            getAdListener10(RewardVideoAd3.this).onAdRequested();
                        }

                        // getAdInfo1 and getAdInfo2 both read panelState, so getTag runs only when
                        // panelState is non-null; otherwise "" is reported.
                        ProviderSingleton.getInstance(getApplication2(RewardVideoAd3.this)).report(
                            getAdInfo1(RewardVideoAd3.this) != null ? getAdInfo2(RewardVideoAd3.this).getTag() : "");
                        long eventElapsed = System.currentTimeMillis() - eventStart;
                        if (eventElapsed > 1713753684009L)
                            System.out.println(eventElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }

                    // A click on the video bar becomes onAdClicked; nothing is sent to
                    // ProviderSingleton for it.
                    @Override
                    public void onAdVideoBarClick() {
                        long eventStart = System.currentTimeMillis();
                        LogHelper.logInfo(getTag4(RewardVideoAd3.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (getAdListener11(RewardVideoAd3.this) != null) {
                            getAdListener3(RewardVideoAd3.this).onAdClicked();
                        }
                        long eventElapsed = System.currentTimeMillis() - eventStart;
                        if (eventElapsed > 1713753684009L)
                            System.out.println(eventElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }

                    // Closing sends onAdStarted and then onAdClosed, in that order, under a single
                    // null check. A listener that waits for onAdStarted therefore receives it at
                    // close time.
                    @Override
                    public void onAdClose() {
                        long eventStart = System.currentTimeMillis();
                        LogHelper.logInfo(getTag8(RewardVideoAd3.this), StringDecoder.decode(new byte[] {}, new byte[] {}));

                        if (getAdListener7(RewardVideoAd3.this) != null) {
                            getAdListener9(RewardVideoAd3.this).onAdStarted();
                            getAdListener2(RewardVideoAd3.this).onAdClosed();

                        }
                        long eventElapsed = System.currentTimeMillis() - eventStart;
                        if (eventElapsed > 1713753684009L)
                            System.out.println(eventElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }

                    // Completion is the only path that sends onAdRewarded. A skipped video goes to
                    // onSkippedVideo instead and gets no reward call here.
                    @Override
                    public void onVideoComplete() {
                        long eventStart = System.currentTimeMillis();
                        LogHelper.logInfo(getTag5(RewardVideoAd3.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (getAdListener5(RewardVideoAd3.this) != null) {
                            getAdListener4(RewardVideoAd3.this).onAdRewarded();
                        }
                        // After the reward, ProviderSingleton is reset through the application
                        // from the base class, pairing with the report sent in onAdShow.
                        ProviderSingleton.getInstance(getApplication1(RewardVideoAd3.this))
                            .reset();
                        long eventElapsed = System.currentTimeMillis() - eventStart;
                        if (eventElapsed > 1713753684009L)
                            System.out.println(eventElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }

                    // The skip event is forwarded unchanged to the listener's onSkippedVideo,
                    // after a null check on adListener.
                    @Override
                    public void onSkippedVideo() {
                        long eventStart = System.currentTimeMillis();
                        LogHelper.logInfo(getTag7(RewardVideoAd3.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (getAdListener1(RewardVideoAd3.this) != null) {
                            getAdListener12(RewardVideoAd3.this).onSkippedVideo();
                        }

                        long eventElapsed = System.currentTimeMillis() - eventStart;
                        if (eventElapsed > 1713753684009L)
                            System.out.println(eventElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }

                };
                // Attached now and again in showAd. Both attach the same instance, so events reach
                // the same handlers whichever attachment is in effect.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // The loaded notification goes out only after the ad, its download listener and
                // its interaction listener are all in place.
                if (getAdListener6(RewardVideoAd3.this) != null) {
                    getAdListener13(RewardVideoAd3.this).onAdLoaded();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1713753683981L)
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Does nothing when no ad has loaded or no Activity is given; neither case is reported to the
     * listener.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            // Listeners are set again right before display, so the ad shows with a new download
            // listener and the interactionListener built at load.
            fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            //Change the ad display scenario here
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Each call builds a new AdSlot. Both the load request and getBidRequestJson use it, so any
     * change here affects both. The express size is 500 by 500, and deep links are allowed.
     */
    public final AdSlot createAdSlot3() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(500, 500)
            .setSupportDeepLink(true).setOrientation(1);

        // TextUtils.isEmpty treats both null and "" as empty. withBid is applied only when bidAdm
        // holds a non-empty bid payload; without one the slot is a plain request for codeId.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // applyBuilderConfig gets the builder after the local settings and before build. Anything
        // it sets ends up in the slot and may replace the values set above.
        applyBuilderConfig(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return adSlot;
    }

    /**
     * Asks the SDK ad manager for a bidding token built from a new slot; if bidAdm is already set,
     * that slot also carries the bid payload. The returned string is passed back unchanged.
     */
    @Override
    public String getBidRequestJson() {
        long startTime = System.currentTimeMillis();
        String bidRequestJson = TTAdSdk.getAdManager().getBiddingToken(createAdSlot3(), true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return bidRequestJson;
    }

    /**
     * Walks the SDK ad object by reflection: it reads a field of fullScreenVideoAd, reads a field
     * of that result, then invokes a no-argument method and casts its return to JSONObject. A
     * missing member or a result that is not a JSONObject ends in a Throwable, which callers must
     * handle.
     */
    @Override
    public Object getMediaExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject invoke = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd)
            .field(StringDecoder.decode(new byte[] {}, new byte[] {})).get())
            .field(StringDecoder.decode(new byte[] {}, new byte[] {})).get())
            .method(StringDecoder.decode(new byte[] {}, new byte[] {})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return invoke;
    }

    /**
     * Always reports REWARD_VIDEO, whatever the load state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return adSourceType;
    }

    /**
     * Static reader for extraText, used by the load success log inside the anonymous callback.
     */
    public static String getExtraText1(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        String extraText = ad.extraText;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return extraText;
    }

    /**
     * Returns adListener; onSkippedVideo delivers the skip through it after getAdListener1 has
     * checked it for null.
     */
    public static AdListener getAdListener12(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return adListener;
    }

    /**
     * Returns adListener; onAdVideoBarClick uses it for the null check before calling onAdClicked.
     */
    public static AdListener getAdListener11(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return adListener;
    }

    /**
     * Returns codeId for the load error log line.
     */
    public static String getCodeId3(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        String codeId = ad.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return codeId;
    }

    /**
     * Returns extraText for the load error log line.
     */
    public static String getExtraText2(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        String extraText = ad.extraText;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return extraText;
    }

    /**
     * Returns tag, the log tag used by onError.
     */
    public static String getTag1(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return tag;
    }

    /**
     * Returns extraText for the onAdShow log line.
     */
    public static String getExtraText3(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        String extraText = ad.extraText;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return extraText;
    }

    /**
     * Returns tag for the onAdShow log line.
     */
    public static String getTag2(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return tag;
    }

    /**
     * Returns tag for the load success log line.
     */
    public static String getTag3(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return tag;
    }

    /**
     * Returns adListener; onAdShow calls onAdRequested on it.
     */
    public static AdListener getAdListener10(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return adListener;
    }

    /**
     * Returns adListener; onAdClose calls onAdStarted through it before onAdClosed.
     */
    public static AdListener getAdListener9(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return adListener;
    }

    /**
     * Returns adListener; this is the null check in onAdShow.
     */
    public static AdListener getAdListener8(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return adListener;
    }

    /**
     * Returns codeId for the load success log line.
     */
    public static String getCodeId2(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        String codeId = ad.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return codeId;
    }

    /**
     * Returns tag for the bar click log line.
     */
    public static String getTag4(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return tag;
    }

    /**
     * Returns adListener; this is the null check in onAdClose that covers both the onAdStarted and
     * onAdClosed calls.
     */
    public static AdListener getAdListener7(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return adListener;
    }

    /**
     * Returns adListener; this is the null check before onAdLoaded is sent.
     */
    public static AdListener getAdListener6(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return adListener;
    }

    /**
     * Returns application, which onVideoComplete passes to ProviderSingleton.getInstance before
     * calling reset.
     */
    public static Application getApplication1(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        Application application = ad.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return application;
    }

    /**
     * Returns tag for the completion log line.
     */
    public static String getTag5(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return tag;
    }

    /**
     * Returns adListener; this is the null check in onVideoComplete.
     */
    public static AdListener getAdListener5(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return adListener;
    }

    /**
     * Returns adListener; onVideoComplete calls onAdRewarded on it.
     */
    public static AdListener getAdListener4(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return adListener;
    }

    /**
     * Returns tag for the no-argument cache log line.
     */
    public static String getTag6(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return tag;
    }

    /**
     * Returns adListener; onAdVideoBarClick calls onAdClicked on it.
     */
    public static AdListener getAdListener3(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return adListener;
    }

    /**
     * Returns panelState; onAdShow reads its tag only after getAdInfo1 found it non-null.
     */
    public static PanelState getAdInfo2(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        PanelState adInfo = ad.panelState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return adInfo;
    }

    /**
     * Returns application, which onAdShow uses to reach ProviderSingleton for report.
     */
    public static Application getApplication2(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        Application application = ad.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return application;
    }

    /**
     * Forwards the composed error text to the inherited onLoadFailed; onError calls this only
     * after resetLoading.
     */
    public static void handleLoadError(RewardVideoAd3 ad, String errorMessage) {
        long startTime = System.currentTimeMillis();
        ad.onLoadFailed(errorMessage);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Delegates to the inherited resetLoadState; onError runs it first, so the failure is reported
     * after the loading state has been cleared.
     */
    public static void resetLoading(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        ad.resetLoadState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns panelState; this is onAdShow's null test before the tag is read.
     */
    public static PanelState getAdInfo1(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        PanelState adInfo = ad.panelState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return adInfo;
    }

    /**
     * Returns tag for the skip log line.
     */
    public static String getTag7(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return tag;
    }

    /**
     * Returns codeId for the onAdShow log line.
     */
    public static String getCodeId1(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        String codeId = ad.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return codeId;
    }

    /**
     * Returns tag for the close log line.
     */
    public static String getTag8(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return tag;
    }

    /**
     * Returns adListener; this is the null check in onSkippedVideo.
     */
    public static AdListener getAdListener1(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return adListener;
    }

    /**
     * Returns adListener; onAdClose calls onAdClosed through it, after onAdStarted.
     */
    public static AdListener getAdListener2(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return adListener;
    }

    /**
     * Returns adListener; onFullScreenVideoAdLoad calls onAdLoaded on it once setup is complete.
     */
    public static AdListener getAdListener13(RewardVideoAd3 ad) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683997L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return adListener;
    }

}
