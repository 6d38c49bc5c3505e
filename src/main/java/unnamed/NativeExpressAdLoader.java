/*
 * Requests one native express ad from the ad SDK and sends the SDK's events to the inherited
 * listener. loadRewardAd builds the SDK listener, sizes the ad to the panel container's inner
 * width in dp, and asks for one ad. On a non-empty result, onADLoaded stores the first view in
 * adView, reports its eCPM, sets ready and then notifies the listener; an empty result or onNoAD
 * goes to onLoadFailed instead. showAd, loadBidAd, loadAd and getAdJson all act on the stored
 * adView, so they only do their work after a successful load. The static accessors take the loader
 * as an argument so the anonymous SDK listener can read and write its inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Keeps at most one SDK view in adView. A later onADLoaded replaces the field without destroying
 * the view it held before. Only a view attached by showAd has destroyAdView registered for it.
 */
public class NativeExpressAdLoader extends BaseRewardAd {

    /**
     * Null until onADLoaded receives a non-empty list. showAd, loadAd, loadBidAd and destroyAdView
     * check it for null first. getAdJson reads it without a check, so it needs a completed load.
     */
    private NativeExpressADView adView;


    /**
     * Passes every argument unchanged to BaseRewardAd. No SDK object is created until loadRewardAd
     * runs.
     */
    public NativeExpressAdLoader(Context context, AdController3 controller, PositionConfigBean.PositionConfigItem item, AdListener listener, PanelState panelState, String placementId) {
        super(context, controller, item, listener, panelState, placementId);
    }

