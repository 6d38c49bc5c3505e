/*
 * Wraps a Tencent GDT RewardVideoAD as a bidding-capable reward ad for the surrounding mediation
 * layer, built on BaseRewardAd. load() creates the SDK ad with an anonymous RewardVideoADListener
 * and starts loading. The SDK callbacks then drive the flow: onADLoad reports price and marks the
 * ad loaded, show() plays it once, and onADShow, onADClick, onReward, onVideoComplete and
 * onADClose forward events to the shared adListener. The loaded and shown flags, the positionTag
 * key registered with ActivityAdTracker, and the inherited reporter are the state these steps
 * share. Bid outcomes reach the SDK through loadBidAd (win) and loadAd (loss), and getBidInfo digs
 * bid data out of the SDK object by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Adapter instance per ad slot; the many static helpers below let the anonymous listener in load()
 * read and write this instance's fields through a plain static call.
 */
public class RewardVideoAdapter2 extends BaseRewardAd {

    /**
     * Null until load() runs; every method that touches it either null-checks it or assumes load()
     * came first.
     */
    private RewardVideoAD rewardAd;
    /**
     * Set only in onADLoad. It stops repeated load callbacks from reporting twice, and it decides
     * which branch onError takes.
     */
    private boolean loaded = false;
    /**
     * Set by show() just before showAD(), so a second show() call only logs a warning.
     */
    private boolean shown = false;
    /**
     * Key put into ActivityAdTracker by show() and released in onADShow, or in onError after a
     * load.
     */
    private String positionTag;
    /**
     * Keyword list passed to ActivityAdTracker together with positionTag each time show() plays
     * the ad.
     */
    private ArrayList<String> reportUrls;

