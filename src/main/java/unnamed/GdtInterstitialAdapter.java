/*
 * Adapts a UnifiedInterstitialAD from the com.qq.e interstitial SDK to the BaseRewardAd contract
 * used by the rest of the program. releaseResources starts a load. It checks for an Activity,
 * builds a listener, creates the SDK object (with bidToken when one is set) and requests a
 * full-screen ad. The listener then forwards SDK events such as receive, exposure, click, close
 * and video completion to the adListener inherited from the base class. show2, loadBidAd, loadAd
 * and destroy act on the interstitialAD field only once it exists, so calling them before
 * releaseResources does nothing. The static helpers give the anonymous listeners access to that
 * field, the listener and the load state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * One instance serves one ad position. interstitialAD stays null until releaseResources gets past
 * its Activity check.
 */
public class GdtInterstitialAdapter extends BaseRewardAd {

    /**
     * Created in releaseResources and replaced each time that method runs. The public methods that
     * use it outside the listeners check it for null first. getExtraInfoJson and the onADReceive
     * handler expect it to be set already.
     */
    private UnifiedInterstitialAD interstitialAD;

    /**
     * Passes every argument to BaseRewardAd unchanged. No SDK object is built here, so
     * constructing an adapter starts no request.
     */
    public GdtInterstitialAdapter(Context context, AdController3 controller, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, PanelState panelState, String adNo) {
        super(context, controller, positionConfigItem, adListener, panelState, adNo);
    }

