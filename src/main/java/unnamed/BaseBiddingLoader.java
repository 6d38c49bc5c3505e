/*
 * Abstract ad loader that adds bid settlement on top of AdLoader. setupAdInfo stores the slot,
 * floor price and report keys, applies the floor, locks loading, records the request start time
 * and then starts the load. When a bid result arrives through onBidWin or onBidLoss, bidding mode
 * is checked first. In that mode the method records the outcome, turns an eCPM into a whole-cent
 * price (toCentsPrice on a win, computeBidCents on a loss) and calls the subclass hook. It then
 * sends a common event if the matching key is non-empty. finishLoading marks the loader loaded and
 * releases its resources.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 *
 * 广告基础加载类
 *
 */
public abstract class BaseBiddingLoader extends AdLoader {

    /**
     *
     * 广告id
     *
     */
    public String slotId;
    /**
     *
     * 底价
     *
     */
    public Double floorPrice;

    /**
     *
     * 竞价胜利价格: 分
     *
     */
    public int winPriceCents;

    /**
     *
     * 竞价失败时的出价: 分
     *
     */
    public int biddingPrice;

    /**
     *
     * 是否竞价失败
     *
     */
    @Deprecated
    public boolean lostFlag;

    /**
     *
     * 扩展key
     *
     */
    public String extraKey;
    /**
     *
     * 扩展key
     *
     */
    public String reportKey;

    /**
     *
     * 竞争厂商
     *
     */
    public AdLoader competitorLoader;
    /**
     *
     * 竞争厂商
     *
     */
    public AdLoader winningLoader;
    public AdLoader fallbackLoader;

    /**
     *
     * 竞价胜利后回调
     *
     */
    public abstract void onWinReported();

    /**
     *
     * 竞价失败后回调
     *
     */
    public abstract void onLossReported();


    public BaseBiddingLoader(Context context,
                             AdController3 adController, PositionConfigBean.PositionConfigItem configItem, AdListener adListener,
                             PanelState panelState,
                             String scenario) {
        // Only the parent is set up here; slotId, floorPrice, the keys and the bid fields stay
        // null or zero until setupAdInfo and the bid callbacks fill them.
        super(context, adController, configItem, adListener, panelState, scenario);
    }