    /**
     * Passes every argument to BaseRewardAd, which supplies context, posId, codeId, slot, slotId,
     * adListener and reporter used throughout this class.
     */
    public RewardVideoAdapter2(Context context, AdController3 controller, PositionConfigBean.PositionConfigItem config,
                               AdListener adListener, PanelState panelState, String slotId) {
        super(context, controller, config, adListener, panelState, slotId);
        // Combines a decoded prefix, the configured position type and this object's hashCode. Two
        // adapters for the same position type therefore usually get different tracker keys.
        this.positionTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPositionType() + hashCode();
        this.reportUrls = new ArrayList<>();
        // Fills the list with four decoded entries; show() registers them under positionTag.
        reportUrls.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reportUrls.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reportUrls.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reportUrls.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns adListener. getBidListener, getAdCallback, getListenerRef, getAdDelegate,
     * getCloseListener, getVideoListener, getRewardListener, getClickListener, getLoadListener,
     * getVideoCompleteListener, getErrorListener and getLoadedListener all read this same field.
     * When a callback null-checks one of them and then calls another, both refer to the same
     * listener.
     */
    public static AdListener getAdListener(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        AdListener listener = rewardVideoAdapter2.adListener;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Returns posId. getPosKey, getPosType and getPosName return the same field.
     */
    public static String getPosId(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        String posId = rewardVideoAdapter2.posId;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return posId;
    }

    /**
     * Returns codeId, which the callbacks use as the log tag. getCodeKey, getCodeName, getCodeTag,
     * getCacheCode, getCodeLabel, getCodeSuffix, getCodeBase, getCacheTag and getCodeBaseAlt read
     * the same field.
     */
    public static String getCodeId(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        String codeId = rewardVideoAdapter2.codeId;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return codeId;
    }

    /**
     * Lets the listener check the loaded flag. onADLoad uses it to ignore repeats, and onError
     * uses it to choose between the loss and failure branches.
     */
    public static boolean isLoadedFlag(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        boolean flag = rewardVideoAdapter2.loaded;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return flag;
    }

    /**
     * Returns the inherited reporter. getReporterRef, getStatsReporter, getImpressionReporter and
     * getTracker return the same object, so flags set through any of them land on one instance.
     */
    public static AdPositionSettings getReporter(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        AdPositionSettings adPositionSettings = rewardVideoAdapter2.reporter;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adPositionSettings;
    }

    /**
     * Writes the inherited bidWon field and echoes the value back, so the result equals the
     * argument.
     */
    public static boolean setBidWon(RewardVideoAdapter2 rewardVideoAdapter2, boolean bidWon) {
        long a = System.currentTimeMillis();
        rewardVideoAdapter2.bidWon = bidWon;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bidWon;
    }

    public static String getCodeKey(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        String codeId = rewardVideoAdapter2.codeId;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return codeId;
    }

    public static AdListener getBidListener(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        AdListener listener = rewardVideoAdapter2.adListener;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdListener getAdCallback(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        AdListener listener = rewardVideoAdapter2.adListener;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static String getPosKey(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        String posId = rewardVideoAdapter2.posId;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return posId;
    }

    /**
     * Returns the tag show() registered, so onADShow and onError release exactly that key.
     */
    public static String getPositionTag(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        String positionTag = rewardVideoAdapter2.positionTag;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return positionTag;
    }

    public static AdListener getListenerRef(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        AdListener listener = rewardVideoAdapter2.adListener;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdPositionSettings getReporterRef(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        AdPositionSettings adPositionSettings = rewardVideoAdapter2.reporter;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adPositionSettings;
    }

    /**
     * Forwards the combined code and message to the inherited recordError. It is used only on the
     * not-yet-loaded error path.
     */
    public static void setErrorInfo(RewardVideoAdapter2 rewardVideoAdapter2, String reason) {
        long a = System.currentTimeMillis();
        rewardVideoAdapter2.recordError(reason);
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getCodeName(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        String codeId = rewardVideoAdapter2.codeId;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return codeId;
    }

    public static AdListener getAdDelegate(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        AdListener listener = rewardVideoAdapter2.adListener;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Returns the inherited slot. getSlotName, getSlotAlt and getSlotKey read the same field,
     * which appears only in log messages.
     */
    public static String getSlot(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        String slot = rewardVideoAdapter2.slot;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return slot;
    }

    /**
     * Writes the loaded flag and returns the argument. onADLoad sets it to true before reporting
     * price, so any later onError takes the loss branch.
     */
    public static boolean setLoaded(RewardVideoAdapter2 rewardVideoAdapter2, boolean loaded) {
        long a = System.currentTimeMillis();
        rewardVideoAdapter2.loaded = loaded;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loaded;
    }

    public static AdPositionSettings getStatsReporter(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        AdPositionSettings adPositionSettings = rewardVideoAdapter2.reporter;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adPositionSettings;
    }

    public static String getCodeTag(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        String codeId = rewardVideoAdapter2.codeId;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return codeId;
    }

    public static AdListener getCloseListener(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        AdListener listener = rewardVideoAdapter2.adListener;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdListener getVideoListener(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        AdListener listener = rewardVideoAdapter2.adListener;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static String getCacheCode(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        String codeId = rewardVideoAdapter2.codeId;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return codeId;
    }

    public static AdPositionSettings getImpressionReporter(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        AdPositionSettings adPositionSettings = rewardVideoAdapter2.reporter;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adPositionSettings;
    }

    public static AdPositionSettings getTracker(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        AdPositionSettings adPositionSettings = rewardVideoAdapter2.reporter;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adPositionSettings;
    }

    public static AdListener getRewardListener(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        AdListener listener = rewardVideoAdapter2.adListener;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static String getCodeLabel(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        String codeId = rewardVideoAdapter2.codeId;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return codeId;
    }

    public static AdListener getClickListener(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        AdListener listener = rewardVideoAdapter2.adListener;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Forwards to the inherited setLoss. It is used when an error arrives after the ad had loaded.
     */
    public static void setLossInfo(RewardVideoAdapter2 rewardVideoAdapter2, String reason) {
        long a = System.currentTimeMillis();
        rewardVideoAdapter2.setLoss(reason);
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getCodeSuffix(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        String codeId = rewardVideoAdapter2.codeId;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return codeId;
    }

    public static String getPosType(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        String posId = rewardVideoAdapter2.posId;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return posId;
    }

    /**
     * Runs the inherited onFailure handling after a load that never succeeded.
     */
    public static void handleFailure(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        rewardVideoAdapter2.onFailure();
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getSlotName(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        String slot = rewardVideoAdapter2.slot;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return slot;
    }

    public static String getCodeBase(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        String codeId = rewardVideoAdapter2.codeId;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return codeId;
    }

    public static String getSlotAlt(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        String slot = rewardVideoAdapter2.slot;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return slot;
    }

    public static AdListener getLoadListener(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        AdListener listener = rewardVideoAdapter2.adListener;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static String getPosName(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        String posId = rewardVideoAdapter2.posId;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return posId;
    }

    public static AdListener getVideoCompleteListener(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        AdListener listener = rewardVideoAdapter2.adListener;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static String getCacheTag(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        String codeId = rewardVideoAdapter2.codeId;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return codeId;
    }

    /**
     * Returns the SDK ad object. The value is null before load(), and onADLoad calls getECPM on it
     * without a null check.
     */
    public static RewardVideoAD getRewardAd(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        RewardVideoAD rewardVideoAD = rewardVideoAdapter2.rewardAd;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rewardVideoAD;
    }

    public static String getSlotKey(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        String slot = rewardVideoAdapter2.slot;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return slot;
    }

    public static String getCodeBaseAlt(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        String codeId = rewardVideoAdapter2.codeId;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return codeId;
    }

    public static AdListener getErrorListener(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        AdListener listener = rewardVideoAdapter2.adListener;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdListener getLoadedListener(RewardVideoAdapter2 rewardVideoAdapter2) {
        long a = System.currentTimeMillis();
        AdListener listener = rewardVideoAdapter2.adListener;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Returns true on every call, whatever the adapter's state.
     */
    @Override
    public boolean hasActivity() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * True once show() has set the shown flag. Before that, it is true only when rewardAd exists
     * and the SDK reports the ad as already shown. A freshly loaded but unplayed ad gives false,
     * and the result never reads the loaded flag.
     */
    @Override
    public boolean isLoaded() {
        long a = System.currentTimeMillis();
        boolean result = false;
        if (!this.shown) {
            if (rewardAd != null && rewardAd.hasShown()) {
                result = true;
            }
        } else
            result = true;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Reports a win to the SDK with the inherited price field. Nothing is sent when load() has not
     * created rewardAd yet.
     */
    @Override
    public void loadBidAd() {
        long a = System.currentTimeMillis();
        if (rewardAd != null) {
            rewardAd.sendWinNotification(price);
        }
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean supportsBidding() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Reports a loss to the SDK. Here price is the parameter, which hides the inherited field, and
     * 1 is passed as the reason code along with the winning adnId. The log line and the
     * notification both depend on rewardAd existing.
     */
    @Override
    public void loadAd(String adnId, int price) {
        long a = System.currentTimeMillis();
        if (rewardAd != null) {
            LogHelper.logDebug(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfig().getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            this.rewardAd.sendLossNotification(price, 1, adnId);
        }
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Reads the ad's bid info JSON out of the SDK's internal fields by reflection.
    public JSONObject getRewardInfo() throws Throwable {
        long a = System.currentTimeMillis();
        // Starts a chain of four reflective reads. The first field is looked up on the grandparent
        // class of rewardAd, the next two on the runtime class of each value read, and the last on
        // the superclass of the third value's class. The chain assumes load() has run. If any step
        // yields null, the next getClass() throws NullPointerException, which the Throwable
        // signature passes on to the caller.
        Object fieldValue = ReflectionUtils.getFieldValue(rewardAd, rewardAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectionUtils.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue3 = ReflectionUtils.getFieldValue(fieldValue2, fieldValue2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The final field is cast to JSONObject, so a field of another type makes this throw
        // ClassCastException.
        JSONObject rewardInfo = (JSONObject) ReflectionUtils.getFieldValue(fieldValue3, fieldValue3.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rewardInfo;
    }

    /**
     * Bid info for the mediation layer is exactly the JSON that getRewardInfo extracts, and its
     * exceptions propagate unchanged.
     */
    @Override
    public Object getBidInfo() throws Throwable {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return getRewardInfo();
    }

    /**
     * Plays the ad at most once per adapter. The Activity argument is not used, because the SDK's
     * showAD() takes none.
     */
    @Override
    public void show(Activity activity) {
        long a = System.currentTimeMillis();
        // A second call after a successful show only logs and returns; the SDK is not asked again.
        if (shown) {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b = System.currentTimeMillis() - a;
            if (b > 1713753684599L)
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // When load() has not run, nothing happens and shown stays false, so a later call can
        // still show the ad.
        if (rewardAd != null) {
            if (!rewardAd.hasShown()) {
                // shown is set before showAD() so that a re-entrant or repeated show() during
                // playback hits the guard above.
                shown = true;
                // The key must be registered before showAD(), because onADShow releases
                // positionTag and passes the release result to the reporter.
                ActivityAdTracker.getInstance().putKeywords(positionTag, reportUrls);
                rewardAd.showAD();
            } else {
                // The SDK already considers this ad shown even though this adapter never set its
                // flag, so the call only logs a warning.
                LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long c = System.currentTimeMillis() - a;
        if (c > 1713753684599L)
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds the SDK callback, creates the ad through the inherited createRewardVideoAd and starts
     * loading. Each call replaces rewardAd with a new SDK object, and the loaded and shown flags
     * are not reset.
     */
    @Override
    public void load() {
        long a = System.currentTimeMillis();
        RewardVideoADListener listener = new RewardVideoADListener() {
            @Override
            public void onADClick() {
                long a = System.currentTimeMillis();
                LogHelper.logDebug(getCodeBase(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getErrorListener(RewardVideoAdapter2.this) != null) {
                    getReporterRef(RewardVideoAdapter2.this).setUseLocalStgFlag(ActivityAdTracker.getInstance().isSameSize());
                    getClickListener(RewardVideoAdapter2.this).onAdClicked();
                }
                long b = System.currentTimeMillis() - a;
                if (b > 1713753684599L)
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADClose() {
                long a = System.currentTimeMillis();
                LogHelper.logDebug(RewardVideoAdapter2.getCodeId(RewardVideoAdapter2.this), RewardVideoAdapter2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListener(RewardVideoAdapter2.this) != null) {
                    getListenerRef(RewardVideoAdapter2.this).onAdStarted();
                    getStatsReporter(RewardVideoAdapter2.this).setUseLocalStgFlag(ActivityAdTracker.getInstance().isSameSize());
                    getBidListener(RewardVideoAdapter2.this).onAdClosed();
                }
                long b = System.currentTimeMillis() - a;
                if (b > 1713753684599L)
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExpose() {
                long a = System.currentTimeMillis();
                LogHelper.logDebug(getCodeSuffix(RewardVideoAdapter2.this), RewardVideoAdapter2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotAlt(RewardVideoAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPosType(RewardVideoAdapter2.this));
                long b = System.currentTimeMillis() - a;
                if (b > 1713753684599L)
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADLoad() {
                long a = System.currentTimeMillis();
                LogHelper.logDebug(getCodeBaseAlt(RewardVideoAdapter2.this), RewardVideoAdapter2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotKey(RewardVideoAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPosKey(RewardVideoAdapter2.this));
                if (isLoadedFlag(RewardVideoAdapter2.this)) {
                    long b = System.currentTimeMillis() - a;
                    if (b > 1713753684599L)
                        System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // The flag is set before reporting, so an onError arriving afterwards takes the
                // loss branch rather than the failure branch.
                setLoaded(RewardVideoAdapter2.this, true);
                // Passes the SDK's eCPM value and eCPM level to the inherited price reporting,
                // followed by the SDK's extra info to applyExtraParam.
                reportPrice(getRewardAd(RewardVideoAdapter2.this).getECPM(), getRewardAd(RewardVideoAdapter2.this).getECPMLevel());
                applyExtraParam(getRewardAd(RewardVideoAdapter2.this).getExtraInfo());
                // Marks the bid as won as soon as the ad loads, before the listener is told.
                setBidWon(RewardVideoAdapter2.this, true);
                if (getLoadedListener(RewardVideoAdapter2.this) != null) {
                    getAdDelegate(RewardVideoAdapter2.this).onAdLoaded();
                }
                long b = System.currentTimeMillis() - a;
                if (b > 1713753684599L)
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADShow() {
                long a = System.currentTimeMillis();
                LogHelper.logDebug(getCodeName(RewardVideoAdapter2.this), RewardVideoAdapter2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlot(RewardVideoAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPosName(RewardVideoAdapter2.this));
                // The boolean from releasing the show() key goes straight to setVisible2, so the
                // reporter records whether the key registered in show() was still present.
                boolean released = ActivityAdTracker.getInstance().releaseKey(getPositionTag(RewardVideoAdapter2.this));
                getReporter(RewardVideoAdapter2.this).setVisible2(released);
                // Records the reporter's path under a fixed decoded key; the tracker's result is
                // stored through setVisible on the same reporter.
                boolean seenBefore = ActivityAdTracker.getInstance().addSeenItem(StringDecoder.decode(new byte[]{}, new byte[]{}), getTracker(RewardVideoAdapter2.this).getPath2());
                getImpressionReporter(RewardVideoAdapter2.this).setVisible(seenBefore);
                if (getLoadListener(RewardVideoAdapter2.this) != null) {
                    getAdListener(RewardVideoAdapter2.this).onAdRequested();
                }
                long b = System.currentTimeMillis() - a;
                if (b > 1713753684599L)
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onError(AdError adError) {
                long a = System.currentTimeMillis();
                // Defaults used when the SDK passes no error object. They are replaced by the real
                // code and message before either branch below runs.
                int errorCode = 500;
                String errorMsg = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }
                LogHelper.logDebug(getCodeLabel(RewardVideoAdapter2.this), RewardVideoAdapter2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotName(RewardVideoAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPosId(RewardVideoAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? adError.getErrorMsg() : ""));
                if (adError != null) {
                    // After a successful load, the error is treated as a failed play. The tracker
                    // key is released, a loss is recorded, and the error is forwarded through
                    // notifyError.
                    if (isLoadedFlag(RewardVideoAdapter2.this)) {
                        ActivityAdTracker.getInstance().releaseKey(getPositionTag(RewardVideoAdapter2.this));
                        setLossInfo(RewardVideoAdapter2.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        notifyError(errorCode, errorMsg);
                    } else {
                        // Before a successful load, the error is treated as a failed request. A
                        // bid request with an empty id, price 0 and value 3 is sent first, then
                        // the error is recorded and the inherited failure handling runs.
                        sendBidRequest("", 0, 3);
                        setErrorInfo(RewardVideoAdapter2.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        handleFailure(RewardVideoAdapter2.this);
                    }
                }
                long b = System.currentTimeMillis() - a;
                if (b > 1713753684599L)
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onReward(Map<String, Object> map) {
                long a = System.currentTimeMillis();
                LogHelper.logDebug(getCodeTag(RewardVideoAdapter2.this), RewardVideoAdapter2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object value = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.logDebug(getCacheTag(RewardVideoAdapter2.this), RewardVideoAdapter2.this.toString() + value);
                if (getRewardListener(RewardVideoAdapter2.this) != null) {
                    getAdCallback(RewardVideoAdapter2.this).onAdCompleted();
                }
                long b = System.currentTimeMillis() - a;
                if (b > 1713753684599L)
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoCached() {
                long a = System.currentTimeMillis();
                LogHelper.logDebug(getCacheCode(RewardVideoAdapter2.this), RewardVideoAdapter2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long b = System.currentTimeMillis() - a;
                if (b > 1713753684599L)
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoComplete() {
                long a = System.currentTimeMillis();
                LogHelper.logDebug(getCodeKey(RewardVideoAdapter2.this), RewardVideoAdapter2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getVideoCompleteListener(RewardVideoAdapter2.this) != null) {
                    getVideoListener(RewardVideoAdapter2.this).onAdRewarded();
                }
                long b = System.currentTimeMillis() - a;
                if (b > 1713753684599L)
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        // posId and slotId come from the constructor arguments kept by BaseRewardAd. The listener
        // is attached at creation, so every callback above refers to this adapter.
        rewardAd = createRewardVideoAd(context, posId, listener, slotId);
        rewardAd.loadAD();
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns true on every call, without checking load or show state.
     */
    @Override
    public boolean isAvailable() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis() - a;
        if (b > 1713753684599L)
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

}
