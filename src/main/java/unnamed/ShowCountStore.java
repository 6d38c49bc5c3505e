/*
 * Counts how often each type string has been shown, keeping a per-period count and an all-time
 * count, and persists both as one JSON record in an MMKV store. The shared instance loads the
 * record on first use and keeps it in memory. Every read and write goes through getCurrentData,
 * which empties the period map once the stored creation time and the current time fall in
 * different slots according to ServerTime2.isSameSlot. recordShow increments both maps and queues
 * a full save on a single-threaded executor, so saves are written in the order requested.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShowCountStore {
    // store name and keys
    private static final String cacheTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // single executor for save tasks to ensure they execute sequentially
    private final ExecutorService saveExecutor = Executors.newSingleThreadExecutor();

    // internal data structure
    public static class ShowCountData {
        /**
         * These JSON names are the keys in the persisted record, so the Java fields can be renamed
         * freely, but changing these names leaves existing stored counts unread.
         */
        @JSONField(name = "creationTime")
        public long creationTime;

        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> todayShowCounts;

        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> totalShowCounts;
    }

    public static class InstanceHolder {
        private static final ShowCountStore INSTANCE = new ShowCountStore();

        private InstanceHolder() {
        }

        public static ShowCountStore getInstance() {
            return INSTANCE;
        }
    }

    // cached data for loading/saving
    private ShowCountData cachedData;

    private ShowCountStore() {
    }

    public static ShowCountStore getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Returns the in-memory record, loading it on first call, and applies the period reset first.
     * For example, a record whose creationTime lies in an earlier slot gets creationTime set to
     * now and an empty today map, while totalShowCounts is kept. The reset is not saved here; it
     * reaches storage only with the next recordShow.
     */
    private ShowCountData getCurrentData() {
        if (cachedData == null) {
            cachedData = loadData();
        }

        long todayTimestamp = cachedData.creationTime;
        long currentTimestamp = System.currentTimeMillis();

        // reset today's counts once the stored time falls outside the current period
        if (!ServerTime2.isSameSlot(currentTimestamp, todayTimestamp)) {
            cachedData.creationTime = System.currentTimeMillis();
            cachedData.todayShowCounts = new ConcurrentHashMap<>();

            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return cachedData;
    }

    /**
     * Any exception is swallowed, so a missing or unreadable record produces a fresh one stamped
     * with the current time, whether parsing yields null or throws. The null checks below also
     * repair a parsed record that lacks either map, so callers can rely on both maps being
     * non-null.
     */
    private ShowCountData loadData() {
        ShowCountData data = null;
        try {
            MMKV mmkv = MmkvManager.getInstance().getMmkv(storeName);
            String jsonData = mmkv.decodeString(storeKey);

            data = JSON.parseObject(jsonData, ShowCountData.class);
        } catch (Exception e) {
        }

        if (data == null) {
            data = new ShowCountData();
            data.creationTime = System.currentTimeMillis();
            data.todayShowCounts = new ConcurrentHashMap<>();
            data.totalShowCounts = new ConcurrentHashMap<>();
        }

        if (data.todayShowCounts == null) {
            data.todayShowCounts = new ConcurrentHashMap<>();
        }
        if (data.totalShowCounts == null) {
            data.totalShowCounts = new ConcurrentHashMap<>();
        }

        return data;
    }

    /**
     * The task serializes the same object that recordShow keeps changing, not a copy taken now.
     * The JSON therefore reflects the counts when the task runs, which may include later
     * increments. Write failures are dropped silently.
     */
    private void saveData(final ShowCountData data) {
        saveExecutor.execute(() -> {
            try {
                MMKV mmkv = MmkvManager.getInstance().getMmkv(storeName);
                String jsonData = JSON.toJSONString(data);
                mmkv.encode(storeKey, jsonData);
            } catch (Exception e) {
            }
        });
    }

    /**
     * Increments both counts for type and starts an unseen type at 1. For example, today 2 and
     * total 10 become 3 and 11. A null type throws NullPointerException from the ConcurrentHashMap
     * calls.
     */
    public void recordShow(String type) {
        ShowCountData data = getCurrentData();
        String keyForDebug = type;

        ConcurrentHashMap<String, Integer> todayMap = data.todayShowCounts;
        int todayCount;
        if (todayMap.isEmpty() || !todayMap.containsKey(type)) {
            todayCount = 1;
        } else {
            Integer current = todayMap.get(type);
            todayCount = (current == null) ? 1 : (current + 1);
        }
        todayMap.put(type, todayCount);

        ConcurrentHashMap<String, Integer> totalMap = data.totalShowCounts;
        int totalCount;
        if (totalMap.isEmpty() || !totalMap.containsKey(type)) {
            totalCount = 1;
        } else {
            Integer current = totalMap.get(type);
            totalCount = (current == null) ? 1 : (current + 1);
        }
        totalMap.put(type, totalCount);

        String todayLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + keyForDebug + StringDecoder.decode(new byte[]{}, new byte[]{}) + todayCount;
        String totalLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + keyForDebug + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalCount;

        saveData(data);
    }

    /**
     * Returns 0 for a type never recorded. Calling it can also trigger the first load and the
     * period reset.
     */
    public int getTotalShowCount(String type) {
        ShowCountData data = getCurrentData();
        ConcurrentHashMap<String, Integer> totalMap = data.totalShowCounts;

        if (totalMap.isEmpty() || !totalMap.containsKey(type)) {
            return 0;
        }
        Integer count = totalMap.get(type);
        return (count == null) ? 0 : count;
    }

    /**
     * After a period reset this returns 0 for every type until that type is recorded again.
     */
    public int getTodayShowCount(String type) {
        ShowCountData data = getCurrentData();
        ConcurrentHashMap<String, Integer> todayMap = data.todayShowCounts;

        if (todayMap.isEmpty() || !todayMap.containsKey(type)) {
            return 0;
        }
        Integer count = todayMap.get(type);
        return (count == null) ? 0 : count;
    }
}
