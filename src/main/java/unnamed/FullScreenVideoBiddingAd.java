/*
 * Wraps a full-screen video ad from the TTAdSdk in the bidding base class. getBidRequestJson asks
 * the SDK for a bidding token built from createAdSlot. releaseResources starts an asynchronous
 * load, and its callback stores the loaded ad and an interaction listener in the two public
 * fields; showAd then plays that ad. Load failure runs handleLoadError and then notifyLoadFailed.
 * Load success, show, bar click, close, completion and skip are forwarded to the inherited
 * adListener when it is non-null. The static accessors each return one inherited field, so the
 * anonymous callbacks read state through the outer instance; showAd and getExtraInfo4 only have an
 * ad to work on after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Keeps no state of its own besides the two public fields below; identity, listener and
 * configuration fields are inherited and reached through the static accessors at the end of the
 * class.
 */
public class FullScreenVideoBiddingAd extends BiddingAdBase {
    /**
     * Null until onFullScreenVideoAdLoad assigns it. A later load replaces it. release does not
     * clear it on error, so an ad from an earlier successful load stays in place after a failed
     * reload.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built fresh in each successful load callback and attached to the ad there; showAd attaches
     * it again just before playback.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument to the base constructor unchanged; both fields start null and are only
     * filled by a load started through releaseResources.
     */
    public FullScreenVideoBiddingAd(Context context, AdController3 adController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, PanelState panelState, String slotId) {
        super(context, adController, positionConfigItem, adListener, panelState, slotId);
    }

