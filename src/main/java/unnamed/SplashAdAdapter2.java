/*
 * Wraps the SDK's splash ad as a reward-style ad: loadAd() builds a SplashAD with a callback
 * listener and only fetches it, and showSplash() later shows it into the panel's container.
 * Callbacks from the SDK are passed on to the listener: the load reports price and extra info, a
 * near-finished countdown is passed on as a reward, and dismissal is passed on as a close. A
 * failed fetch either moves to the next source or reports an error, depending on whether a load
 * already succeeded. Bidding results go back to the SDK as win or loss notifications.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class SplashAdAdapter2 extends BaseRewardAd {
    /**
     * Stays null until loadAd() runs, so the notification methods skip the SDK while it is null.
     */
    private SplashAD splashAd;
    /**
     * Guards onADTick so the reward callback fires once. Nothing here resets it.
     */
    private boolean adLoaded;
    /**
     * Set once onADLoaded has run. onNoAD reads it to choose between reporting an error and
     * falling through to the next source.
     */
    private boolean shown;

    public SplashAdAdapter2(Context context, AdController3 adController,
                            PositionConfigBean.PositionConfigItem config, AdListener listener,
                            PanelState panelState, String extData) {
        super(context, adController, config, listener, panelState, extData);
    }
    /**
     * Shows only when the container exists and is attached to a window, and the activity exists
     * and is not finishing. Otherwise the ad is not shown, and error -500 is passed to the
     * listener and reported.
     */
    private void showIfAttached(Activity activity) {
        boolean hasContainer = panelState != null && panelState.getContainer() != null;
        boolean activityOk = activity != null && !activity.isFinishing();
        boolean canShow = hasContainer && panelState.getContainer().isAttachedToWindow() && activityOk;
        LogHelper.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + canShow);
        if (canShow) {
            splashAd.showAd(panelState.getContainer());
        } else {
            LogHelper.logErrorNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void loadAd(String adm, int price) {
        if (splashAd != null) {
            LogHelper.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdController().fetchUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adm + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            splashAd.sendLossNotification(price, 1, adm);
        }
    }

    @Override
    public void loadBidAd() {
        if (splashAd != null) {
            // Reports this source as the winner at the price held in biddingPrice.
            splashAd.sendWinNotification(biddingPrice);
        }
    }

    // Walks the SDK's private fields by reflection down to the ad's JSON data.
    public JSONObject extractAdJson() throws Throwable {
        // Each step reads a field, named by a decoded string, from the object the previous step
        // returned. The first read uses SplashAD's grandparent class and the last uses a
        // superclass. A null link throws NullPointerException, which reaches callers of getAdJson.
        Object valueOfObjectField = ReflectionUtils.getFieldValue(splashAd, splashAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object valueOfObjectField2 = ReflectionUtils.getFieldValue(valueOfObjectField, valueOfObjectField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object valueOfObjectField3 = ReflectionUtils.getFieldValue(valueOfObjectField2, valueOfObjectField2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object valueOfObjectField4 = ReflectionUtils.getFieldValue(valueOfObjectField3, valueOfObjectField3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object valueOfObjectField5 = ReflectionUtils.getFieldValue(valueOfObjectField4, valueOfObjectField4.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectionUtils.getFieldValue(valueOfObjectField5, valueOfObjectField5.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Object getAdJson() throws Throwable {
        return extractAdJson();
    }

    @Override
    public void showSplash(Activity activity) {
        showIfAttached(activity);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void loadAd() {
        SplashADListener splashAdListener = new SplashADListener() {

            @Override
            public void onADPresent() {
                LogHelper.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdRequested();
                }
            }

            @Override
            public void onADLoaded(long expireTime) {
                // Reports the SDK's eCPM and level before telling the listener, so the price is
                // recorded when onAdLoaded arrives.
                reportPrice(splashAd.getECPM(), splashAd.getECPMLevel());
                shown = true;
                applyExtraParam(splashAd.getExtraInfo());
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onADExposure() {
                LogHelper.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADClicked() {
                LogHelper.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onADTick(long leftTime) {
                // Fires once when at most 900 ms of the countdown remain
                if (leftTime <= 900 && listener != null && !adLoaded) {
                    LogHelper.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + leftTime);
                    listener.onAdRewarded();
                    adLoaded = true;
                }
            }

            @Override
            public void onADDismissed() {
                LogHelper.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // Code 500 and an empty message are used only when the SDK passes no error object.
                int code = 500;
                String msg = "";
                if (adError != null) {
                    code = adError.getErrorCode();
                    msg = adError.getErrorMsg();
                }
                LogHelper.logErrorNoFile(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Clears loadStarted so another load can begin.
                loadStarted = false;
                if (shown) {
                    notifyError(code, msg);
                    reportError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                } else {
                    // Before any successful load, the failure is recorded and loadNext() tries the
                    // next source instead of raising an error.
                    sendBidRequest("", 0, 3);
                    setFailReason(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    loadNext();
                }
            }
        };
        // The slotId overload is used only when slotId is non-empty. Both calls pass 5000 as the
        // SDK's timeout argument.
        if (TextUtils.isEmpty(slotId)) {
            splashAd = new SplashAD(context, getPlacementId(), splashAdListener,5000);
        } else {
            splashAd = new SplashAD(context, getPlacementId(), splashAdListener, 5000, slotId);
        }
        // Fetches without showing. Display waits for showSplash(), which needs the attached
        // container.
        splashAd.fetchAdOnly();
    }
}
