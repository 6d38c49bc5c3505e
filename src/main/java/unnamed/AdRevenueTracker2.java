/*
 * Keeps a running daily tally of ad eCPM values and saves it through MMKV as JSON. A single
 * instance, reached through getInstance, receives each loaded ad in loadAd, which turns the
 * loader's eCPM into a BigDecimal and hands it to recordEcpm. Under the write lock, recordEcpm
 * clears the tally when the last update was not today, counts the show and adds the eCPM to the
 * total. It then derives a scaled progress value, tells the caller's callback when that value
 * changed, and stores the new state. The constructor restores the stored state on first use.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueTracker2 implements AdLoaderCallback {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ecpmCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String dateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Sum of every eCPM recorded since the last daily reset; the constructor restores it from the
     * cache or sets it to zero, and it is never null after that.
     */
    private BigDecimal totalRevenue;
    // 缓存最后一次的ecpm
    private BigDecimal lastEcpm;
    /**
     * Formatted date of the last recordEcpm call; it stays null until a record is made or a cached
     * date is restored, and while null isDateToday returns false.
     */
    private String lastUpdateTime;
    /**
     * recordEcpm takes the write lock so that concurrent loadAd calls update the counters, the
     * date and the stored JSON one at a time.
     */
    private final ReadWriteLock rwLock = new ReentrantReadWriteLock();
    private static final String revenueCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Produces the day strings that are compared for equality, so two timestamps count as the same
     * day only when this pattern formats them identically.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    /**
     * Field initialisers run before the constructor body, so this store is already open when the
     * constructor reads the cached state.
     */
    private final MMKV storage = MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Number of ads recorded today; the constructor overwrites it with the cached count, and it
     * resets to zero when the day changes.
     */
    private int showCount = 0;

    /**
     * Checks a day marker kept in storage rather than the in-memory date. A missing marker is
     * written with today's date and counts as today; otherwise the marker must equal today's
     * formatted date. This method writes the marker only when it is absent.
     */
    private boolean isToday() {

        long startTime = System.currentTimeMillis();

        String lastUpdateTime = storage.getString(dateKey, null);
        if (TextUtils.isEmpty(lastUpdateTime)) {
            storage.putString(dateKey, dateFormat.format(System.currentTimeMillis()));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713753684291L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        String nowDay = dateFormat.format(System.currentTimeMillis());
        boolean isSameDay = lastUpdateTime.equals(nowDay);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684291L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSameDay;
    }

    /**
     * Private so that only InstanceHolder creates the tracker; when cached JSON is present it
     * restores the count, total, last progress value and date.
     */
    private AdRevenueTracker2() {
        // 尝试从缓存中获取数据
        String storageValue = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(storageValue)) {
            EcpmCache ecpmCache = JSON.parseObject(storageValue, EcpmCache.class);
            // another record under the same key is not this tracker's
            if (ecpmCache != null && ecpmCache.accumulativeEcpm != null) {
                showCount = ecpmCache.currentAdShowCount;
                // The cached numbers are stored as strings, so the String constructor rebuilds
                // them with their scale kept; for example "1.250" stays 1.250.
                totalRevenue = new BigDecimal(ecpmCache.accumulativeEcpm);
                lastEcpm = new BigDecimal(ecpmCache.accumulativeArpu);
                lastUpdateTime = ecpmCache.cacheDayArpu;
            }
        }
        // These zero defaults keep recordEcpm from dereferencing null when there is no cache or
        // the cache lacks accumulativeEcpm.
        if (totalRevenue == null) {
            totalRevenue = new BigDecimal(0);
        }
        if (lastEcpm == null) {
            lastEcpm = new BigDecimal(0);
        }
    }


    public static class EcpmCache {

        private EcpmCache() {

        }

        // currentAdShowCount字段
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        // accumulativeEcpm字段
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        // accumulativeARPU字段
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        // cacheDayARPU字段
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        /**
         * Fills a fresh holder with values that are already strings and serialises it with
         * fastjson; recordEcpm passes BigDecimal.toString() results so the constructor can parse
         * them back.
         */
        public static String toJson(int showCount, String totalRevenue, String lastEcpm, String lastUpdateTime) {
            long startTime = System.currentTimeMillis();
            EcpmCache ecpmCache = new EcpmCache();
            ecpmCache.currentAdShowCount = showCount;
            ecpmCache.accumulativeEcpm = totalRevenue;
            ecpmCache.accumulativeArpu = lastEcpm;
            ecpmCache.cacheDayArpu = lastUpdateTime;
            String ret = JSON.toJSONString(ecpmCache);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713753684291L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }

    }

    /**
     * Records one ad show, and it needs the write lock because it reads and replaces all four
     * state fields together.
     */
    private void recordEcpm(String platformName, ResultCallback resultCallback, BigDecimal ecpm) {
        long startTime = System.currentTimeMillis();
        rwLock.writeLock().lock();
        try {
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName);
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            // A null or empty date also lands here, so the first record with no saved date starts
            // from zeros.
            if (!isDateToday(lastUpdateTime)) {
                // 日期更新
                showCount = 0;
                totalRevenue = new BigDecimal(0);
                lastEcpm = new BigDecimal(0);
            }
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastEcpm.toString());

            showCount++;//展现次数+1
            totalRevenue = totalRevenue.add(ecpm);
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());
            // Progress is the total times 100 divided by 1000, a tenth of the total, kept to three
            // places and rounded away from zero. A total of 12.5 gives 1250.0 / 1000 = 1.250, and
            // a total of 0.0001 gives 0.00001, which rounds up to 0.001.
            BigDecimal progressEcpm = totalRevenue.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + progressEcpm.toString());
            // The callback is considered only when isToday's stored day marker matches today;
            // otherwise the new value is still saved but no callback is made.
            if (isToday()) {
                LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // compareTo ignores scale, so 1.250 and 1.25 count as equal and no callback fires.
                // After a daily reset, a zero eCPM yields 0.000, which also equals the zero
                // lastEcpm.
                if (progressEcpm.compareTo(lastEcpm) != 0) {
                    LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (resultCallback != null) {
                        // The callback runs on the caller's thread while the write lock is still
                        // held, so other recordings wait until it returns.
                        resultCallback.onResult(progressEcpm.toString());
                    }
                }
            } else {
                LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Stored only after the comparison, so the next call compares against this show's
            // value.
            lastEcpm = progressEcpm;
            lastUpdateTime = dateFormat.format(System.currentTimeMillis());

            // The state is serialised after every show, using the progress value and today's date
            // set just above.
            String result = EcpmCache.toJson(showCount, totalRevenue.toString(), lastEcpm.toString(), lastUpdateTime);
            storage.putString(revenueCacheKey, result);
        } finally {
            rwLock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713753684291L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Compares a stored date string with today's formatted date; a null or empty input returns
     * false, so the caller treats it as a new day.
     */
    private boolean isDateToday(String dateString) {
        long startTime = System.currentTimeMillis();

        if (TextUtils.isEmpty(dateString)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713753684291L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String nowDay = dateFormat.format(System.currentTimeMillis());
        boolean result = dateString.equals(nowDay);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684291L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Delegates to InstanceHolder, whose class the JVM initialises once on first access, so the
     * constructor and its storage read run lazily on the first call.
     */
    public static AdRevenueTracker2 getInstance() {
        long startTime = System.currentTimeMillis();
        AdRevenueTracker2 adRevenueManager = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684291L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adRevenueManager;
    }

    public static class InstanceHolder {

        /**
         * Created while the holder class is initialised, which the JVM performs once even when
         * several threads call getInstance at the same time.
         */
        private static final AdRevenueTracker2 instance = new AdRevenueTracker2();

        private InstanceHolder() {

        }

        public static AdRevenueTracker2 getInstance() {
            long startTime = System.currentTimeMillis();
            AdRevenueTracker2 adRevenueTracker = instance;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713753684291L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adRevenueTracker;
        }
    }

    /**
     * BigDecimal.valueOf uses the double's shortest decimal string, so 0.1 becomes exactly 0.1
     * rather than its binary expansion; the callback runs synchronously before this method
     * returns.
     */
    public void withDecimal(double value, DecimalCallback callback) {
        long startTime = System.currentTimeMillis();
        callback.onValue(BigDecimal.valueOf(value));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684291L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface DecimalCallback {
        void onValue(BigDecimal decimal);
    }

    /**
     * Routes the raw eCPM through withDecimal so that recordEcpm always receives a BigDecimal
     * built the same way.
     */
    private void reportEcpm(String platformName, double ecpm, ResultCallback resultCallback) {
        long startTime = System.currentTimeMillis();
        withDecimal(ecpm, decimal ->
                recordEcpm(platformName, resultCallback, decimal));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684291L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ignores the callback it is given; results are delivered only through the ResultCallback
     * passed to loadAd.
     */
    @Override
    public void setCallback(ResultCallback callback) {
        long startTime = System.currentTimeMillis();

        // 不需要回调，直接返回
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684291L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int priority = 10;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684291L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    /**
     * Entry point for each loaded ad. A null loader is ignored, with nothing recorded and
     * resultCallback not called; otherwise the loader's platform name and eCPM are recorded.
     */
    @Override
    public void loadAd(AdLoader adLoader, ResultCallback resultCallback) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713753684291L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        reportEcpm(adLoader.getPlatformName(), adLoader.getEcpm(), resultCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684291L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the last progress value, not a raw eCPM: zero when nothing was recorded or cached,
     * otherwise a tenth of the total as computed in recordEcpm.
     */
    public BigDecimal getLastEcpm() {
        long startTime = System.currentTimeMillis();
        BigDecimal result = lastEcpm;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684291L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
