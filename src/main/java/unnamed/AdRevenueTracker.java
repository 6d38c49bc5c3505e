/*
 * Keeps a running count of ad shows and a summed eCPM, derives an ARPU figure from that sum, and
 * persists all three as a JSON snapshot in an MMKV store. The constructor restores the totals from
 * a stored string. loadAd hands each loaded ad's platform id and eCPM to recordEcpm. recordEcpm
 * drops the event when the user's last login is more than a day old; otherwise it passes the eCPM
 * to AdRevenueTracker2.withDecimal, whose callback delivers a BigDecimal cost to updateRevenue.
 * updateRevenue changes the totals under the write lock, reports a changed ARPU to the caller's
 * callback and rewrites the snapshot.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueTracker implements AdLoaderCallback {

    private final static String logTag;
    // 读写锁
    private final ReadWriteLock lock;
    private final MMKV store;
    private final static String snapshotKey;
    /**
     * The count and the two sums are restored in the constructor and changed only inside
     * updateRevenue.
     */
    private int adShowCount;
    private BigDecimal accumulativeEcpm;
    /**
     * Holds the last derived ARPU; updateRevenue compares each new value against it to decide
     * whether to call back.
     */
    private BigDecimal accumulativeArpu;

    static {
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        snapshotKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public AdRevenueTracker() {
        this.lock = new ReentrantReadWriteLock();
        this.store = MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));

        this.adShowCount = 0;// 用户展示广告次数
        // 读取存储的值
        var snapshot = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        // A null or empty stored string leaves both sums null, so the fallbacks below set them to
        // zero and the count stays 0.
        if (!TextUtils.isEmpty(snapshot)) {
            var bean = JSON.parseObject(snapshot, RevenueSnapshot.class);
            // another record under the same key is not this tracker's
            if (bean != null && bean.accumulativeEcpm != null) {
                this.adShowCount = (bean.currentAdShowCount);
                // The sums are stored as decimal strings, so parsing them back restores the exact
                // BigDecimal values without double rounding.
                this.accumulativeEcpm = new BigDecimal(bean.accumulativeEcpm);
                this.accumulativeArpu = new BigDecimal(bean.accumulativeArpu);
            }
        }
        // The zero fallbacks guarantee that add() and compareTo() in updateRevenue never see null.
        if (this.accumulativeEcpm == null) {
            this.accumulativeEcpm = new BigDecimal(0);
        }
        if (this.accumulativeArpu == null) {
            this.accumulativeArpu = new BigDecimal(0);
        }
    }

    @Override
    public void setCallback(AdLoaderCallback.ResultCallback resultCallback) {
        long t = System.currentTimeMillis();

        t = System.currentTimeMillis() - t;
        if (t > 1713753684293L) {
            System.out.println( t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long t = System.currentTimeMillis();

        t = System.currentTimeMillis() - t;
        if (t > 1713753684293L) {
            System.out.println( t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10029;
    }

    /**
     * Each loaded ad is recorded through recordEcpm with that call's own result callback.
     */
    @Override
    public void loadAd(AdLoader adLoader, AdLoaderCallback.ResultCallback resultCallback) {
        long t = System.currentTimeMillis();

        // 缓存收益数据
        recordEcpm(adLoader.getPlatformAdId(),adLoader.getEcpmValue(),resultCallback);

        t = System.currentTimeMillis() - t;
        if (t > 1713753684293L) {
            System.out.println( t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When ServiceRegistry returns no UserApi, the login check is skipped and recording goes
     * ahead; updateRevenue then still counts and persists, but never calls back.
     */
    private void recordEcpm(String adInfoKey, double ecpm, AdLoaderCallback.ResultCallback resultCallback) {
        long t = System.currentTimeMillis();

        var l = ServiceRegistry.get(UserApi.class);
        if (l != null) {
            // 如果超过24小时，不记录数据
            var lastLoginTime = l.getLastLoginTime();
            // The window is 1000*60*60*24 = 86,400,000 ms, which fits in an int. A last login 25
            // hours ago gives 90,000,000 > 86,400,000, so nothing is counted or stored.
            if (System.currentTimeMillis() - lastLoginTime > 1000 * 60 * 60 * 24) {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                t = System.currentTimeMillis() - t;
                if (t > 1713753684293L) {
                    System.out.println( t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // The same UserApi instance is captured so updateRevenue can test the window again when
        // the converted cost arrives.
        AdRevenueTracker2.getInstance().withDecimal(ecpm, cost -> {
            updateRevenue(adInfoKey, l, resultCallback, cost);
        });

        t = System.currentTimeMillis() - t;
        if (t > 1713753684293L) {
            System.out.println( t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void updateRevenue(String adInfoKey, UserApi l, AdLoaderCallback.ResultCallback resultCallback, BigDecimal cost) {
        long t = System.currentTimeMillis();

        this.lock.writeLock().lock();
        try {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfoKey);
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cost);
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adShowCount);
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.accumulativeEcpm.toString());
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.accumulativeArpu.toString());
            // 展示次数
            this.adShowCount ++;
            // accumulativeEcpm + cost
            this.accumulativeEcpm = this.accumulativeEcpm.add(cost);
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adShowCount);
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.accumulativeEcpm.toString());

            // arpu = accumulativeEcpm * 100 / 1000
            var ecpm2 = this.accumulativeEcpm.multiply(BigDecimal.valueOf(100L));
            var difference = BigDecimal.valueOf(1000L);
            var arpu = ecpm2.divide(difference, 3, RoundingMode.UP);
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + arpu.toString());

            if (l != null) {
                var lastLoginTime = l.getLastLoginTime();
                // 不超过24小时
                if (System.currentTimeMillis() - lastLoginTime <= 1000 * 60 * 60 * 24) {
                    // compareTo is used instead of equals, so 1.20 and 1.2 count as equal and the
                    // callback fires only when the numeric value changes.
                    boolean upDateFlag = (arpu.compareTo(this.accumulativeArpu) != 0);
                    if (upDateFlag) {
                        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (resultCallback != null) {
                            // 回调
                            resultCallback.onResult(arpu.toString());
                        }
                    }
                } else {
                    LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The new ARPU is stored whether or not a callback fired, so the next comparison
            // always uses the latest value.
            this.accumulativeArpu = arpu;

            // The snapshot is rewritten on every update while the lock is still held, so the
            // stored copy matches the in-memory totals.
            String revenueSnapshot = RevenueSnapshot.serialize(this.adShowCount, this.accumulativeEcpm.toString(), this.accumulativeArpu.toString());
            store.encode(snapshotKey, revenueSnapshot);
        } finally {
            // Unlocking in finally means an exception from the callback or the store cannot leave
            // the write lock held.
            this.lock.writeLock().unlock();

            t = System.currentTimeMillis() - t;
            if (t > 1713753684293L) {
                System.out.println( t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static class RevenueSnapshot {

        private RevenueSnapshot() {
        }

        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        /**
         * The stored key is spelled accumulativeARPU, unlike the Java field name, and snapshots
         * are read and written under that key.
         */
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        /**
         * Fills a fresh instance and serializes it with fastjson. The callers pass the BigDecimal
         * sums as strings.
         */
        public static String serialize(int adShowCount,
                                       String accumulativeEcpm,
                                       String accumulativeArpu) {
            long t = System.currentTimeMillis();

            RevenueSnapshot snapshot = new RevenueSnapshot();
            snapshot.currentAdShowCount = adShowCount;
            snapshot.accumulativeEcpm = accumulativeEcpm;
            snapshot.accumulativeArpu = accumulativeArpu;
            String json = JSON.toJSONString(snapshot);

            t = System.currentTimeMillis() - t;
            if (t > 1713753684293L) {
                System.out.println( t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }
    }
}
