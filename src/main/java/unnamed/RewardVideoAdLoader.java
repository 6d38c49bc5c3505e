/*
 * Loads, shows and reports one reward video ad through the openadsdk TTAdNative API, as a bidding
 * ad source. releaseResources starts the load. Its RewardVideoAdListener stores the loaded
 * TTRewardVideoAd and builds the RewardAdInteractionListener, which showAd sets again before
 * displaying the ad in an Activity. Show, click, reward, skip, error and close events go to the
 * inherited adListener and are recorded in positionSettings, ActivityAdTracker and
 * ProviderSingleton. The state shared across these calls is rewardVideoAd, interactionListener,
 * cacheKey with trackingKeys, and callbackFired, which lets only one completion through. Static
 * accessors read inherited fields for the anonymous callbacks, and many differently named
 * accessors return the same field.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Holds the state of a single load-and-show cycle. The fields are public and are written from SDK
 * callbacks, so the load callback must run before showAd or getExtraInfo3 can use rewardVideoAd.
 */
public class RewardVideoAdLoader extends BiddingAdBase {
    /**
     * Stays null until onRewardVideoAdLoad stores the loaded ad. While it is null, showAd does
     * nothing and getExtraInfo3 has nothing to reflect into.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Built once per successful load and kept here so that showAd can set it on the ad again right
     * before showing.
     */
    public TTRewardVideoAd.RewardAdInteractionListener interactionListener;

    /**
     * Key under which showAd registers trackingKeys with ActivityAdTracker, and which onAdShow and
     * onVideoError pass to releaseKey.
     */
    public String cacheKey;
    public ArrayList<String> trackingKeys;
    /**
     * Guards the completion callback. compareAndSet(false, true) in onRewardArrived lets exactly
     * one onAdCompleted through for this loader, whichever reward branch arrives first. Nothing in
     * this class sets it back to false.
     */
    public final AtomicBoolean callbackFired = new AtomicBoolean(false);

