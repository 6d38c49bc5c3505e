package unnamed;

import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.TimeZone;

/**
 * One of the recorders that AdManager runs: the number of ads loaded today, kept in MMKV and reported on each load
 * (and, when no ad loaded, the stored count).
 */
public class CounterStore implements AdLoaderCallback {
    private final MMKV store;

    public CounterStore() {
        this.store = MmkvStore.openStore("ad_counter_store");
    }

    @Override
    public int getPriority() {
        return 8;
    }

    @Override
    public void setCallback(ResultCallback callback) {
        callback.onResult(String.valueOf(todayCount()));
    }

    @Override
    public synchronized void loadAd(AdLoader adLoader, ResultCallback callback) {
        if (adLoader == null) {
            return;
        }
        int count = todayCount() + 1;
        store.encode("day", today());
        store.encode("count", count);
        callback.onResult(String.valueOf(count));
    }

    private int todayCount() {
        return store.getLong("day", 0L) == today() ? store.getInt("count", 0) : 0;
    }

    private static long today() {
        long now = System.currentTimeMillis();
        return (now + TimeZone.getDefault().getOffset(now)) / (24 * 60 * 60 * 1000L);
    }
}
