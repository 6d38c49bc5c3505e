/*
 * Keeps a persistent count of ad loads that reach state 6 or 4, acting as an AdLoaderCallback with
 * fixed priority 5. The constructor reads the saved count from an MMKV store, and each counted
 * loadAd call increments it under the write lock, reports the new value to the callback as a
 * string and writes it back to the store, so the count carries over to later instances.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdLoadCounter implements AdLoaderCallback {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String COUNT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * MMKV instance from MmkvStore.openStore; the constructor reads the starting count from it and
     * loadAd writes each new count to it.
     */
    private final MMKV store;

    /**
     * In-memory count, starting from the stored value or 0 when none is saved; loadAd changes it
     * only while holding the write lock.
     */
    private int count;

    public AdLoadCounter() {
        this.store = MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.count = this.store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public int getPriority() {

        long startTime = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1713753684295L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 5;
    }

    @Override
    public void setCallback(ResultCallback callback) {

        long startTime = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1713753684295L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void loadAd(AdLoader adLoader, ResultCallback callback) {
        int state;
        long startTime = System.currentTimeMillis();
        // Only states 6 and 4 are counted
        if (adLoader != null && ((state = adLoader.getState()) == 6 || state == 4)) {
            this.lock.writeLock().lock();
            try {
                this.count++;
                String adKey = adLoader.getAdKey();
                LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey);
                LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.count);
                // The callback runs before the value is stored; if it throws, the in-memory count
                // is already incremented but not persisted, and the exception is rethrown after
                // the lock is released.
                callback.onResult(String.valueOf(this.count));
                this.store.encode(COUNT_KEY, this.count);
            } catch (Throwable e) {
                this.lock.writeLock().unlock();
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if (currentTimeMillis > 1713753684295L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            this.lock.writeLock().unlock();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - startTime;
        if (currentTimeMillis2 > 1713753684295L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