    /**
     * Returns the inherited listener, which may be null. onADClosed null-checks the same field
     * through getCloseCallback before it calls through this getter.
     */
    public static AdListener getCloseListener(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = loader.listener;
        // Elapsed-time guard; the threshold is far beyond any real duration.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Releases the stored SDK view, and does nothing when no ad has loaded. It does not clear the
     * field, so adView still refers to the destroyed view afterwards. Its only caller is the
     * callback that showAd hands to RemoveListenerHelper.
     */
    private void destroyAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeExpressADView view = this.adView;
        if (view != null) {
            view.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the same listener field as getClickCallback. onADClicked checks one getter for null
     * and calls through the other, so both return the same object.
     */
    public static AdListener getClickListener(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Only calls the inherited onLoadFailed. onADLoaded uses it when the SDK hands back a null or
     * empty list.
     */
    public static void reloadAd(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls onLoadFailed in the same way. onNoAD calls it after sendBidRequest and before
     * reportError, so the failure is signalled before the error text is passed on.
     */
    public static void reloadOnError(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every log-tag getter here returns the same inherited logTag field. The separate getters only
     * differ in which listener callback uses them.
     */
    public static String getClickLogTag(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getExposureLogTag(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * onADExposure null-checks the listener through getExposureCallback and then calls through
     * this getter, which reads the same field.
     */
    public static AdListener getExposureListener(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Writes the inherited ready flag and returns the value it was given. onADLoaded sets it to
     * true before calling onAdLoaded, so the listener already sees a ready loader when it is
     * notified.
     */
    public static boolean setReady(NativeExpressAdLoader loader, boolean ready) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.ready = ready;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    public static String getCloseLogTag(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener getClickCallback(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * onADLoaded calls through this getter after checking the same field via getLoadCallback.
     */
    public static AdListener getLoadListener(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getExposureCallback(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLeftAppLogTag(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Forwards the text to the inherited onLoadError. onNoAD builds that text as the error code, a
     * string from StringDecoder, and the SDK's message. For example, code 42 with message "m"
     * gives "42", then that string, then "m".
     */
    public static void reportError(NativeExpressAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onLoadError(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getRenderFailLogTag(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getNoAdLogTag(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener getCloseCallback(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Overwrites adView without destroying the view it held before, and returns the new view so
     * the caller can chain on it.
     */
    public static NativeExpressADView setAdView(NativeExpressAdLoader loader, NativeExpressADView view) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.adView = view;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public static AdListener getLoadCallback(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * onADLoaded reads the view back through this getter right after setAdView. At that point it
     * is the first element of the loaded list, never null.
     */
    public static NativeExpressADView getAdView(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeExpressADView view = loader.adView;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public static String getLoadedLogTag(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getRenderSuccessLogTag(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /** Reads the ad's response JSON out of the SDK's internal objects by reflection. */
    public JSONObject getAdJson() throws Throwable {
        // Walks four private fields to reach the response JSON. It reads a field of the view's own
        // class, then a field of that value's class, then a field declared on the superclass of
        // the second value, then a field on the superclass of the third, whose value is cast to
        // JSONObject. Each field name comes from StringDecoder. A null value at any level makes
        // the next getClass call throw a NullPointerException. A final value that is not a
        // JSONObject throws a ClassCastException. Whatever ReflectionUtils throws passes on to the
        // caller unchanged.
        long currentTimeMillis = System.currentTimeMillis();
        NativeExpressADView view = this.adView;
        Object first = ReflectionUtils.getFieldValue(view, view.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object second = ReflectionUtils.getFieldValue(first, first.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object third = ReflectionUtils.getFieldValue(second, second.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject adJson = (JSONObject) ReflectionUtils.getFieldValue(third, third.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adJson;
    }

    @Override
    public Object getResponseData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject adJson = getAdJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adJson;
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void loadAd(String adnId, int price) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adView != null) {
            LogHelper.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().fetchUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            this.adView.sendLossNotification(price, 1, adnId);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadBidAd() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeExpressADView view = this.adView;
        if (view != null) {
            view.sendWinNotification(this.biddingPrice);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adView != null && this.adView.getParent() == null && this.panelState != null) {
            ViewGroup container = this.panelState.getContainer();
            if (container != null) {
                // Rendering starts before the view is attached. The SDK reports the outcome
                // through onRenderSuccess or onRenderFail, which here only log.
                this.adView.render();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                FrameLayout frameLayout = new FrameLayout(activity);
                // Gravity 17 is Gravity.CENTER. The wrapper fills the container's width, and the
                // ad view sits centered inside it at its own wrapped size.
                layoutParams.gravity = 17;
                container.addView(frameLayout, layoutParams);
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams2.gravity = 17;
                frameLayout.addView(this.adView, layoutParams2);
                // Hands the wrapper, the ad view and a callback that calls destroyAdView to
                // RemoveListenerHelper.
                RemoveListenerHelper.attachRemoveListener(frameLayout, this.adView, () -> destroyAdView());
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadRewardAd() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeExpressAD.NativeExpressADListener expressAdListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfo(NativeExpressAdLoader.getClickLogTag(NativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (NativeExpressAdLoader.getClickListener(NativeExpressAdLoader.this) != null) {
                    NativeExpressAdLoader.getClickCallback(NativeExpressAdLoader.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713753684598L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfo(NativeExpressAdLoader.getCloseLogTag(NativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (NativeExpressAdLoader.getCloseCallback(NativeExpressAdLoader.this) != null) {
                    NativeExpressAdLoader.getCloseListener(NativeExpressAdLoader.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713753684598L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfo(NativeExpressAdLoader.getExposureLogTag(NativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (NativeExpressAdLoader.getExposureCallback(NativeExpressAdLoader.this) != null) {
                    NativeExpressAdLoader.getExposureListener(NativeExpressAdLoader.this).onAdRequested();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713753684598L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfo(NativeExpressAdLoader.getLeftAppLogTag(NativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713753684598L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfo(NativeExpressAdLoader.getLoadedLogTag(NativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (list != null && !list.isEmpty()) {
                    NativeExpressAdLoader.setAdView(NativeExpressAdLoader.this, list.get(0));
                    AdData boundData = NativeExpressAdLoader.getAdView(NativeExpressAdLoader.this).getBoundData();
                    if (boundData != null) {
                        NativeExpressAdLoader.this.reportPrice(boundData.getECPM(), boundData.getECPMLevel());
                    }
                    NativeExpressAdLoader.this.applyExtraParam(NativeExpressAdLoader.getAdView(NativeExpressAdLoader.this).getExtraInfo());
                    NativeExpressAdLoader.setReady(NativeExpressAdLoader.this, true);
                    if (NativeExpressAdLoader.getLoadCallback(NativeExpressAdLoader.this) != null) {
                        NativeExpressAdLoader.getLoadListener(NativeExpressAdLoader.this).onAdLoaded();
                    }
                } else {
                    NativeExpressAdLoader.reloadAd(NativeExpressAdLoader.this);
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713753684598L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfo(NativeExpressAdLoader.getNoAdLogTag(NativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                NativeExpressAdLoader.this.sendBidRequest("", 0, 3);
                NativeExpressAdLoader.reloadOnError(NativeExpressAdLoader.this);
                NativeExpressAdLoader.reportError(NativeExpressAdLoader.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713753684598L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfo(NativeExpressAdLoader.getRenderFailLogTag(NativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713753684598L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfo(NativeExpressAdLoader.getRenderSuccessLogTag(NativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713753684598L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Falls back to the inherited application when getActivity returns null. ContextWrapper is
        // declared so that either value fits the variable.
        ContextWrapper activity = getActivity();
        if (activity == null) {
            activity = this.application;
        }
        // Stays at 320 dp when there is no panel or container, or when the container's inner width
        // is not positive, as for a container that has not been laid out yet.
        int adWidth = 320;
        if (!(this.panelState == null || this.panelState.getContainer() == null)) {
            ViewGroup container = this.panelState.getContainer();
            // The inner width excludes the horizontal padding. For example, a 1080 px container
            // with 24 px padding on each side gives 1032 px, which SizeUtils.px2dp turns into 344
            // dp at a density of 3.
            int width = (container.getWidth() - container.getPaddingLeft()) - container.getPaddingRight();
            if (width > 0) {
                adWidth = SizeUtils.px2dp(width);
            }
        }
        // An empty or null slotId selects the four-argument constructor; otherwise slotId is
        // passed as a fifth argument. Both use the computed width, -2 as the height, the placement
        // id and the listener built above.
        NativeExpressAD nativeExpressAD = TextUtils.isEmpty(this.slotId) ? new NativeExpressAD(activity, new ADSize(adWidth, -2), this.placementId, expressAdListener) : new NativeExpressAD(activity, new ADSize(adWidth, -2), this.placementId, expressAdListener, this.slotId);
        // Sets muted auto-play, passing 0 as the auto-play policy.
        nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build());
        // Asks for a count of one ad, which matches onADLoaded keeping only the first element.
        nativeExpressAD.loadAD(1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
