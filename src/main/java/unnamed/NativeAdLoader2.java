/*
 * Loads one native unified ad through the ad SDK, keeps it for bidding and display, and forwards
 * lifecycle calls to it. releaseResources starts the request. Its listener stores the first
 * returned ad in nativeAdData, reports its eCPM and extra info, wraps it in a UnifiedNativeAdItem
 * kept as adItem, sets loaded and calls onAdLoaded; an empty or failed load calls markLoadFailed
 * instead. Afterwards loadBidAd and loadAd send win or loss notifications on the stored ad, and
 * showAd attaches a listener to adItem before showing. The static accessors give the anonymous SDK
 * listeners access to the instance's fields. Calls that use the stored ad skip it while
 * nativeAdData is null, except getRawAdJson, which needs a completed load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeAdLoader2 extends BaseRewardAd {

    /**
     * Holds the first ad of the most recent successful load. It stays null until onADLoaded
     * receives a non-empty list, and the bidding, show, destroy and resume paths all read it.
     */
    private NativeUnifiedADData nativeAdData;

    /**
     * Returns adListener. getAdCallback and getLoadListener return the same field, so the null
     * check and the onAdLoaded call in onADLoaded act on one listener.
     */
    public static AdListener getAdListener(NativeAdLoader2 instance) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = instance.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the given loader as adItem, which showAd later reads, and returns the argument rather
     * than the previous value.
     */
    public static BaseAdLoader2 setExposureHandler(NativeAdLoader2 instance, BaseAdLoader2 value) {
        long currentTimeMillis = System.currentTimeMillis();
        instance.adItem = value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener getAdCallback(NativeAdLoader2 instance) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = instance.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getLoadListener(NativeAdLoader2 instance) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = instance.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getPosId(NativeAdLoader2 instance) {
        long currentTimeMillis = System.currentTimeMillis();
        String posId = instance.posId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Marks the load as failed through markLoadFailed. onADLoaded uses it when the SDK returns a
     * null or empty list; resetLoading makes the same call for onNoAD.
     */
    public static void notifyAdEmpty(NativeAdLoader2 instance) {
        long currentTimeMillis = System.currentTimeMillis();
        instance.markLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the composed error text to notifyLoadError. onNoAD calls it after resetLoading, so
     * the failed mark is already set when notifyLoadError runs.
     */
    public static void reportLoadError(NativeAdLoader2 instance, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        instance.notifyLoadError(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns videoMode, as getVideoMode also does. onADLoaded uses this accessor to decide
     * whether to build a VideoOption at all.
     */
    public static int getVideoFlag(NativeAdLoader2 instance) {
        long currentTimeMillis = System.currentTimeMillis();
        int mode = instance.videoMode;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mode;
    }

    public static String getSlotId(NativeAdLoader2 instance) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotCode = instance.slotCode;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotCode;
    }

    public static int getVideoMode(NativeAdLoader2 instance) {
        long currentTimeMillis = System.currentTimeMillis();
        int mode = instance.videoMode;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mode;
    }

    /**
     * Sets the loaded flag and returns the given value. onADLoaded sets it to true only after
     * adItem has been built.
     */
    public static boolean setLoaded(NativeAdLoader2 instance, boolean value) {
        long currentTimeMillis = System.currentTimeMillis();
        instance.loaded = value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Replaces nativeAdData and returns the argument. It must run before any getNativeAdData call
     * in onADLoaded.
     */
    public static NativeUnifiedADData setNativeAdData(NativeAdLoader2 instance, NativeUnifiedADData value) {
        long currentTimeMillis = System.currentTimeMillis();
        instance.nativeAdData = value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static NativeUnifiedADData getNativeAdData(NativeAdLoader2 instance) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedADData data = instance.nativeAdData;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    public static void resetLoading(NativeAdLoader2 instance) {
        long currentTimeMillis = System.currentTimeMillis();
        instance.markLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTag(NativeAdLoader2 instance) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = instance.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Passes every argument to the base class unchanged. No ad is requested until releaseResources
     * runs.
     */
    public NativeAdLoader2(Context context,
                           AdController3 controller,
                           PositionConfigBean.PositionConfigItem configItem,
                           AdListener adListener,
                           PanelState panelState,
                           String tag) {
        super(context, controller, configItem, adListener, panelState, tag);
    }

    /**
     * Sends a loss notification on the stored ad, with code as the first argument, a fixed 1 as
     * the second and value as the third. Without a loaded ad it does nothing, not even the debug
     * log.
     */
    @Override
    public void loadAd(String value, int code) {
        long currentTimeMillis = System.currentTimeMillis();
        if (nativeAdData != null) {
            // Logs the unit id from getAdSource, posId, value and code before notifying the SDK.
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().fetchUnitId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
            nativeAdData.sendLossNotification(code,  1,  value);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports bidding support unconditionally, with no dependence on load state.
     */
    @Override
    public boolean supportsBidding2() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns true on every call, independent of any state.
     */
    @Override
    public boolean hasActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Runs the base cleanup first, then releases the stored SDK ad. The null check covers destroy
     * being called before any ad has loaded.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (nativeAdData != null) {
            nativeAdData.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the ad request by building a NativeUnifiedAD for posId and calling loadData on it. If
     * slotId is empty, the three-argument constructor is used; otherwise slotId is passed as a
     * fourth argument. Both branches attach listeners with identical bodies, so a change to one
     * must be copied to the other.
     */
    @Override
    public void releaseResources() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedAD adLoader = TextUtils.isEmpty(slotId) ? new NativeUnifiedAD(context, posId, new NativeADUnifiedListener() {
            // Only ads.get(0) is used, even if more ads arrive. The steps run in a fixed order:
            // store the ad, read price and extra info from it, build adItem, set loaded, then
            // notify.
            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                long currentTimeMillis = System.currentTimeMillis();
                if (ads != null && !ads.isEmpty()) {
                    NativeAdLoader2.setNativeAdData(NativeAdLoader2.this, ads.get(0));
                    // The eCPM and its level go to reportPrice before the item is built, so the
                    // price is recorded by the time onAdLoaded fires.
                    reportPrice(NativeAdLoader2.getNativeAdData(NativeAdLoader2.this).getECPM(), NativeAdLoader2.getNativeAdData(NativeAdLoader2.this).getECPMLevel());
                    applyExtraParam(NativeAdLoader2.getNativeAdData(NativeAdLoader2.this).getExtraInfo());
                    VideoOption videoOption = null;
                    // With videoMode 0, videoOption stays null. With 1, autoplay and the detail
                    // page are both muted. Any other value, such as 2, leaves both unmuted.
                    if (NativeAdLoader2.getVideoFlag(NativeAdLoader2.this) != 0) {
                        boolean muted = NativeAdLoader2.getVideoMode(NativeAdLoader2.this) == 1;
                        videoOption = new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
                    }
                    // The item receives the ad, the video option, slotCode, the source's unit id,
                    // posId and adListener, and is stored as adItem for showAd to use.
                    NativeAdLoader2.setExposureHandler(NativeAdLoader2.this, new UnifiedNativeAdItem(NativeAdLoader2.getNativeAdData(NativeAdLoader2.this),
                                videoOption, NativeAdLoader2.getSlotId(NativeAdLoader2.this), NativeAdLoader2.this.getAdSource().fetchUnitId(),
                                NativeAdLoader2.getPosId(NativeAdLoader2.this), NativeAdLoader2.getLoadListener(NativeAdLoader2.this)));
                    // loaded becomes true only after adItem exists, so code reacting to onAdLoaded
                    // finds a ready item.
                    NativeAdLoader2.setLoaded(NativeAdLoader2.this, true);
                    // Null-checks the listener before calling onAdLoaded. With no listener, the ad
                    // stays loaded and nothing is notified.
                    if (NativeAdLoader2.getAdCallback(NativeAdLoader2.this) != null) {
                        NativeAdLoader2.getAdListener(NativeAdLoader2.this).onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713753684594L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // A null or empty list counts as a failed load. Unlike onNoAD, this path does not
                // call notifyLoadError.
                NativeAdLoader2.notifyAdEmpty(NativeAdLoader2.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713753684594L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // On SDK failure, sendBidRequest is called with an empty string, 0 and 3. The handler
            // then logs the error code and message, marks the load failed, and finally passes the
            // code and message, joined by a fixed string, to notifyLoadError.
            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                sendBidRequest("", 0, 3);
                LogHelper.logErrorNoFile(NativeAdLoader2.getLogTag(NativeAdLoader2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                NativeAdLoader2.resetLoading(NativeAdLoader2.this);
                NativeAdLoader2.reportLoadError(NativeAdLoader2.this,
                        adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713753684594L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }) : new NativeUnifiedAD(context,
                posId, new NativeADUnifiedListener() {
            // Same handling as the listener used when slotId is empty. The two must stay in step.
            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                long currentTimeMillis = System.currentTimeMillis();
                if (ads != null && !ads.isEmpty()) {
                    NativeAdLoader2.setNativeAdData(NativeAdLoader2.this, ads.get(0));
                    reportPrice(NativeAdLoader2.getNativeAdData(NativeAdLoader2.this).getECPM(), NativeAdLoader2.getNativeAdData(NativeAdLoader2.this).getECPMLevel());
                    applyExtraParam(NativeAdLoader2.getNativeAdData(NativeAdLoader2.this).getExtraInfo());
                    VideoOption videoOption = null;
                    if (NativeAdLoader2.getVideoFlag(NativeAdLoader2.this) != 0) {
                        boolean muted = NativeAdLoader2.getVideoMode(NativeAdLoader2.this) == 1;
                        videoOption = new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
                    }
                    NativeAdLoader2.setExposureHandler(NativeAdLoader2.this, new UnifiedNativeAdItem(NativeAdLoader2.getNativeAdData(NativeAdLoader2.this),
                                videoOption, NativeAdLoader2.getSlotId(NativeAdLoader2.this), NativeAdLoader2.this.getAdSource().fetchUnitId(),
                                NativeAdLoader2.getPosId(NativeAdLoader2.this), NativeAdLoader2.getLoadListener(NativeAdLoader2.this)));
                    NativeAdLoader2.setLoaded(NativeAdLoader2.this, true);
                    if (NativeAdLoader2.getAdCallback(NativeAdLoader2.this) != null) {
                        NativeAdLoader2.getAdListener(NativeAdLoader2.this).onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713753684594L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                NativeAdLoader2.notifyAdEmpty(NativeAdLoader2.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713753684594L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Same failure handling as the first listener's onNoAD.
            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                sendBidRequest("", 0, 3);
                LogHelper.logErrorNoFile(NativeAdLoader2.getLogTag(NativeAdLoader2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                NativeAdLoader2.resetLoading(NativeAdLoader2.this);
                NativeAdLoader2.reportLoadError(NativeAdLoader2.this,
                        adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713753684594L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, slotId);
        // loadData is called with a count of 1 right after construction. Results arrive later
        // through whichever listener was attached above.
        adLoader.loadData(1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a win notification with the inherited biddingPrice on the stored ad, through its
     * IBidding interface. Nothing is sent before a successful load.
     */
    @Override
    public void loadBidAd() {
        long currentTimeMillis = System.currentTimeMillis();
        IBidding bidding = nativeAdData;
        if (bidding != null) {
            bidding.sendWinNotification(biddingPrice);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the JSONObject from getRawAdJson as the extra data, letting any Throwable it raises
     * reach the caller.
     */
    @Override
    public Object getExtraData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject rawJson = getRawAdJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawJson;
    }

    /**
     * Wraps adListener in a CompositeAdListener with null as the second argument and sets it as
     * adItem's callback. It then calls showInActivity whether or not adItem exists. The
     * onAdRequested override only calls super, so the wrapper behaves like a plain
     * CompositeAdListener.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        BaseAdLoader2 exposureHandler = this.adItem;
        if (exposureHandler != null) {
            exposureHandler.setCallback(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdRequested() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdRequested();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713753684595L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        showInActivity(activity);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads a JSON object out of the SDK's internal ad objects via reflection.
    public JSONObject getRawAdJson() throws Throwable {
        // Requires a completed load: with nativeAdData null, data.getClass() throws
        // NullPointerException. The first two field reads use each object's own class, and the
        // third uses the superclass of the second object's class. A null at any step throws, and a
        // value that is not a JSONObject fails the cast with ClassCastException.
        long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedADData data = nativeAdData;
        Object innerObject = ReflectionUtils.getFieldValue(data, data.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object nestedObject = ReflectionUtils.getFieldValue(innerObject, innerObject.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject rawJson = (JSONObject) ReflectionUtils.getFieldValue(nestedObject, nestedObject.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawJson;
    }

    /**
     * Runs the base resume first, then resumes the stored ad if one has loaded.
     */
    @Override
    public void resume() {
        long currentTimeMillis = System.currentTimeMillis();
        super.resume();
        if (nativeAdData != null) {
            nativeAdData.resume();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
