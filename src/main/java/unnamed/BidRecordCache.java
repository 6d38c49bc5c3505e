/*
 * Keeps at most one bid record per priority in a sorted concurrent map, loads it once from an MMKV
 * store as JSON when the single instance is built, and rewrites the whole map to the store on a
 * background thread after each change. putRecord stores or replaces a record, markShowed flags a
 * stored record as shown, and getRecordInfo turns an unexpired record into a string map or deletes
 * an expired one. The holder class creates the instance when it is first initialized, so the first
 * getInstance call also triggers the load from the store.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.yao.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * 竞价广告源价格记录的缓存器。
 * 本类是单例，记录保存在内存中，并持久化到 MMKV 存储器。
 */
public class BidRecordCache {

    /** 日志 TAG */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String CACHE_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /** 缓冲器在存储器中的键名 */
    private static final String KEY_BID_RECORDS = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 竞价记录的缓冲器 */
    private final Map<Integer, BidRecordBean> records = new ConcurrentSkipListMap<>();

    /** MMKV 存储工具 */
    private final MMKV store = MmkvStore.openStore(StringDecoder.decode(new byte[]{},
            new byte[]{}));

    /** 私有构造函数，在创建缓冲器对象时从存储器中装载上次的数据 */
    private BidRecordCache() {
        // Field initializers run before this body, so records and store already exist when the
        // saved JSON is read into the map.
        loadFromStore();
    }

