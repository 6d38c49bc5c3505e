/*
 * Adapts the mobads SDK splash ad to the BaseAdLoader lifecycle. loadAd builds request parameters,
 * creates the SDK SplashAd with an anonymous SplashInteractionListener and starts an asynchronous
 * load. The SDK then drives callbacks that log, may update the eCPM for server bidding, and
 * forward load, show, click, close and failure events to the inherited AdListener. showAd renders
 * the ad into the panel container, onAdPresent and onBiddingFailed report auction outcomes back to
 * the SDK, and destroyAd releases it. The splashAd field is the state these share, and it exists
 * only after loadAd has run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class SplashAdAdapter extends BaseAdLoader {
    /**
     * Null until loadAd assigns it; onBiddingFailed, destroyAd and onAdPresent check for null
     * before use, while showAd and createSource assume loadAd has already run.
     */
    private SplashAd splashAd;

    /**
     * Adds no state of its own; the context, listener, placementId, tag and panelState fields read
     * below are inherited from BaseAdLoader.
     */
    public SplashAdAdapter(Context context, AdController3 controller, PositionConfigBean.PositionConfigItem positionItem, AdListener listener, PanelState container, String sessionId) {
        super(context, controller, positionItem, listener, container, sessionId);
    }

    /**
     * The static accessors from here on let the anonymous SDK listener reach this adapter's state;
     * every tag getter returns the same tag field and every listener getter returns the same
     * listener field, so any two of them can be paired as a null check and a call.
     */
    public static String getAdTag(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = splashAdAdapter.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684470L) {
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getAdListener(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = splashAdAdapter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684470L) {
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the placement id that loadAd passes to the SDK and that onAdPresent logs.
     */
    public static String getPlacementId(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String placementId = splashAdAdapter.placementId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684470L) {
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    public static String getLoadTag(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = splashAdAdapter.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684470L) {
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the raw SDK ad, which is null before loadAd; onAdPresent checks it before reading
     * the eCPM level.
     */
    public static SplashAd getSplashAd(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        SplashAd splashAd = splashAdAdapter.splashAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684470L) {
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAd;
    }

    public static AdListener getCallback(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = splashAdAdapter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684470L) {
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Forwards an SDK failure reason to the inherited onFailure; onAdFailed calls this before
     * handleClose, so the reason is reported before the adapter closes.
     */
    public static void handleFailure(SplashAdAdapter splashAdAdapter, String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        splashAdAdapter.onFailure(reason);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684470L) {
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getClickListener and getCacheListener both return the listener field; onAdClick uses one as
     * the null check and the other for the call.
     */
    public static AdListener getClickListener(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = splashAdAdapter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684470L) {
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getDismissListener(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = splashAdAdapter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684470L) {
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getDismissTag(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = splashAdAdapter.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684470L) {
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getClickTag(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = splashAdAdapter.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684470L) {
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getLoadedListener(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = splashAdAdapter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684470L) {
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getDismissedListener(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = splashAdAdapter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684470L) {
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Invokes the inherited close; onAdFailed is its only caller.
     */
    public static void handleClose(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        splashAdAdapter.close();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684470L) {
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getCacheTag(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = splashAdAdapter.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684470L) {
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getFailTag(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = splashAdAdapter.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684470L) {
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Paired with getCallback in onAdPresent; both read the listener field.
     */
    public static AdListener getPresentListener(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = splashAdAdapter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684470L) {
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Passes the eCPM computed in onAdCacheSuccess to the inherited updateEcpm; it is only called
     * when isServerBidding is true.
     */
    public static void setEcpm(SplashAdAdapter splashAdAdapter, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        splashAdAdapter.updateEcpm(ecpm);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684470L) {
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getCacheListener(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = splashAdAdapter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684470L) {
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getPresentTag(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = splashAdAdapter.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684470L) {
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Builds the request, creates the SDK ad and starts loading; results arrive asynchronously
     * through the listener below, so success reaches the caller through onAdLoaded and failure
     * through onFailure rather than through a return value.
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Starts from the builder returned by buildRequestParameters, sizes the request to the
        // current screen in density-independent pixels and adds three extra key-value pairs. For
        // example, a 360 by 800 dp portrait screen yields setWidth(360) and setHeight(800).
        RequestParameters.Builder parametersBuilder = buildRequestParameters().setHeight(this.context.getResources().getConfiguration().screenHeightDp).setWidth(this.context.getResources().getConfiguration().screenWidthDp).addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The SDK ad gets the application context rather than the adapter's context, and each
        // callback in the inner listener reaches this adapter through SplashAdAdapter.this.
        this.splashAd = new SplashAd(this.context.getApplicationContext(), this.placementId, parametersBuilder.build(), new SplashInteractionListener() {
            // Cache success, not onADLoaded, is the load signal passed to listeners.
            @Override
            public void onAdCacheSuccess() {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogHelper.logInfo(SplashAdAdapter.getCacheTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Under server bidding, the SDK's eCPM level is converted through parseRatio and
                // stored before listeners hear of the load, so the price is already set when
                // onAdLoaded runs.
                if (SplashAdAdapter.this.isServerBidding()) {
                    SplashAdAdapter.setEcpm(SplashAdAdapter.this, Double.valueOf(SplashAdAdapter.this.parseRatio(SplashAdAdapter.getSplashAd(SplashAdAdapter.this).getECPMLevel())));
                }
                // A null listener simply drops the loaded event; the check and the call read the
                // same field.
                if (SplashAdAdapter.getAdListener(SplashAdAdapter.this) != null) {
                    SplashAdAdapter.getLoadedListener(SplashAdAdapter.this).onAdLoaded();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1713753684481L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards a click as onAdClicked when a listener is set.
            @Override
            public void onAdClick() {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogHelper.logInfo(SplashAdAdapter.getClickTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdAdapter.getCacheListener(SplashAdAdapter.this) != null) {
                    SplashAdAdapter.getClickListener(SplashAdAdapter.this).onAdClicked();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1713753684481L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards dismissal as onAdClosed when a listener is set; unlike onAdFailed, this
            // path does not call close.
            @Override
            public void onAdDismissed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogHelper.logInfo(SplashAdAdapter.getDismissTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdAdapter.getDismissedListener(SplashAdAdapter.this) != null) {
                    SplashAdAdapter.getDismissListener(SplashAdAdapter.this).onAdClosed();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1713753684481L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs the reason without writing it to a file, reports it through onFailure, then
            // closes the adapter.
            @Override
            public void onAdFailed(String reason) {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogHelper.logErrorNoFile(SplashAdAdapter.getFailTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                SplashAdAdapter.handleFailure(SplashAdAdapter.this, reason);
                SplashAdAdapter.handleClose(SplashAdAdapter.this);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1713753684481L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // On display, notifies onAdShown first, then tells the SDK it won the auction.
            @Override
            public void onAdPresent() {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogHelper.logInfo(SplashAdAdapter.getPresentTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdAdapter.getPresentListener(SplashAdAdapter.this) != null) {
                    SplashAdAdapter.getCallback(SplashAdAdapter.this).onAdShown();
                }
                // The null check protects the getECPMLevel and biddingSuccess calls below.
                if (SplashAdAdapter.getSplashAd(SplashAdAdapter.this) != null) {
                    // Logs the controller's unit id, the placement id and the SDK's eCPM level
                    // before the win is reported.
                    LogHelper.logDebug(SplashAdAdapter.getLoadTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + SplashAdAdapter.this.getController().fetchUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + SplashAdAdapter.getPlacementId(SplashAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + SplashAdAdapter.getSplashAd(SplashAdAdapter.this).getECPMLevel());
                    // The winning price reported to the SDK is the ad's own getECPMLevel value,
                    // not the ratio stored in onAdCacheSuccess.
                    SplashAdAdapter.getSplashAd(SplashAdAdapter.this).biddingSuccess(SplashAdAdapter.getSplashAd(SplashAdAdapter.this).getECPMLevel());
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1713753684481L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Closing the landing page is only logged; no listener event is sent.
            @Override
            public void onLpClosed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogHelper.logInfo(SplashAdAdapter.getAdTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1713753684481L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // onADLoaded and onAdCacheFailed forward nothing; load success is taken from
            // onAdCacheSuccess and failure from onAdFailed.
            @Override
            public void onADLoaded() {
                long currentTimeMillis2 = System.currentTimeMillis();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1713753684481L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheFailed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1713753684481L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The app sid comes from the shared config's getSyncTime value and is set before load so
        // that the request carries it.
        this.splashAd.setAppSid(AppInitializer.getConfig().getSyncTime());
        // Starts the asynchronous load; the callbacks above may fire after loadAd returns.
        this.splashAd.load();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684470L) {
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets the base class handle the lost auction first, then, if an SDK ad exists, reports the
     * loss to the SDK with this adapter's ratio description and information about the winning
     * adLoader.
     */
    @Override
    public void onBiddingFailed(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onBiddingFailed(adLoader);
        if (this.splashAd != null) {
            // The ratio text is computed once and used for both the log and biddingFail, so both
            // show the same value.
            String ratio = describeRatio();
            HashMap loaderInfo = buildLoaderInfo(adLoader);
            LogHelper.logDebug(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().fetchUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratio + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo.toString());
            // The loader map is logged through toString and then passed to the SDK as is.
            this.splashAd.biddingFail(ratio, loaderInfo);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684470L) {
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Identifies this loader as a splash source.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684470L) {
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Requires loadAd to have run, since splashAd is dereferenced without a check.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Without a container there is nowhere to render; the problem is logged, reported through
        // reportError, and the method returns without calling the SDK.
        if (this.panelState.getContainer() == null) {
            LogHelper.logErrorNoFile(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713753684470L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The SDK renders into the container checked just above.
        this.splashAd.show(this.panelState.getContainer());
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713753684470L) {
        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the base teardown first, then destroys the SDK ad if one was created, so a call before
     * loadAd only runs the base teardown.
     */
    @Override
    public void destroyAd() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroyAd();
        SplashAd splashAd = this.splashAd;
        if (splashAd != null) {
            splashAd.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684470L) {
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds no condition of its own; the result is whatever BaseAdLoader.canLoad returns.
     */
    @Override
    public boolean canLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean canLoad = super.canLoad();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684470L) {
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canLoad;
    }

    /**
     * Returns an object nested two fields deep inside the SDK splash ad; the first reflected get
     * supplies the target for the second. If a lookup fails, the ReflectUtils failure propagates
     * to the caller through the declared Throwable.
     */
    @Override
    public Object createSource() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads an internal object of the SDK's splash ad through two reflected fields
        Object source = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684470L) {
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }
}
