/*
 * Provides one shared instance. Its methods forward listener registration to AdPoolManager's
 * shared instance and record lookups to AdLoaderSelector.collectLoaders, timing each call and
 * printing only when the time is above a fixed threshold.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry {
    private final List<ResultCallback4<AdItem>> listeners = new ArrayList<>();

    /**
     * Goes through InstanceHolder, so the instance is created when the holder class is first
     * initialized, not when ListenerRegistry itself loads.
     */
    public static ListenerRegistry getInstance() {
        long startTime = System.currentTimeMillis();
        ListenerRegistry instance = InstanceHolder.get();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684296L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Registration lives in AdPoolManager, not in this object, so add and remove here act on the
     * same set as calls made on AdPoolManager directly. The boolean returned is that manager's
     * result.
     */
    public boolean removeListener(ResultCallback4<AdItem> callback) {
        long startTime = System.currentTimeMillis();
        boolean result = AdPoolManager.getInstance().removeListener(callback);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684296L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void addListener(ResultCallback4<AdItem> callback) {
        long startTime = System.currentTimeMillis();
        AdPoolManager.getInstance().addListener(callback);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684296L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both id and type go unchanged to AdLoaderSelector.collectLoaders, and its list is returned
     * as is.
     */
    public List<AdItem> queryRecords(@NonNull String id, int type) {
        long startTime = System.currentTimeMillis();
        List<AdItem> records = AdLoaderSelector.collectLoaders(id, type);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684296L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return records;
    }

    /**
     * JVM class initialization creates INSTANCE at most once and publishes it to all threads
     * without explicit locking.
     */
    public static final class InstanceHolder {
        private static final ListenerRegistry INSTANCE = new ListenerRegistry();

        private InstanceHolder() {
        }

        public static ListenerRegistry get() {
            long startTime = System.currentTimeMillis();
            ListenerRegistry instance = INSTANCE;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713753684296L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
