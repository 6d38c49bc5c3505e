/*
 * Adapts a native ad from the com.qq.e SDK to the BaseRewardAd lifecycle. releaseResources starts
 * the request with a listener and asks for one ad. onADLoaded keeps the first ad, reports its
 * price and extra info, wraps it in a UnifiedNativeAdItem renderer, marks the ad loaded and tells
 * the listener. onNoAD reports failure instead. The stored ad is then shared state for showing,
 * win and loss bidding notices, resume, destroy, app-info filling and JSON extraction. The static
 * accessors are how the anonymous listener reads and writes the instance's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

public class NativeAdAdapter extends BaseRewardAd {
    /**
     * Null until onADLoaded stores the first returned ad. Most methods check for null before using
     * it.
     */
    private NativeUnifiedADData nativeAd;

    /**
     * Returns the slotId field, which is passed into the renderer when a load succeeds.
     */
    public static String getSlotId(NativeAdAdapter nativeAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = nativeAdAdapter.slotId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684600L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Called when the load returns a null or empty list. It signals failure through
     * notifyLoadFailed, the same call finishLoadFailed makes.
     */
    public static void finishLoad(NativeAdAdapter nativeAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeAdAdapter.notifyLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684600L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value it was given, so a caller could use the assignment as an expression.
     */
    public static boolean setLoaded(NativeAdAdapter nativeAdAdapter, boolean loaded) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeAdAdapter.loaded = loaded;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684600L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Forwards the combined error code and message text to recordError.
     */
    public static void reportError(NativeAdAdapter nativeAdAdapter, String error) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeAdAdapter.recordError(error);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684600L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the same adListener field as getAdListener and getListenerRef.
     */
    public static AdListener getCallback(NativeAdAdapter nativeAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = nativeAdAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684600L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Stores the SDK ad that the instance methods below read, and returns it.
     */
    public static NativeUnifiedADData setNativeAd(NativeAdAdapter nativeAdAdapter, NativeUnifiedADData nativeUnifiedADData) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeAdAdapter.nativeAd = nativeUnifiedADData;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684600L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeUnifiedADData;
    }

    public static NativeUnifiedADData getNativeAd(NativeAdAdapter nativeAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedADData nativeUnifiedADData = nativeAdAdapter.nativeAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684600L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeUnifiedADData;
    }

    /**
     * Returns the positionId field, the same id the SDK request is built with.
     */
    public static String getAppId(NativeAdAdapter nativeAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = nativeAdAdapter.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684600L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static AdListener getAdListener(NativeAdAdapter nativeAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = nativeAdAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684600L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Stores the renderer that showAd later reads as adItem.
     */
    public static BaseAdLoader2 setRenderer(NativeAdAdapter nativeAdAdapter, BaseAdLoader2 adItem) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeAdAdapter.adItem = adItem;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684600L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adItem;
    }

    public static AdListener getListenerRef(NativeAdAdapter nativeAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = nativeAdAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684600L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used on the onNoAD path. It has the same effect as finishLoad.
     */
    public static void finishLoadFailed(NativeAdAdapter nativeAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeAdAdapter.notifyLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684600L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the tag for the error log in onNoAD.
     */
    public static String getLogTag(NativeAdAdapter nativeAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = nativeAdAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684600L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Always true.
     */
    @Override
    public boolean hasActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684600L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Passes every argument to the superclass. positionId becomes the slot id handed to
     * NativeUnifiedAD when loading.
     */
    public NativeAdAdapter(Context context, AdController3 adController3, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, PanelState panelState, String positionId) {
        super(context, adController3, positionConfigItem, adListener, panelState, positionId);
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684600L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadBidAd() {
        long currentTimeMillis = System.currentTimeMillis();
        IBidding bidding = this.nativeAd;
        if (bidding != null) {
            bidding.sendWinNotification(this.biddingPrice);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684600L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void resume() {
        long currentTimeMillis = System.currentTimeMillis();
        super.resume();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.resume();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684600L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd(String adnId, int price) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.nativeAd != null) {
            LogHelper.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().fetchUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            this.nativeAd.sendLossNotification(price, 1, adnId);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684600L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies version name, author name, privacy link and permissions link from the ad's app info
     * into the layout. If the ad or its app info is null, the layout keeps whatever it had.
     */
    public void fillAppInfo(NativeAdStyle29 nativeAdStyle29) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.nativeAd != null && this.nativeAd.getAppMiitInfo() != null) {
            nativeAdStyle29.setVersionName(this.nativeAd.getAppMiitInfo().getVersionName());
            nativeAdStyle29.setAuthorName(this.nativeAd.getAppMiitInfo().getAuthorName());
            nativeAdStyle29.setPrivacyUrl(this.nativeAd.getAppMiitInfo().getPrivacyAgreement());
            nativeAdStyle29.setPermissionsUrl(this.nativeAd.getAppMiitInfo().getPermissionsUrl());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684600L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public NativeAdLayout wrapLoadListener(NativeAdLayout nativeAdLayout) {
        long currentTimeMillis = System.currentTimeMillis();
        if (nativeAdLayout instanceof NativeAdStyle29) {
            fillAppInfo((NativeAdStyle29) nativeAdLayout);
        }
        NativeAdLayout layout = super.wrapLoadListener(nativeAdLayout);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684600L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public Object getAdJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject json = extractJson();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684600L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    // Reads the ad's raw JSON through a chain of private fields via reflection
    public JSONObject extractJson() throws Throwable {
        // Needs a loaded ad, since getClass is called on nativeAd and on each value read in turn.
        long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        // Each step reads a field named by a decoded string from the object found in the step
        // before.
        Object fieldValue = ReflectionUtils.getFieldValue(nativeUnifiedADData, nativeUnifiedADData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectionUtils.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is looked up on the superclass of the second object's class, not on its
        // own class, and its value is cast to JSONObject.
        JSONObject json = (JSONObject) ReflectionUtils.getFieldValue(fieldValue2, fieldValue2.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684600L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adItem != null) {
            this.adItem.setCallback(new CompositeAdListener(this.adListener, null) {
                @Override
                public void onAdRequested() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    super.onAdRequested();
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1713753684600L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        showLoadedAd();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684600L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void releaseResources() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // A null or empty result is handled as a failed load, and nothing is stored.
                if (list == null || list.isEmpty()) {
                    NativeAdAdapter.finishLoad(NativeAdAdapter.this);
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1713753684600L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first ad is kept. Any further ads in the list are ignored.
                NativeAdAdapter.setNativeAd(NativeAdAdapter.this, list.get(0));
                NativeAdAdapter nativeAdAdapter = NativeAdAdapter.this;
                // Reports the ad's eCPM and eCPM level, both read from the ad just stored.
                nativeAdAdapter.reportPrice(NativeAdAdapter.getNativeAd(nativeAdAdapter).getECPM(), NativeAdAdapter.getNativeAd(NativeAdAdapter.this).getECPMLevel());
                NativeAdAdapter nativeAdAdapter2 = NativeAdAdapter.this;
                // Passes the ad's extra info on to applyExtraParam.
                nativeAdAdapter2.applyExtraParam(NativeAdAdapter.getNativeAd(nativeAdAdapter2).getExtraInfo());
                // The renderer gets the stored ad, slot id, unit id, position id and listener, and
                // showAd later uses it.
                NativeAdAdapter.setRenderer(NativeAdAdapter.this, new UnifiedNativeAdItem(NativeAdAdapter.getNativeAd(NativeAdAdapter.this), NativeAdAdapter.getSlotId(NativeAdAdapter.this), NativeAdAdapter.this.getAdSource().fetchUnitId(), NativeAdAdapter.getAppId(NativeAdAdapter.this), NativeAdAdapter.getAdListener(NativeAdAdapter.this)));
                // Marked loaded before the listener is called, so the listener already sees a
                // loaded state.
                NativeAdAdapter.setLoaded(NativeAdAdapter.this, true);
                // With no listener the load still completes, but nobody is notified.
                if (NativeAdAdapter.getCallback(NativeAdAdapter.this) != null) {
                    NativeAdAdapter.getListenerRef(NativeAdAdapter.this).onAdLoaded();
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis4 > 1713753684600L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Sends a bid request with an empty id, zero price and a fixed code before the
                // failure is logged and reported.
                NativeAdAdapter.this.sendBidRequest("", 0, 3);
                LogHelper.logErrorNoFile(NativeAdAdapter.getLogTag(NativeAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                NativeAdAdapter.finishLoadFailed(NativeAdAdapter.this);
                // The recorded error joins the SDK error code and message with a decoded
                // separator.
                NativeAdAdapter.reportError(NativeAdAdapter.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1713753684600L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // A null or empty bidToken picks the constructor without a token. Otherwise the token is
        // passed so the request carries it.
        NativeUnifiedAD nativeUnifiedAD = TextUtils.isEmpty(this.bidToken) ? new NativeUnifiedAD(this.context, this.positionId, nativeADUnifiedListener) : new NativeUnifiedAD(this.context, this.positionId, nativeADUnifiedListener, this.bidToken);
        nativeUnifiedAD.loadData(1);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684600L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoadable() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684600L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