    /**
     * Returns the adapter's inherited adListener. The listener classes call this helper and the
     * similar ones below with GdtInterstitialAdapter.this. The field is read at the moment of each
     * call, not captured when the listener was built.
     */
    public static AdListener getLoadedCallback(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684596L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reads adListener like getLoadedCallback. onADClosed uses the result to fire onAdStarted
     * before the close event.
     */
    public static AdListener getCloseHandler(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684596L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener. onVideoComplete calls onAdRewarded on the result after
     * getVideoCallbackCheck has confirmed it is non-null.
     */
    public static AdListener getVideoCompleteCallback(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684596L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener for the null check in onADClosed. The two calls that follow fetch the
     * field again through getCloseHandler and getClosedCallback.
     */
    public static AdListener getClosedCallbackCheck(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684596L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null-check counterpart of getClickCallback. It also returns adListener.
     */
    public static AdListener getClickCallbackCheck(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684596L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener. onADExposure calls onAdRequested on it once getExposureCallbackCheck has
     * found it non-null.
     */
    public static AdListener getExposureCallback(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684596L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the SDK object held by the adapter. onADReceive reads eCPM, eCPM level and extra
     * info through it and attaches the media listener. releaseResources assigns the field before
     * calling loadFullScreenAD, so it is set by the time the SDK calls back.
     */
    public static UnifiedInterstitialAD getInterstitialAD(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD ad = adapter.interstitialAD;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684596L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Returns adListener for the onAdClosed call in onADClosed.
     */
    public static AdListener getClosedCallback(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684596L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener for the onAdLoaded call, made after getLoadedCallback's null check.
     */
    public static AdListener getLoadedCallbackRef(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684596L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null-check counterpart of getExposureCallback, used in onADExposure.
     */
    public static AdListener getExposureCallbackCheck(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684596L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null-check counterpart of getVideoCompleteCallback, used in onVideoComplete.
     */
    public static AdListener getVideoCallbackCheck(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684596L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Writes the inherited loaded flag and returns the argument. For example, setLoaded(a, true)
     * sets a.loaded and yields true.
     */
    public static boolean setLoaded(GdtInterstitialAdapter adapter, boolean loaded) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.loaded = loaded;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684596L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    public static AdListener getClickCallback(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684596L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Lets the listener call the inherited notifyLoadFailed with the failure text it has composed.
     */
    public static void reportFailure(GdtInterstitialAdapter adapter, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.notifyLoadFailed(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684596L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets the listener call the inherited markLoadFailed. onNoAD calls it before reportFailure,
     * the same order releaseResources uses when no Activity is available.
     */
    public static void clearState(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.markLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684596L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the inherited bidPrice to the SDK's sendWinNotification. Nothing is sent if
     * releaseResources has not created the SDK object yet.
     */
    @Override
    public void loadBidAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.sendWinNotification(bidPrice);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684596L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true in every case, whatever the loaded flag or interstitialAD holds.
     */
    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684596L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Delegates to getExtraInfoJson. If interstitialAD is still null, its first
     * interstitialAD.getClass() call throws NullPointerException, and that propagates from here.
     */
    @Override
    public Object getReportJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = getExtraInfoJson();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684596L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Logs the unit id, positionId, adnId and price, then passes price, the constant 1 as second
     * argument and adnId to the SDK's sendLossNotification. If no SDK object exists yet, nothing
     * is logged or sent.
     */
    @Override
    public void loadAd(String adnId, int price) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAD != null) {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoggable().fetchUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            interstitialAD.sendLossNotification(price, 1, adnId);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684596L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the loaded ad full screen over the given Activity. If releaseResources never created
     * the SDK object, the call does nothing and no listener event follows.
     */
    @Override
    public void show2(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684596L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true unconditionally, like isValid.
     */
    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684596L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Runs BaseRewardAd teardown first, then destroys the SDK object if one was created.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684596L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a load, and results arrive asynchronously through the listener rather than as a
     * return value. Calling it again builds a new SDK object and a new listener and overwrites
     * interstitialAD.
     */
    @Override
    public void releaseResources() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK object is built with an Activity, so without one the load fails at once.
        // markLoadFailed runs, then notifyLoadFailed gets the same reason text that was logged. A
        // short Toast naming adSourceName appears only when the app config reports debug mode.
        if (getActivity() == null) {
            String reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.logInfo(logTag, reason);
            markLoadFailed();
            notifyLoadFailed(reason);
            if (AppInitializer.getConfig().isDebug()) {
                Toast.makeText(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceName + " " + reason, Toast.LENGTH_SHORT).show();
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713753684596L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returns before any listener or SDK object is created, so interstitialAD keeps its
            // previous value.
            return;
        }
        // 2. 定义回调
        UnifiedInterstitialADListener unifiedInterstitialADListener = new UnifiedInterstitialADListener() {

            // Runs when the SDK has an ad. eCPM and its level go to reportPrice, and the SDK extra
            // info goes to applyExtraParam, before loaded is set and onAdLoaded fires. That order
            // means anything reacting to onAdLoaded sees the price already reported. The media
            // listener is attached only here, after the ad has arrived.
            @Override
            public void onADReceive() {
                long currentTimeMillis1 = System.currentTimeMillis();
                LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                reportPrice(getInterstitialAD(GdtInterstitialAdapter.this).getECPM(), getInterstitialAD(GdtInterstitialAdapter.this).getECPMLevel());
                applyExtraParam(getInterstitialAD(GdtInterstitialAdapter.this).getExtraInfo());
                setLoaded(GdtInterstitialAdapter.this, true);
                if (getLoadedCallback(GdtInterstitialAdapter.this) != null) {
                    getLoadedCallbackRef(GdtInterstitialAdapter.this).onAdLoaded();
                }

                // Video events are logged here. onVideoComplete is the only one forwarded to
                // adListener.
                getInterstitialAD(GdtInterstitialAdapter.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713753684595L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    @Override
                    public void onVideoLoading() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713753684595L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    @Override
                    public void onVideoReady(long duration) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713753684595L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    @Override
                    public void onVideoStart() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713753684595L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    @Override
                    public void onVideoPause() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713753684595L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getVideoCallbackCheck(GdtInterstitialAdapter.this) != null) {
                            getVideoCompleteCallback(GdtInterstitialAdapter.this).onAdRewarded();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713753684595L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    @Override
                    public void onVideoError(AdError adError) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713753684595L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    @Override
                    public void onVideoPageOpen() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713753684595L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    @Override
                    public void onVideoPageClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713753684595L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1713753684596L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                sendBidRequest("", 0, BidStatus.STATUS_THREE);
                LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                clearState(GdtInterstitialAdapter.this);
                reportFailure(GdtInterstitialAdapter.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713753684596L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713753684596L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getExposureCallbackCheck(GdtInterstitialAdapter.this) != null) {
                    getExposureCallback(GdtInterstitialAdapter.this).onAdRequested();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713753684596L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickCallbackCheck(GdtInterstitialAdapter.this) != null) {
                    getClickCallback(GdtInterstitialAdapter.this).onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713753684596L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713753684596L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClosedCallbackCheck(GdtInterstitialAdapter.this) != null) {
                    getCloseHandler(GdtInterstitialAdapter.this).onAdStarted();
                    //正常报close事件
                    getClosedCallback(GdtInterstitialAdapter.this).onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713753684596L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713753684596L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713753684596L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713753684596L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // 3. 初始化广告
        Activity activity = getActivity();
        // Without a bidToken, the three-argument constructor is used. With one, the five-argument
        // constructor receives null as its fourth argument and bidToken as its fifth. Either way
        // the object is stored in interstitialAD before loadFullScreenAD runs, which the
        // listener's static getters rely on.
        if (TextUtils.isEmpty(bidToken)) {
            interstitialAD = new UnifiedInterstitialAD(activity, positionId, unifiedInterstitialADListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, positionId, unifiedInterstitialADListener, null, bidToken);
        }

        // 4. 请求
        interstitialAD.loadFullScreenAD();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684596L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /* 通过反射逐层读取 SDK 内部字段，得到 JSONObject */
    public JSONObject getExtraInfoJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Each step passes the object together with the class to search for the field. For this
        // first step that class is the grandparent of the SDK object's runtime class, and for the
        // last step it is the parent of infoHolder's class.
        Object adState = ReflectionUtils.getFieldValue(interstitialAD, interstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each intermediate value is dereferenced through getClass() right away, so a null at any
        // level throws NullPointerException rather than giving a null result.
        Object adData = ReflectionUtils.getFieldValue(adState, adState.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adInfo = ReflectionUtils.getFieldValue(adData, adData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object infoHolder = ReflectionUtils.getFieldValue(adInfo, adInfo.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cast throws ClassCastException if the final field holds something other than a
        // JSONObject. A null field value passes the cast and is returned as null.
        JSONObject jsonObject = (JSONObject) ReflectionUtils.getFieldValue(infoHolder, infoHolder.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684596L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

}