    /**
     * 获得本类的单例对象。
     *
     * @return 单例对象
     */
    public static BidRecordCache getInstance() {
        long startTime = System.currentTimeMillis();
        // The JVM initializes the holder class once, on first use, so every caller gets the same
        // instance without explicit locking.
        BidRecordCache instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only when it exceeds this fixed limit; the same timing
        // pattern repeats in the other methods here.
        if (elapsed > 1713753684300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 从存储器中读取上次保存的竞价记录，放入内存缓冲器。
     */
    private void loadFromStore() {
        long startTime = System.currentTimeMillis();
        // A missing key returns the empty default, which skips parsing and leaves the map empty.
        String strJson = store.decodeString(KEY_BID_RECORDS, "");
        if (!TextUtils.isEmpty(strJson)) {
            LogHelper.logVerbose(LOG_TAG,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + strJson);
            // If parsing throws, putAll is never reached and records keeps its current contents.
            try {
                // The TypeReference keeps the generic types, so JSON object keys come back as
                // Integer priorities and values as BidRecordBean.
                Map<Integer, BidRecordBean> stored = JSON.parseObject(strJson, new TypeReference<Map<Integer, BidRecordBean>>() {});
                if (stored != null && !stored.isEmpty()) {
                    // At construction the map is still empty, so this fills it with exactly the
                    // stored records.
                    records.putAll(stored);
                }
            } catch (JSONException notThisCachesRecord) {
                // another record under the same key is not this cache's
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断 AdRegistryHolder 中能否取到对应的对象。
     *
     * @return true=能取到，false=取不到
     */
    private boolean isConfigAvailable() {
        long startTime = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{},
                new byte[]{});
        boolean available = AdLoaderFactory.createLoader(key) != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * 判断竞价记录是否已经超过一天。
     *
     * @param record 竞价记录
     * @return true=已经过时，false=未过时
     */
    private boolean isExpired(BidRecordBean record) {
        long startTime = System.currentTimeMillis();
        // The limit is 24 * 3600 * 1000 = 86,400,000 ms: a record requested 86,400,001 ms ago is
        // expired, one exactly 86,400,000 ms old is not, and a requestTime in the future gives a
        // negative age and never expires.
        boolean expired = System.currentTimeMillis() - record.requestTime > (24 * 3600 * 1000L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * 将内存中竞价记录缓冲器中的所有记录序列化后保存到存储器。
     */
    private void saveToStore() {
        long startTime = System.currentTimeMillis();
        // The whole map is serialized each time and written over the single key, so the store
        // always holds the latest full snapshot rather than individual changes.
        String strJson = JSON.toJSONString(records);
        LogHelper.logVerbose(LOG_TAG,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + strJson);
        store.encode(KEY_BID_RECORDS, strJson);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 异步保存缓冲记录 */
    private void saveAsync() {
        long startTime = System.currentTimeMillis();
        // The write happens off the calling thread; ConcurrentSkipListMap iteration is weakly
        // consistent, so serializing while another thread changes the map does not throw.
        ThreadDispatcher.executeInBackground(this::saveToStore);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置竞价广告源的标记，表示某个竞价广告源的广告已经展示。
     *
     * @param sessionId       广告流程的唯一主键 ID
     * @param sourceSessionId 广告源主键 ID
     * @param priority        广告源的优先级
     */
    public void markShowed(String sessionId, String sourceSessionId, int priority) {
        long startTime = System.currentTimeMillis();
        LogHelper.logVerbose(LOG_TAG,
                StringDecoder.decode(new byte[]{},
                new byte[]{})
                + sourceSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId);
        // Records are keyed only by priority, so this finds the one record that can exist for that
        // priority.
        BidRecordBean record = records.get(priority);
        // The flag is set only when the stored record came from the same source session; a record
        // that has since been replaced by another source is left untouched. The bean is changed in
        // place, so the save that follows is needed to persist it.
        if (record != null && sourceSessionId != null && sourceSessionId.equals(record.sourceSessionId)) {
            record.isShowed = true;
            saveAsync();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录广告源的竞价信息。
     * 旧记录不存在、已过期、session id 不同或旧 ecpm 更低时，替换缓存记录。
     *
     * @param isPutCache      仅输出到日志的标记
     * @param sessionId       广告流程的唯一主键 ID
     * @param sourceSessionId 广告源的唯一主键 ID
     * @param sourceId        广告源的 ID
     * @param sourceType      广告源的类型
     * @param priority        广告优先级（同时也是记录在缓冲器中的 key）
     * @param ecpm            该广告源的竞价价格（eCPM）
     * @param buyerId         买方标识 ID
     * @param isCacheHit      是否命中缓存对象
     * @param requestTime     广告请求发起时的系统时间戳（毫秒）
     */
    public void putRecord(boolean isPutCache, String sessionId, String sourceSessionId,
                          String sourceId, String sourceType, int priority, double ecpm,
                          String buyerId, boolean isCacheHit, long requestTime) {
        long startTime = System.currentTimeMillis();
        LogHelper.logVerbose(LOG_TAG,
                StringDecoder.decode(new byte[]{},
                new byte[]{})
                + sourceSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + buyerId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isPutCache + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isCacheHit + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTime);
        // A call with a null sourceSessionId or sourceType is only logged and changes nothing.
        if (sourceSessionId != null && sourceType != null) {
            // 匹配出之前缓冲器中的一致广告源
            BidRecordBean record = records.get(priority);
            // Serializing the old record is done only when logging is enabled.
            if (record != null && LogHelper.getLoggable()) {
                LogHelper.logVerbose(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(record));
            }

            // 如果旧的记录不存在，或者过期了，或者换 session id 了，或者旧 ecpm 没有新 ecpm 高，就更新缓存记录
            if (record == null || isExpired(record) || !sessionId.equals(record.sessionId) || record.ecpm < ecpm) {
                // Example: with an unexpired record of ecpm 5.0 for the same sessionId, a new ecpm
                // of 4.0 or 5.0 keeps the old record, while 6.0 replaces it; any other sessionId,
                // or an expired or absent record, always replaces it. The new bean overwrites the
                // whole entry for this priority.
                records.put(priority, new BidRecordBean(
                        sessionId, sourceSessionId, sourceId, sourceType,
                        priority, ecpm, buyerId, isCacheHit, requestTime));
                // Only a change is persisted; a call that keeps the old record writes nothing.
                saveAsync();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取出指定优先级广告源未过期的竞价记录，组装成字段字典。
     * 记录已过期时删除该记录并返回 null。
     *
     * @param priority 广告源的优先级
     * @return 字段字典，没有可用记录时返回 null
     */
    public ArrayMap<String, String> getRecordInfo(int priority, boolean shouldAutoRemove) {
        long startTime = System.currentTimeMillis();
        // 从缓冲器中获取广告源上次竞价的记录
        BidRecordBean record = records.get(priority);
        // Stays null when there is no record or the record has expired.
        ArrayMap<String, String> bid = null;
        if (record != null) {

            // 是否过期？
            if (!isExpired(record)) {
                bid = new ArrayMap<>();

                // 组建竞价信息
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
                    bid.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
                    bid.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
                    bid.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
                    bid.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    bid.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The price is (ecpm + price ratio) * 100, truncated toward zero by the int cast;
                // for example ecpm 1.234 and ratio 0.5 give 173.4, sent as "173".
                bid.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        (int) ((record.ecpm + AdConfigManager.getInstance().getPriceRatio().doubleValue()) * 100) + "");
                // shouldAutoRemove only picks one of two values for this entry; the record itself
                // stays in the cache.
                bid.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        shouldAutoRemove ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Reflects whether markShowed has flagged this record.
                bid.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        record.isShowed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // An expired record is removed and the removal persisted, so it is not reloaded
                // from the store at the next start.
                records.remove(priority);
                saveAsync();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bid;
    }

    public static final class SingletonHolder {
        /**
         * Built while the holder class is initialized, which also runs the constructor's load from
         * the store.
         */
        private static final BidRecordCache INSTANCE = new BidRecordCache();

        private SingletonHolder() {
        }

        // 懒创建单例对象
        public static BidRecordCache getInstance() {
            long startTime = System.currentTimeMillis();
            BidRecordCache instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684300L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