    public RewardVideoAdLoader(Context context, AdController3 adController,
                               PositionConfigBean.PositionConfigItem configItem,
                               AdListener adListener, PanelState panelState, String placeId) {
        super(context, adController, configItem, adListener, panelState, placeId);

        // Joins a decoded prefix, the position type and this object's hashCode(). Two loaders for
        // the same position type therefore get different keys whenever their hash codes differ.
        cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPositionType() + hashCode();
        trackingKeys = new ArrayList<>();
        // The list starts with one decoded entry and is handed to ActivityAdTracker.putKeywords in
        // showAd.
        trackingKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isReady() {
        // Elapsed-time pattern used throughout the class: the clock is read before and after the
        // body, and the difference is printed with a decoded suffix only when it exceeds a fixed
        // threshold. Here the body is empty, so the difference is just the cost of two clock
        // reads.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reports ready on every call without looking at rewardVideoAd. Only showAd's own null
        // check keeps a show from running before a load has finished.
        return true;
    }

    @Override
    public void releaseResources() {
        long currentTimeMillis = System.currentTimeMillis();
        // Starts an asynchronous load using the slot from createAdSlot. Results arrive later
        // through the listener below, so this method returns before rewardVideoAd or
        // interactionListener is set.
        TTAdNative adNative = createAdNative2();
        adNative.loadRewardVideoAd(createAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the failure with the placement, request value, SDK error code and message,
                // joined by decoded separators.
                LogHelper.logErrorNoFile(
                        getAdTitle(RewardVideoAdLoader.this),
                        RewardVideoAdLoader.this.getClass().getSimpleName() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPlacementName(RewardVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestId(RewardVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);

                // The base load state is reset first, so the reset has already happened by the
                // time reportLoadError runs.
                resetState(RewardVideoAdLoader.this);
                // The error text is the code, a decoded separator, then the message. For example,
                // code 40001 with message "no fill" becomes 40001, the separator, then no fill.
                reportLoadState(RewardVideoAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed1 = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed1 > 1713753683989L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the success with placementValue and requestValue under adValue as tag.
                LogHelper.logInfo(getAdTag(RewardVideoAdLoader.this),
                        RewardVideoAdLoader.this.getClass().getSimpleName() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(RewardVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestToken(RewardVideoAdLoader.this));

                // Stored before any listener is built, because the interaction callbacks read
                // rewardVideoAd; onVideoError checks its expiration.
                rewardVideoAd = ttRewardVideoAd;
                // Hands the ad's media extra info to reportExtras, and sets a download listener,
                // before any load notification goes out.
                reportExtras(rewardVideoAd.getMediaExtraInfo());
                rewardVideoAd.setDownloadListener(new AppDownloadListener());

                // Each callback below forwards to adListener only after a null check. The check
                // and the call use different accessors, but both return the same adListener field.
                interactionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogHelper.logInfo(getAdPlacementTag(RewardVideoAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacement(RewardVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestKey(RewardVideoAdLoader.this)
                        );

                        // Releases the keys that showAd registered under cacheKey. The boolean
                        // result goes straight to setVisible2 on positionSettings.
                        boolean isFirstShow = ActivityAdTracker.getInstance().releaseKey(cacheKey);
                        getTracker(RewardVideoAdLoader.this).setVisible2(isFirstShow);
                        // Records this position's legacy name as seen under a decoded category.
                        // The returned flag goes to setVisible on the same positionSettings
                        // object, because getTracker and getRewardTracker both return
                        // positionSettings.
                        boolean isAlreadyShown = ActivityAdTracker.getInstance().addSeenItem(
                                StringDecoder.decode(new byte[]{}, new byte[]{}), getReportTracker(RewardVideoAdLoader.this).getLegacyAdPosName()
                        );
                        getRewardTracker(RewardVideoAdLoader.this).setVisible(isAlreadyShown);

                        // onAdRequested is called on the show event, after both tracker flags have
                        // been set.
                        if (getAdListener(RewardVideoAdLoader.this) != null) {
                            getVideoListener(RewardVideoAdLoader.this).onAdRequested();
                        }

                        // Reports the panelState tag, or an empty string when panelState is null.
                        ProviderSingleton.getInstance(getContextApp(RewardVideoAdLoader.this)).report(
                                getRewardConfig(RewardVideoAdLoader.this) != null ? getCallback(RewardVideoAdLoader.this).getTag() : "");
                        long elapsed2 = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed2 > 1713753684011L) {
                            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogHelper.logInfo(getAdUnitName(RewardVideoAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // On a click, the local-storage flag is taken from
                        // ActivityAdTracker.isSameSize before the listener's onAdClicked runs.
                        if (getAdChannel(RewardVideoAdLoader.this) != null) {
                            getStatsTracker(RewardVideoAdLoader.this).setUseLocalStgFlag(ActivityAdTracker.getInstance().isSameSize());
                            getClickListener(RewardVideoAdLoader.this).onAdClicked();
                        }
                        long elapsed3 = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed3 > 1713753684011L) {
                            System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogHelper.logInfo(getAdId(RewardVideoAdLoader.this),
                                RewardVideoAdLoader.this.getClass().getSimpleName() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // Video completion maps to onAdRewarded. The ProviderSingleton reset below
                        // runs whether or not a listener is attached.
                        if (getCloseListener(RewardVideoAdLoader.this) != null) {
                            getErrorListener(RewardVideoAdLoader.this).onAdRewarded();
                        }

                        ProviderSingleton.getInstance(getAppContext(RewardVideoAdLoader.this)).reset();
                        long elapsed4 = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed4 > 1713753684011L) {
                            System.out.println(elapsed4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError() {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Releases the show-time keys so that a failed playback does not leave
                        // them registered in ActivityAdTracker.
                        ActivityAdTracker.getInstance().releaseKey(cacheKey);
                        LogHelper.logInfo(getAdUnit(RewardVideoAdLoader.this),
                                RewardVideoAdLoader.this.getClass().getSimpleName() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPlacementKey(RewardVideoAdLoader.this)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getVideoErrorKey(RewardVideoAdLoader.this));

                        ProviderSingleton.getInstance(getApplicationContext(RewardVideoAdLoader.this)).reset();
                        // The ad counts as expired only if it exists and the current time is past
                        // its expiration timestamp. For example, with a timestamp of 1000 and the
                        // clock at 1001, the decoded expiry suffix is appended to the message; at
                        // 999 nothing is appended.
                        boolean isExpired = (rewardVideoAd != null && System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp());
                        // A show error is reported first; then the reward failure goes out with
                        // code -500 through notifyRewardFailure.
                        notifyFailure(RewardVideoAdLoader.this,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + (isExpired ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
                        notifyRewardFailure(RewardVideoAdLoader.this, -500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed5 = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed5 > 1713753684011L) {
                            System.out.println(elapsed5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        // A skip is forwarded only to a present adListener; no tracker or
                        // singleton state changes.
                        if (getSkipDelegate(RewardVideoAdLoader.this) != null) {
                            getRewardListener(RewardVideoAdLoader.this).onSkippedVideo();
                        }
                        long elapsed6 = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed6 > 1713753684011L) {
                            System.out.println(elapsed6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean isVerified, int rewardCnt, String rewardName, int errorCode, String errorMsg) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Only logs the verify flag. All reward handling happens in
                        // onRewardArrived.
                        LogHelper.logDebug(getVerifyTag(RewardVideoAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + isVerified);
                        long elapsed7 = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed7 > 1713753684011L) {
                            System.out.println(elapsed7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isVerified, int rewardType, Bundle extraInfo) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Reads the error code, error message, reward name, amount and price from
                        // extraInfo by decoded keys. For absent keys Bundle returns 0, null or 0f.
                        int code = extraInfo.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String message = extraInfo.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String rewardName = extraInfo.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int rewardValue = extraInfo.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        float rewardPrice = extraInfo.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // Logs the flag, type, name, amount and price before any branching.
                        LogHelper.logInfo(getAdSource(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + isVerified + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardName +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardPrice);

                        // There are three branches. An unverified reward logs a warning and
                        // removes a RecordEntry built from code and message from the listener cast
                        // to AdEventSource. A verified reward of type 0, or of any other type,
                        // calls onAdCompleted.
                        if (!isVerified) {
                            LogHelper.logWarn(getAdName(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                            if (getRewardDelegate(RewardVideoAdLoader.this) != null) {
                                ((AdEventSource) getCompleteListener(RewardVideoAdLoader.this)).removeHandler(new RecordEntry(code, message));
                            }
                        } else if (rewardType == 0) {
                            LogHelper.logDebug(getAdKey(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardName +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardValue);

                            // The null check runs before compareAndSet, so a call with no listener
                            // leaves the flag unset. Otherwise the first reward wins: if a type-0
                            // reward arrives and then a type-1 one, the first sets callbackFired
                            // to true and the second finds it true and skips.
                            if (getOnClickDelegate(RewardVideoAdLoader.this) != null && callbackFired.compareAndSet(false, true)) {
                                getRewardHandler(RewardVideoAdLoader.this).onAdCompleted();
                            }
                        } else {
                            // Shares callbackFired with the type-0 branch, so across both branches
                            // at most one onAdCompleted fires per loader.
                            if (getSkipListener(RewardVideoAdLoader.this) != null && callbackFired.compareAndSet(false, true)) {
                                getRewardCallbackDelegate(RewardVideoAdLoader.this).onAdCompleted();
                            }
                        }
                        long elapsed8 = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed8 > 1713753684011L) {
                            System.out.println(elapsed8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogHelper.logInfo(getAdSlot(RewardVideoAdLoader.this),
                                RewardVideoAdLoader.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // On close the order is onAdStarted, then the storage flag from
                        // isSameSize, then onAdClosed. All three are skipped when adListener is
                        // null.
                        if (getAdDelegate(RewardVideoAdLoader.this) != null) {
                            getRewardAdListener(RewardVideoAdLoader.this).onAdStarted();
                            getEventTracker(RewardVideoAdLoader.this).setUseLocalStgFlag(ActivityAdTracker.getInstance().isSameSize());
                            getCloseCallback(RewardVideoAdLoader.this).onAdClosed();
                        }
                        long elapsed9 = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed9 > 1713753684011L) {
                            System.out.println(elapsed9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Set here and again in showAd, so the ad carries this listener when it is shown.
                rewardVideoAd.setRewardAdInteractionListener(interactionListener);

                // onAdLoaded fires last, after rewardVideoAd and interactionListener are in place.
                // A listener that calls showAd from inside it finds both already set.
                if (getLoadListener(RewardVideoAdLoader.this) != null) {
                    getAdCallback(RewardVideoAdLoader.this).onAdLoaded();
                }
                long elapsed10 = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed10 > 1713753683989L) {
                    System.out.println(elapsed10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoCached() {
                // Cache events only run the timing check. Readiness for this class comes from
                // onRewardVideoAdLoad.
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713753683989L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713753683989L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Measures only the call that starts the load, not the load itself.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Skips silently when no ad has loaded or activity is null; no error is reported in that
        // case.
        if (rewardVideoAd != null && activity != null) {
            // Sets the listener again before showing, then registers trackingKeys under cacheKey
            // so that onAdShow and onVideoError have keys to release.
            rewardVideoAd.setRewardAdInteractionListener(interactionListener);
            ActivityAdTracker.getInstance().putKeywords(cacheKey, trackingKeys);
            rewardVideoAd.showRewardVideoAd(activity);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidRequestJson() {
        long currentTimeMillis = System.currentTimeMillis();
        int adType = 7;
        // Returns the bidding token from the SDK's ad manager exactly as received. The slot comes
        // from createAdSlot, alongside true and the ad type number above.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, adType);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public Object getExtraInfo3() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Walks two levels of fields inside the loaded ad by reflection, then calls a method on
        // the inner object and casts its result to JSONObject. Any step that fails throws out of
        // this method, as its throws clause allows. A result of another type raises
        // ClassCastException.
        Object outer = ReflectUtils.reflect(rewardVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object inner = ReflectUtils.reflect(outer).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject json = (JSONObject) ReflectUtils.reflect(inner).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Returns adValue, which is used as the log tag for a successful load.
     */
    public static String getAdTag(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adValue = rewardVideoAdLoader.adValue;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adValue;
    }

    /**
     * Forwards to reportLoadError. onError calls it after resetState, with the code-and-message
     * text.
     */
    public static void reportLoadState(RewardVideoAdLoader rewardVideoAdLoader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdLoader.reportLoadError(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adValue, which is used as the log tag for video completion.
     */
    public static String getAdId(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adValue = rewardVideoAdLoader.adValue;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adValue;
    }

    /**
     * Returns panelState. onAdShow reads its tag after getRewardConfig has checked the same field
     * for null.
     */
    public static PanelState getCallback(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        PanelState panelState = rewardVideoAdLoader.panelState;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return panelState;
    }

    /**
     * Returns placementValue for the load-success log.
     */
    public static String getPlacementId(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String placementValue = rewardVideoAdLoader.placementValue;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementValue;
    }

    /**
     * Returns adListener, on which onAdShow calls onAdRequested.
     */
    public static AdListener getVideoListener(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener. It is the null check before removeHandler in the unverified-reward
     * branch.
     */
    public static AdListener getRewardDelegate(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns panelState. Its null check decides between the tag and an empty report string.
     */
    public static PanelState getRewardConfig(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        PanelState panelState = rewardVideoAdLoader.panelState;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return panelState;
    }

    /**
     * Returns requestValue for the load-success log.
     */
    public static String getRequestToken(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String requestValue = rewardVideoAdLoader.requestValue;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestValue;
    }

    /**
     * Returns requestValue for the load-error log.
     */
    public static String getRequestId(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String requestValue = rewardVideoAdLoader.requestValue;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestValue;
    }

    /**
     * Returns adListener, which receives onAdLoaded.
     */
    public static AdListener getAdCallback(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns requestValue, which is logged on video error.
     */
    public static String getVideoErrorKey(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String requestValue = rewardVideoAdLoader.requestValue;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestValue;
    }

    /**
     * Returns adListener, which receives onAdStarted on close.
     */
    public static AdListener getRewardAdListener(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adValue, the tag of the reward-arrival log.
     */
    public static String getAdSource(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adValue = rewardVideoAdLoader.adValue;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adValue;
    }

    /**
     * Returns adValue for the unverified-reward warning.
     */
    public static String getAdName(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adValue = rewardVideoAdLoader.adValue;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adValue;
    }

    /**
     * Returns adListener. onVideoComplete uses it as the null check before onAdRewarded.
     */
    public static AdListener getCloseListener(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener. The type-0 reward branch checks it for null before claiming
     * callbackFired.
     */
    public static AdListener getOnClickDelegate(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adValue, the tag of the load-error log.
     */
    public static String getAdTitle(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adValue = rewardVideoAdLoader.adValue;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adValue;
    }

    /**
     * Forwards to resetLoadState. onError runs it before reportLoadState.
     */
    public static void resetState(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdLoader.resetLoadState();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delivers a reward failure according to the listener's type. With no listener nothing
     * happens. An AdEventSource gets a new RecordEntry(code, message) through addHandler. Any
     * other listener only gets onAdShown. For onVideoError's call, an AdEventSource listener
     * receives RecordEntry(-500, decoded text).
     */
    public static void notifyRewardFailure(RewardVideoAdLoader rewardVideoAdLoader, int code, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (rewardVideoAdLoader.adListener == null) {
            long elapsed0 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed0 > 1713753683968L) {
                System.out.println(elapsed0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The instanceof test comes before the generic path, so an AdEventSource listener never
        // also receives onAdShown.
        if (rewardVideoAdLoader.adListener instanceof AdEventSource) {
            ((AdEventSource) rewardVideoAdLoader.adListener).addHandler(new RecordEntry(code, message));
            long elapsed2 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed2 > 1713753683968L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        rewardVideoAdLoader.adListener.onAdShown();
        long elapsed3 = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed3 > 1713753683968L) {
            System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener, which receives onAdCompleted for type-0 rewards.
     */
    public static AdListener getRewardHandler(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns positionSettings, whose storage flag onAdClose sets.
     */
    public static AdPositionSettings getEventTracker(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionSettings adPositionSettings = rewardVideoAdLoader.positionSettings;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionSettings;
    }

    /**
     * Returns adValue, the tag of the close log.
     */
    public static String getAdSlot(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adValue = rewardVideoAdLoader.adValue;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adValue;
    }

    /**
     * Returns the inherited application, which onVideoError passes to ProviderSingleton before
     * resetting it.
     */
    public static Application getApplicationContext(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        Application appContext = rewardVideoAdLoader.application;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appContext;
    }

    /**
     * Returns requestValue for the show log.
     */
    public static String getRequestKey(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String requestValue = rewardVideoAdLoader.requestValue;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestValue;
    }

    /**
     * Returns application for the ProviderSingleton reset on completion.
     */
    public static Application getAppContext(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        Application appContext = rewardVideoAdLoader.application;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appContext;
    }

    /**
     * Returns adListener. It is the null check before onAdRequested on show.
     */
    public static AdListener getAdListener(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener, which receives onAdClicked.
     */
    public static AdListener getClickListener(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adValue, the tag of the click log.
     */
    public static String getAdUnitName(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adValue = rewardVideoAdLoader.adValue;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adValue;
    }

    /**
     * Returns adListener, which receives onSkippedVideo.
     */
    public static AdListener getRewardListener(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns positionSettings, whose storage flag onAdVideoBarClick sets.
     */
    public static AdPositionSettings getStatsTracker(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionSettings adPositionSettings = rewardVideoAdLoader.positionSettings;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionSettings;
    }

    /**
     * Returns adListener, which receives onAdCompleted for rewards of non-zero type.
     */
    public static AdListener getRewardCallbackDelegate(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns placementValue for the load-error log.
     */
    public static String getAdPlacementName(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String placementValue = rewardVideoAdLoader.placementValue;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementValue;
    }

    /**
     * Returns adListener. It is the null check for the non-zero reward type branch.
     */
    public static AdListener getSkipListener(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns placementValue for the video-error log.
     */
    public static String getAdPlacementKey(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String placementValue = rewardVideoAdLoader.placementValue;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementValue;
    }

    /**
     * Forwards to reportShowError. onVideoError calls it, before notifyRewardFailure, with a
     * message that may carry the expiry suffix.
     */
    public static void notifyFailure(RewardVideoAdLoader rewardVideoAdLoader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdLoader.reportShowError(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener, which receives onAdClosed as the last step of onAdClose.
     */
    public static AdListener getCloseCallback(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adValue, the tag of the deprecated verify log.
     */
    public static String getVerifyTag(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adValue = rewardVideoAdLoader.adValue;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adValue;
    }

    /**
     * Returns adListener. It is the null check before click handling.
     */
    public static AdListener getAdChannel(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener. It is the null check before onSkippedVideo.
     */
    public static AdListener getSkipDelegate(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns positionSettings, whose legacy position name onAdShow records as seen.
     */
    public static AdPositionSettings getReportTracker(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionSettings adPositionSettings = rewardVideoAdLoader.positionSettings;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionSettings;
    }

    /**
     * Returns positionSettings. onAdShow sets its visible flag from the result of addSeenItem.
     */
    public static AdPositionSettings getRewardTracker(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionSettings adPositionSettings = rewardVideoAdLoader.positionSettings;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionSettings;
    }

    /**
     * Returns adListener, which receives onAdRewarded on video completion.
     */
    public static AdListener getErrorListener(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener. It is the null check before onAdLoaded.
     */
    public static AdListener getLoadListener(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns positionSettings. onAdShow sets setVisible2 on it from the result of releaseKey.
     */
    public static AdPositionSettings getTracker(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionSettings adPositionSettings = rewardVideoAdLoader.positionSettings;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionSettings;
    }

    /**
     * Returns adValue, the tag of the type-0 reward debug log.
     */
    public static String getAdKey(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adValue = rewardVideoAdLoader.adValue;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adValue;
    }

    /**
     * Returns adListener. It is the single null check guarding all three close calls.
     */
    public static AdListener getAdDelegate(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adValue, the tag of the show log.
     */
    public static String getAdPlacementTag(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adValue = rewardVideoAdLoader.adValue;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adValue;
    }

    /**
     * Returns placementValue for the show log.
     */
    public static String getPlacement(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String placementValue = rewardVideoAdLoader.placementValue;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementValue;
    }

    /**
     * Returns application, which is passed to ProviderSingleton for the show report.
     */
    public static Application getContextApp(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        Application appContext = rewardVideoAdLoader.application;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appContext;
    }

    /**
     * Returns adValue, the tag of the video-error log.
     */
    public static String getAdUnit(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adValue = rewardVideoAdLoader.adValue;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adValue;
    }

    /**
     * Returns adListener, which the unverified-reward branch casts to AdEventSource to call
     * removeHandler.
     */
    public static AdListener getCompleteListener(RewardVideoAdLoader rewardVideoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753683967L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
}