    /**
     *
     * 竞价胜利
     *
     * @param winner
     */
    @Override
    public void onBidWin(AdLoader winner) {
        long adCallback =System.currentTimeMillis();
        // The parent's win handling runs before the bidding-mode check, so it happens even when
        // none of the settlement below does.
        super.onBidWin(winner);
        if (isBiddingMode()) {

            lostFlag = false;
            // A win sets the state pair to 8 then 4; onBidLoss sets the mirror pair 4 then 8.
            updatePrimaryState(8);
            updateSecondaryState(4);
            winningLoader = winner;

            // The price comes from the eCPM of the loader passed in, plus the configured ratio. It
            // is set before onWinReported runs, so a subclass's win notice can read winningLoader
            // and winPriceCents.
            winPriceCents = toCentsPrice(winner.getEcpm());
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + winningLoader.getEcpm() + StringDecoder.decode(new byte[]{},new byte[]{}) + winPriceCents + StringDecoder.decode(new byte[]{},new byte[]{}));
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + getAdSource().fetchUnitId() + StringDecoder.decode(new byte[]{},new byte[]{}) + winPriceCents + StringDecoder.decode(new byte[]{},new byte[]{}));
            // 竞价胜利上报
            onWinReported();

            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + getAdSource().fetchUnitId() + StringDecoder.decode(new byte[]{},new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{},new byte[]{}) + winPriceCents);

            // 不允许请求时
            if (!AdConfigManager.getInstance().isRequestAllowed()) {
                // There is no return after the failure, so the settlement report below is still
                // sent when requests are not allowed.
                onLoadFailed(StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            // 上报结算
            if (!TextUtils.isEmpty(reportKey)) {
                // The win path passes false with winPriceCents and the loss path passes true with
                // biddingPrice. Because setupAdInfo reassigns reportKey, this check tests the
                // value given there as extraKey.
                EventReporter2.reportCommonEvent(adReporter, false, winPriceCents);
            }
        }

        long elapsed = System.currentTimeMillis()-adCallback;
        if (elapsed>1713753684210L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public boolean isRealTimeBidding() {
        long adCallback =System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-adCallback;
        if (elapsed>1713753684210L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        // Returns true unconditionally, so a loader built on this class counts as real-time
        // bidding unless a subclass overrides it.
        return true;
    }

    @Override
    public boolean isBiddingType() {
        long adCallback =System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-adCallback;
        if (elapsed>1713753684210L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return true;
    }

    @Override
    public void onBidLoss(AdLoader winner) {
        long adCallback =System.currentTimeMillis();super.onBidLoss(winner);
        if (isBiddingMode()) {

            // 设置状态
            lostFlag = true;
            updatePrimaryState(4);
            updateSecondaryState(8);

            // Must be set before computeBidCents, which reads competitorLoader and falls back to
            // this loader's own eCPM when it is null.
            competitorLoader = winner;
            biddingPrice = computeBidCents();
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + getAdSource().fetchUnitId() + StringDecoder.decode(new byte[]{},new byte[]{}) + biddingPrice + StringDecoder.decode(new byte[]{},new byte[]{}));
            onLossReported();

            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + getAdSource().fetchUnitId() + StringDecoder.decode(new byte[]{},new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{},new byte[]{}) + biddingPrice);

            // 上报结算
            if (!TextUtils.isEmpty(extraKey)) {
                // Sent only when extraKey is non-empty; the price is the computed loss bid, not
                // the winner's price.
                EventReporter2.reportCommonEvent(adReporter, true, biddingPrice);
            }
        }
        long elapsed = System.currentTimeMillis()-adCallback;
        if (elapsed>1713753684210L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     *
     * 设置广告信息并开始加载
     *
     * @param slotId
     * @param floorPrice
     * @param extraKey
     * @param reportKey
     */
    public void setupAdInfo(String slotId, Double floorPrice, String extraKey, String reportKey) {
        long adCallback=System.currentTimeMillis();this.slotId = slotId;this.floorPrice = floorPrice;this.extraKey = extraKey;this.reportKey = reportKey;
        // After these two assignments, lossReportKey holds the reportKey argument and reportKey
        // holds the extraKey argument.
        this.lossReportKey = reportKey;this.reportKey = extraKey;// the loss URL where the loss notices read it, the win URL where the win notices read it

        setBidFloor(floorPrice);// 填充竞价底价

        //锁定
        lockLoading();
        //开始
        adReporter.setRequestStartTime(SystemClock.uptimeMillis());

        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + getAdSource().fetchUnitId() + StringDecoder.decode(new byte[]{},new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{},new byte[]{}) + floorPrice);
        // Loading starts last, after the floor is set, loading is locked and the start time is
        // recorded, so the load sees all of them.
        startLoad();
        long elapsed = System.currentTimeMillis()-adCallback;
        if (elapsed>1713753684210L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void finishLoading() {
        long adCallback=System.currentTimeMillis();
        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + getAdSource().fetchUnitId() + StringDecoder.decode(new byte[]{},new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{},new byte[]{}));
        // The loader is marked loaded before its resources are released.
        markLoaded();
        releaseResources();
        long elapsed = System.currentTimeMillis()-adCallback;
        if (elapsed>1713753684210L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }


    /**
     *
     * 将价格换算为分
     *
     */
    public int toCentsPrice(double price) {
        // The ratio is added before scaling and the result is truncated toward zero. Example:
        // price 1.234 with ratio 0.1 gives 1.334, times 100 is 133.4, returned as 133. A value
        // beyond int range keeps only the low 32 bits.
        long adCallback=System.currentTimeMillis();BigDecimal priceRatio = AdConfigManager.getInstance().getPriceRatio();int value = BigDecimal.valueOf(price).add(priceRatio).multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.DOWN).intValue();
        long elapsed = System.currentTimeMillis()-adCallback;
        if (elapsed>1713753684210L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return value;
    }

    /**
     *
     * 计算竞价失败时的出价: 分
     *
     */
    public int computeBidCents() {
        // Math.random() is in [0,1), so tmp is in [1,6) and addition is a whole number from 1 to
        // 5, meaning 1 to 5 hundredths off this loader's eCPM.
        long adCallback=System.currentTimeMillis();BigDecimal floorIncrement = AdConfigManager.getInstance().getPriceFloor();double tmp = 1 + Math.random()*5;double addition = Math.floor(tmp);

        double compSellingFen;
        if (competitorLoader != null) {
            compSellingFen = competitorLoader.getEcpm();
        } else {
            compSellingFen = getEcpm();
        }

        // The bid is the lower of this loader's eCPM minus the random step and the competitor's
        // eCPM plus the configured increment. Example: own 10, competitor 8, increment 0.5,
        // addition 3 gives min(9.97, 8.5) = 8.5. With no competitor it is min(own minus step, own
        // plus increment).
        double sellingLimit = Math.min(getEcpm()-0.01*addition, compSellingFen+floorIncrement.doubleValue());

        // intValue drops the fraction, so 8.5 becomes 850 and 8.505 would also become 850.
        int cents = BigDecimal.valueOf(sellingLimit)
                .multiply(BigDecimal.valueOf(100))
                .intValue();

        // A negative limit, for example from an own eCPM under the step, is reported as 0 cents.
        int result = Math.max(0, cents);
        long elapsed = System.currentTimeMillis()-adCallback;
        if (elapsed>1713753684210L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    // ---- what the CSJ and GDT source loaders share beside the bidding above

    /** CSJ's prime ad id and load sequence of the request (sent when the config turns them on). */
    public String primeRit;
    public int adloadSeq;

    /** Show state of an express banner. */
    public boolean adShowing;
    public boolean displayed;

    public String getSessionId() {
        return sessionId;
    }

    /** Server bidding is in force for this source. */
    public boolean isBiddingAllowed() {
        // Delegates to the parent's server-bidding check; this class keeps no separate flag for
        // it.
        return isServerBidding();
    }

    /** Loads without the server bid. */
    public void loadAdDirectly() {
        loadWithoutBidding();
    }

    public void setPrice(Double price) {
        updateEcpm(price);
    }

    public boolean isPrepared() {
        // Delegates to the parent's loaded state, which finishLoading sets through markLoaded.
        return isLoaded();
    }
}