    /**
     * Answers true without looking at fullScreenVideoAd, so it reports ready even before any load
     * has finished or after a load has failed.
     */
    @Override
    public boolean isBiddingReady() {
        long st = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1713753684006L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public String getBidRequestJson() {
        long st = System.currentTimeMillis();
        // Each call builds a new slot through createAdSlot and asks the SDK ad manager for a
        // bidding token; whatever string comes back is returned as the bid request body unchanged.
        String result = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
        long cost = System.currentTimeMillis() - st;
        if (cost > 1713753684006L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // Both the loaded ad and the activity must be present. If either is null the call returns
        // quietly, with no error and no listener callback, so a caller cannot tell from here that
        // nothing was shown.
        if (fullScreenVideoAd != null && activity != null) {
            // Attaches again the listener made in the same load callback that stored this ad, so
            // playback reports to the callbacks built for this very ad.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
        long wasteTime = System.currentTimeMillis() - start;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraInfo4() throws Throwable {

        // Holds the start time for the elapsed-time measure below.
        long cost = System.currentTimeMillis();
        // Walks two nested fields of the loaded ad by reflection and calls a method that yields its JSON info
        JSONObject innerMap = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long wasteTime = System.currentTimeMillis() - cost;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return innerMap;
    }

    @Override
    public void releaseResources() {
        long st = System.currentTimeMillis();
        // Starts the load and returns at once. Results arrive later through the listener below,
        // which writes fullScreenVideoAd and interactionListener. Each call uses a new slot from
        // createAdSlot, so repeated calls start independent loads whose callbacks overwrite the
        // same fields.
        createAdNative2().loadFullScreenVideoAd(createAdSlot(), new TTAdNative.FullScreenVideoAdListener() {

            // Failure path: logs, then runs the base error handling, then reports the failure text
            // upward. It leaves fullScreenVideoAd and interactionListener as they were.
            @Override
            // TTAdNative.FullScreenVideoAdListener
            public void onError(int errorCode, String msg) {
                long start = System.currentTimeMillis();
                // The unqualified toString() here belongs to the anonymous listener object, not to
                // the outer ad, so the log line starts with the listener's own identity.
                LogHelper.logErrorNoFile(getSlotKey(FullScreenVideoBiddingAd.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionCode(FullScreenVideoBiddingAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionTitle(FullScreenVideoBiddingAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Runs handleLoadError before notifyLoadFailed in the next step; keep this order
                // if either call depends on the other having run.
                release(FullScreenVideoBiddingAd.this);
                // The failure text is the numeric error code and the SDK message joined by a
                // decoded separator.
                recordEvent(FullScreenVideoBiddingAd.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long wasteTime = System.currentTimeMillis() - start;
                if (wasteTime > 1713753684004L) {
                    System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Success path. It stores the ad, reports its extras, sets a download listener, builds
            // and attaches the interaction listener, and only then signals onAdLoaded. A listener
            // that calls showAd straight away therefore finds both fields already set.
            @Override
            // TTAdNative.FullScreenVideoAdListener
            public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad) {
                long st = System.currentTimeMillis();
                LogHelper.logInfo(getSlotName(FullScreenVideoBiddingAd.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionName(FullScreenVideoBiddingAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionDesc(FullScreenVideoBiddingAd.this));
                // Must come before the calls below, which go through the field rather than the
                // parameter.
                fullScreenVideoAd = ad;
                // Hands the SDK's media extra info for this ad to the inherited reportExtras, once
                // per successful load.
                reportExtras(ad.getMediaExtraInfo());
                // A new AppDownloadListener is created for every loaded ad, so download events are
                // never shared across loads.
                fullScreenVideoAd.setDownloadListener(new AppDownloadListener());


                // Maps each SDK playback event to the shared adListener. Every null check and the
                // call after it read the same adListener field through different accessors.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    // TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                    public void onAdShow() {
                        long st = System.currentTimeMillis();
                        // Logs the position id and title when the ad appears on screen.
                        LogHelper.logInfo(getSlotId(FullScreenVideoBiddingAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionTag(FullScreenVideoBiddingAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionLabel(FullScreenVideoBiddingAd.this));
                        if (getCallbackForShow(FullScreenVideoBiddingAd.this) != null) {
                            getCallbackForShowNotify(FullScreenVideoBiddingAd.this).onAdShown();
                        }
                        // Reports the panel state's tag, or an empty string when panelState is
                        // null, to the ProviderSingleton obtained for the application.
                        // onVideoComplete later resets the same provider.
                        ProviderSingleton.getInstance(getApplication(FullScreenVideoBiddingAd.this)).report(getConfigCheck(FullScreenVideoBiddingAd.this) != null ? getConfig(FullScreenVideoBiddingAd.this).getTag() : "");
                        long wasteTime = System.currentTimeMillis() - st;
                        if (wasteTime > 1713753683980L) {
                            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    // TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                    public void onAdVideoBarClick() {
                        long st = System.currentTimeMillis();
                        // The bar click is passed on as onAdClicked below; this SDK event is the
                        // only one forwarded as a click here.
                        LogHelper.logInfo(getSlotLabel(FullScreenVideoBiddingAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getCallbackForBarClick(FullScreenVideoBiddingAd.this) != null) {
                            getCallbackForClick(FullScreenVideoBiddingAd.this).onAdClicked();
                        }
                        long wasteTime = System.currentTimeMillis() - st;
                        if (wasteTime > 1713753683980L) {
                            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    // TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                    public void onAdClose() {
                        long st = System.currentTimeMillis();
                        LogHelper.logInfo(getSlotGroup(FullScreenVideoBiddingAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Guards two calls: the listener receives onAdStarted and then onAdClosed,
                        // in that order, on every close.
                        if (getCallbackForCloseCheck(FullScreenVideoBiddingAd.this) != null) {
                            getCallbackForClose(FullScreenVideoBiddingAd.this).onAdStarted();
                            getCallbackForCloseNotify(FullScreenVideoBiddingAd.this).onAdClosed();
                        }
                        long wasteTime = System.currentTimeMillis() - st;
                        if (wasteTime > 1713753683980L) {
                            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    // TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                    public void onVideoComplete() {
                        long st = System.currentTimeMillis();
                        // Completion is forwarded as onAdRewarded. The provider reset after it
                        // runs even when adListener is null.
                        LogHelper.logInfo(getSlotType(FullScreenVideoBiddingAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getCallbackForVideoEnd(FullScreenVideoBiddingAd.this) != null) {
                            getCallbackForComplete(FullScreenVideoBiddingAd.this).onAdRewarded();
                        }
                        // Called with the same application field that onAdShow used, so a
                        // completed video resets what the show reported.
                        ProviderSingleton.getInstance(getAppContext(FullScreenVideoBiddingAd.this)).reset();
                        long wasteTime = System.currentTimeMillis() - st;
                        if (wasteTime > 1713753683980L) {
                            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    // TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                    public void onSkippedVideo() {
                        long st = System.currentTimeMillis();
                        LogHelper.logInfo(getSlotTag(FullScreenVideoBiddingAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Forwards skip under the SDK event's own name; onAdClose is still
                        // expected separately to deliver onAdClosed.
                        if (getCallbackForSkipCheck(FullScreenVideoBiddingAd.this) != null) {
                            getCallbackForSkip(FullScreenVideoBiddingAd.this).onSkippedVideo();
                        }
                        long wasteTime = System.currentTimeMillis() - st;
                        if (wasteTime > 1713753683980L) {
                            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                } ;

                // Attached right away so callbacks work even if the SDK shows the ad by a path
                // other than showAd.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // Last step of the success path, after both fields are set.
                if (getCallbackForLoaded(FullScreenVideoBiddingAd.this) != null) {
                    getCallbackForLoadedNotify(FullScreenVideoBiddingAd.this).onAdLoaded();
                }
                long wasteTime = System.currentTimeMillis() - st;
                if (wasteTime > 1713753684004L) {
                    System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs, again with the anonymous listener's toString(); caching changes no field
            // and sends no event upward.
            @Override
            public void onFullScreenVideoCached() {
                long st = System.currentTimeMillis();
                LogHelper.logInfo(getSlotCode(FullScreenVideoBiddingAd.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long wasteTime = System.currentTimeMillis() - st;
                if (wasteTime > 1713753684004L) {
                    System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The overload carrying the ad ignores it; the ad stored at load time stays the one
            // that is shown.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long st = System.currentTimeMillis();
                long wasteTime = System.currentTimeMillis() - st;
                if (wasteTime > 1713753684004L) {
                    System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }) ;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by onError to call the inherited notifyLoadFailed with the combined code
     * and message text.
     */
    public static void recordEvent(FullScreenVideoBiddingAd fullScreenVideoBiddingAd, String message) {
        long st = System.currentTimeMillis();
        fullScreenVideoBiddingAd.notifyLoadFailed(message);
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by onError to run the inherited handleLoadError. It frees no ad and
     * clears neither field of this class.
     */
    public static void release(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        fullScreenVideoBiddingAd.handleLoadError();
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; onSkippedVideo calls onSkippedVideo on it after getCallbackForSkipCheck
     * found it non-null.
     */
    public static AdListener getCallbackForSkip(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        AdListener adListener = fullScreenVideoBiddingAd.adListener;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the inherited logTag, used as the log tag for the skip event.
     */
    public static String getSlotTag(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        String str = fullScreenVideoBiddingAd.logTag;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener; null guard in onAdClose before the two close notifications.
     */
    public static AdListener getCallbackForCloseCheck(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        AdListener adListener = fullScreenVideoBiddingAd.adListener;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener; receives onAdStarted when the ad closes.
     */
    public static AdListener getCallbackForClose(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        AdListener adListener = fullScreenVideoBiddingAd.adListener;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener; receives onAdShown after getCallbackForShow found it non-null.
     */
    public static AdListener getCallbackForShowNotify(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        AdListener adListener = fullScreenVideoBiddingAd.adListener;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns panelState; onAdShow reads its tag only after getConfigCheck, which reads the same
     * field, found it non-null.
     */
    public static PanelState getConfig(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        PanelState panelState = fullScreenVideoBiddingAd.panelState;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return panelState;
    }

    /**
     * Returns logTag, used as the log tag in onAdShow.
     */
    public static String getSlotId(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        String str = fullScreenVideoBiddingAd.logTag;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener; receives onAdClicked for a video bar click.
     */
    public static AdListener getCallbackForClick(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        AdListener adListener = fullScreenVideoBiddingAd.adListener;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener; null guard before the completion is forwarded as a reward.
     */
    public static AdListener getCallbackForVideoEnd(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        AdListener adListener = fullScreenVideoBiddingAd.adListener;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns positionId, written into the load-error log line.
     */
    public static String getPositionCode(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        String str = fullScreenVideoBiddingAd.positionId;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns positionTitle, written into the load-error log line after the position id.
     */
    public static String getPositionTitle(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        String str = fullScreenVideoBiddingAd.positionTitle;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns logTag, used as the log tag for the load-success message.
     */
    public static String getSlotName(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        String str = fullScreenVideoBiddingAd.logTag;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the inherited application, which onAdShow uses to get the ProviderSingleton it
     * reports to.
     */
    public static Application getApplication(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        Application application = fullScreenVideoBiddingAd.application;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns adListener; null guard before a bar click is forwarded.
     */
    public static AdListener getCallbackForBarClick(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        AdListener adListener = fullScreenVideoBiddingAd.adListener;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag, used by the no-argument cache callback's log line.
     */
    public static String getSlotCode(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        String str = fullScreenVideoBiddingAd.logTag;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns logTag, used as the log tag for video completion.
     */
    public static String getSlotType(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        String str = fullScreenVideoBiddingAd.logTag;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns positionId, written into the load-success log line.
     */
    public static String getPositionName(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        String str = fullScreenVideoBiddingAd.positionId;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener; receives onAdClosed right after onAdStarted.
     */
    public static AdListener getCallbackForCloseNotify(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        AdListener adListener = fullScreenVideoBiddingAd.adListener;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns positionTitle, written into the load-success log line after the position id.
     */
    public static String getPositionDesc(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        String str = fullScreenVideoBiddingAd.positionTitle;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener; null guard in onSkippedVideo.
     */
    public static AdListener getCallbackForSkipCheck(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        AdListener adListener = fullScreenVideoBiddingAd.adListener;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the same application field as getApplication, so the reset on completion goes
     * through the same argument as the report on show.
     */
    public static Application getAppContext(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        Application application = fullScreenVideoBiddingAd.application;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns panelState; decides in onAdShow whether a tag or an empty string is reported.
     */
    public static PanelState getConfigCheck(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        PanelState panelState = fullScreenVideoBiddingAd.panelState;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return panelState;
    }

    /**
     * Returns adListener; null guard in onAdShow before onAdShown.
     */
    public static AdListener getCallbackForShow(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        AdListener adListener = fullScreenVideoBiddingAd.adListener;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag, used as the tag of the load-error log.
     */
    public static String getSlotKey(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        String str = fullScreenVideoBiddingAd.logTag;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns logTag, used as the log tag for a bar click.
     */
    public static String getSlotLabel(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        String str = fullScreenVideoBiddingAd.logTag;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns positionId, written into the show log line.
     */
    public static String getPositionTag(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        String str = fullScreenVideoBiddingAd.positionId;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns positionTitle, written into the show log line after the position id.
     */
    public static String getPositionLabel(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        String str = fullScreenVideoBiddingAd.positionTitle;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener; null guard before onAdLoaded at the end of the success path.
     */
    public static AdListener getCallbackForLoaded(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        AdListener adListener = fullScreenVideoBiddingAd.adListener;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag, used as the log tag when the ad closes.
     */
    public static String getSlotGroup(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        String str = fullScreenVideoBiddingAd.logTag;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener; receives onAdLoaded once both public fields are set.
     */
    public static AdListener getCallbackForLoadedNotify(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        AdListener adListener = fullScreenVideoBiddingAd.adListener;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener; receives onAdRewarded when the video completes.
     */
    public static AdListener getCallbackForComplete(FullScreenVideoBiddingAd fullScreenVideoBiddingAd) {
        long st = System.currentTimeMillis();
        AdListener adListener = fullScreenVideoBiddingAd.adListener;
        long wasteTime = System.currentTimeMillis() - st;
        if (wasteTime > 1713753684006L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
}
