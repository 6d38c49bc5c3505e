/*
 * Builds analytics events from ad, error, duration, tag and key-value inputs and routes them
 * through one shared dispatch path. Most report methods assemble a JSONObject and hand it to
 * dispatchEvent, which either caches it in an in-memory list or passes it to the asynchronous
 * event store, depending on the AppConfig2 service's isPremium flag. flushPending later replays
 * that cache through dispatchEvent and then flushes EventTrackerSingleton. Ad click, request,
 * expose and load reports skip this path and go straight to the EventTracker2 singleton. Callers
 * get the single instance through getInstance and can stage a one-shot extra value with setExtra
 * that reportWithExtra consumes.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.yao.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计上报工具类
 * 提供便捷的统计事件上报方法
 */
public class StatsReporter2 {

    /**
     * Created lazily by getInstance; the context passed on the first call decides which
     * application context every later caller shares.
     */
    private static StatsReporter2 instance;
    /**
     * Holds the application context, not the caller's, so an Activity passed to getInstance is not
     * kept alive by this long-lived singleton.
     */
    private Context context;
    /**
     * Receives every event that dispatchEvent does not cache, and the final URL built by
     * reportTrackingUrl.
     */
    private EventTracker3 eventStore;
    
    // 下次 reportWithExtra 时附带的额外参数
    private static volatile String pendingExtra;

    /**
     * Pairs an event name with its payload while dispatchEvent holds it back; the payload is the
     * same object the caller built, so later changes to it show up when it is replayed.
     */
    public class PendingEvent {
        public String name;
        public JSONObject payload;

        public PendingEvent(String name, JSONObject payload) {
            this.name = name;
            this.payload = payload;
        }

    }

    /**
     * Starts as null and is created by addPending on the first cached event; flushPending empties
     * it but keeps the list for reuse.
     */
    private List<PendingEvent> pendingEvents;

    /**
     * Returns true only when otherTime and the current moment fall in the same year and the same
     * day of that year, in the default time zone. Comparing the day number alone would be wrong
     * across years: 31 Dec last year and 1 Jan this year differ in YEAR, so the result is false.
     * So do 23:59 yesterday and 00:01 today, although only two minutes apart.
     */
    private boolean isSameDay(long otherTime) {
        long start = System.currentTimeMillis();
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(otherTime);
        Calendar cal2 = Calendar.getInstance();
        
        // 判断是否同一天（同年同天）
        boolean res = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
            long end = System.currentTimeMillis();
                    if (end - start > 1713753683845L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return res;
    }

    /**
     * Creates the cache list on first use, then appends in call order; flushPending relies on that
     * order when it replays.
     */
    private void addPending(String name, JSONObject payload) {
        long start = System.currentTimeMillis();
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(name, payload));
        long end = System.currentTimeMillis();
                    if (end - start > 1713753683845L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
    }

    /**
     * 获取统计上报实例
     */
    public static StatsReporter2 getInstance(Context context) {
        // Uses the double-checked pattern: the outer check avoids taking the class lock once the
        // instance exists, and the inner one stops two threads that both saw null from each
        // building a reporter.
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (StatsReporter2.class) {
                try {
                    // A Throwable from the constructor is rethrown unchanged after the timing
                    // check, so instance stays null and the next call tries again.
                    if (instance == null) {
                        instance = new StatsReporter2(context);
                    }
                } catch (Throwable e) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1713753683841L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    throw e;
                }
            }
        }
        StatsReporter2 res = instance;
            long end = System.currentTimeMillis();
                    if (end - start > 1713753683842L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return res;
    }

    /**
     * Private so that getInstance is the only way to obtain a reporter; it needs a non-null
     * context, because getApplicationContext is called on it at once.
     */
    private StatsReporter2(Context context) {
        this.context = context.getApplicationContext();
        // 初始化事件管理器
        eventStore = new EventTracker3(this.context);
    }

    /**
     * Stores a value for the next reportWithExtra call only; a later setExtra before that call
     * overwrites it, and null or empty clears it in effect.
     */
    public static void setExtra(String extra) {
        long start = System.currentTimeMillis();
        pendingExtra = extra;
        long end = System.currentTimeMillis();
                    if (end - start > 1713753683845L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
    }

    /**
     * Returns originalJson with a nested object (found or created under one key) holding
     * firstValue and secondValue under two keys. Example: for a valid object without the nested
     * key, a new inner object is added and the whole object is serialized again. On any failure,
     * such as null or malformed input, the stack trace is printed and the original string is
     * returned untouched.
     */
    public static String wrapJson(String originalJson, String firstValue, String secondValue) {
        long start = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject(originalJson);
            // optJSONObject yields null both when the key is absent and when it holds a non-object
            // value, so in the second case the existing value is replaced by a new empty object.
            JSONObject itemInfo = jsonObject.optJSONObject(
                StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (itemInfo == null) {
                itemInfo = new JSONObject();
                jsonObject.put(
                    StringDecoder.decode(new byte[] {}, new byte[] {}), itemInfo);
            }
            // With the org.json put, a null firstValue or secondValue removes that key rather than
            // storing a null.
            itemInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), firstValue);
            itemInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), secondValue);
            
            // The whole outer object is serialized again, so key order and number formatting in
            // the result may differ from originalJson.
            String retval = jsonObject.toString();
                        long end = System.currentTimeMillis();
                    if (end - start > 1713753683845L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return retval;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
                    if (end - start > 1713753683845L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    // Reached only after an exception, so callers cannot tell a failure from
                    // success other than by comparing the result with the input.
                    return originalJson;
    }

    /**
     * Maps a network name string to a UROIAdEnum.ADN constant by exact, case-sensitive match
     * against three decoded names. Anything else, including null, yields ADN.other.
     */
    private UROIAdEnum.ADN parseAdNetwork(String adnStr) {
        long start = System.currentTimeMillis();
        // Calling equals on the decoded constant rather than on adnStr means a null adnStr simply
        // fails each match instead of throwing.
        if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(adnStr)) {
            UROIAdEnum.ADN res = 
                UROIAdEnum
                    .ADN
                    .bytedance_pangle;
                        long end = System.currentTimeMillis();
                    if (end - start > 1713753683845L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return res;
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(adnStr)) {
            UROIAdEnum.ADN res = UROIAdEnum.ADN.gdt;
                        long end = System.currentTimeMillis();
                    if (end - start > 1713753683845L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return res;
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(adnStr)) {
            UROIAdEnum.ADN res = UROIAdEnum.ADN.baidu;
                        long end = System.currentTimeMillis();
                    if (end - start > 1713753683845L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return res;
        }
        UROIAdEnum.ADN retValue = UROIAdEnum.ADN.other;
                long end = System.currentTimeMillis();
                    if (end - start > 1713753683845L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return retValue;
    }

    // ==================== 埋点事件上报 ====================

    /**
     * 按广告位ID上报广告事件
     */
    public void reportAdStatus(String adUnitId, String adUid, String queryId, int errorCode, @Nullable Map<String, Object> extras) {
        long start = System.currentTimeMillis();
        // Passes every argument through unchanged to EventTracker2's trackAction; unlike the
        // JSON-based reports, this never goes through dispatchEvent or the premium cache.
        EventTracker2.getInstance(context).trackAction(adUnitId, adUid, queryId, errorCode, extras);
        long end = System.currentTimeMillis();
                    if (end - start > 1713753683844L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
    }

    /**
     * 广告行为事件
     * @param adType 广告类型
     * @param adUnit 广告位配置
     * @param adUid 广告UID
     * @param queryId 查询ID
     * @param errorCode 大于0时才上报
     * @param extras 扩展信息
     */
    public void reportAdEvent(int adType, AdConfig2 adUnit, String adUid, String queryId, long errorCode, Map<String,Object> extras) {
        // adUnit must be non-null: getPositionId is called on it and only JSONException is caught,
        // so a null adUnit throws out of this method and nothing is dispatched.
        long start = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            
            payload.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adType);
            payload.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adUnit.getPositionId());
            payload.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adUid);
            payload.put(StringDecoder.decode(new byte[] {}, new byte[] {}),queryId);

            // City is looked up from the registered UserApi on every call; with no user the value
            // stays null, and putting null leaves the key out of the payload.
            UserInfo user = ServiceRegistry.get(UserApi.class).getUserInfo();
            String cityCode = null;
            if (user != null) {
                cityCode = user.getCurrentCity();
            }
            payload.put(StringDecoder.decode(new byte[] {}, new byte[] {}), cityCode);


            
            // errorCode is only written when positive, so 0 and negative codes produce a payload
            // without that key.
            if (errorCode > 0) {
                payload.put(StringDecoder.decode(new byte[] {}, new byte[] {}), errorCode);
            }
            
            // 合并额外参数
            if (extras != null) {
                // Extras are merged last, so an extra whose key equals one of the fixed keys above
                // overwrites that value. Example: an extras entry under the ad-type key replaces
                // the adType argument.
                for (Map.Entry<String,Object> entry : extras.entrySet()) {
                    payload.put(entry.getKey(), entry.getValue());
                }
            }

            dispatchEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), payload);
        } catch (JSONException e) {
            // A JSONException, for instance from a non-finite double in extras, abandons the whole
            // event; dispatchEvent is not reached.
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
                    if (end - start > 1713753683845L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
    }

    /**
     * 广告错误事件
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     * @param adUnit 广告位
     * @param adUid 广告UID，为空时不上报
     */
    public void reportErrorEvent(int errorCode, String errorMsg, String adUnit, String adUid) {
        // adUnit is written as given, even when null; only adUid is dropped when null or empty.
        long start = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[] {}, new byte[] {}), errorCode);
            payload.put(StringDecoder.decode(new byte[] {}, new byte[] {}), errorMsg);
            payload.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adUnit);
            if (!TextUtils.isEmpty(adUid)) {
                payload.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adUid);
            }
            // The payload goes through dispatchEvent, so error events are cached like other events
            // while isPremium is true.
            dispatchEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
                    if (end - start > 1713753683845L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
    }

    /**
     * 时长统计事件
     * @param key 统计键
     * @param duration 时长
     */
    public void reportDuration(String key, long duration) {
        // duration is written as a long with no unit conversion; the caller decides the unit.
        long start = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[] {}, new byte[] {}), key);
            payload.put(StringDecoder.decode(new byte[] {}, new byte[] {}), duration);
            dispatchEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
                    if (end - start > 1713753683843L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
    }

    /**
     * 通用事件上报（带标签）
     * @param tag 事件标签
     * @param data 额外数据
     */
    public void reportWithTag(String tag, JSONObject data) {
        // When data is non-null it is modified in place: the tag key is added to the caller's own
        // object, which is then dispatched and possibly cached.
        long start = System.currentTimeMillis();
        try {
            JSONObject payload = data != null ? data : new JSONObject();
            payload.put(StringDecoder.decode(new byte[] {}, new byte[] {}), tag);
            dispatchEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
                    if (end - start > 1713753683845L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
    }

    /**
     * Single routing point for JSON events. Reads AppConfig2 from ServiceRegistry on every call,
     * so a change to isPremium takes effect at the next event. eventData may be null;
     * reportEmptyEvent and reportMapEvent pass null, and it is forwarded or cached as is.
     */
    public void dispatchEvent(String eventName, JSONObject eventData) {
        long start = System.currentTimeMillis();
        AppConfig2 config = ServiceRegistry.get(AppConfig2.class);
        // While premium, the event is only appended to pendingEvents and nothing reaches
        // eventStore until flushPending runs. Otherwise it goes to eventStore.reportAsync at once.
        if (config.isPremium()) {
            // 需要延迟上报，缓存事件
            addPending(eventName, eventData);
                long end = System.currentTimeMillis();
                    if (end - start > 1713753683842L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
        }
        // 否则直接交给事件管理器处理
        eventStore.reportAsync(eventName, eventData);
        long end = System.currentTimeMillis();
                    if (end - start > 1713753683843L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
    }

    /**
     * 上报广告点击
     * @param adUnit 广告位配置
     */
    public void reportAdClick(AdConfig2 adUnit, String adUid, String queryId, int errorCode, @Nullable Map<String,Object> extras) {
        long start = System.currentTimeMillis();
        // Delegates to EventTracker2's trackEvent with the same arguments; no JSON is built here.
        EventTracker2.getInstance(context).trackEvent(adUnit, adUid, queryId, errorCode, extras);
        long end = System.currentTimeMillis();
                    if (end - start > 1713753683843L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
    }

    /**
     * 上报广告请求
     * @param adUnit 广告位配置
     */
    public void reportAdRequest(AdConfig2 adUnit, String adUid, String queryId, int errorCode, @Nullable Map<String,Object> extras) {
        long start = System.currentTimeMillis();
        // Delegates to EventTracker2's trackView; the naming differs from the method, but the
        // arguments pass straight through.
        EventTracker2.getInstance(context).trackView(adUnit, adUid, queryId, errorCode, extras);
        long end = System.currentTimeMillis();
                    if (end - start > 1713753683843L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
    }

    /**
     * 上报应用启动事件
     */
    public void reportStartup() {
        // Sends through AppConfig2.reportEvent directly rather than dispatchEvent, so startup
        // events are never held in the premium cache.
        long start = System.currentTimeMillis();
        JSONObject extra = new JSONObject();
        try {
            // Both key-value pairs use fixed decoded strings; if the first put throws, the second
            // is skipped and the event is still sent with whatever was written.
            extra.put(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            extra.put(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String eventType = 
            StringDecoder.decode(new byte[] {}, new byte[] {});
        AppConfig2 appConfig = ServiceRegistry.get(AppConfig2.class);
        appConfig.reportEvent(eventType, extra);
        long end = System.currentTimeMillis();
                    if (end - start > 1713753683843L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
    }

    /**
     * 上报通用键值对事件
     * @param key 键
     * @param value 值
     */
    public void reportKeyValue(String key, String value) {
        // value is optional: null or empty leaves its key out, while key is always written, even
        // when null, in which case the put drops it.
        long start = System.currentTimeMillis();
        try {
            JSONObject data = new JSONObject();
            data.put(
                StringDecoder.decode(new byte[] {}, new byte[] {}), key);
            if (!TextUtils.isEmpty(value)) {
                data.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
            }
            dispatchEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), data);
            
            // 同时交给 AnalyticsManager 上报
            AdapterClass analytics = AnalyticsManager.getInstance();
            // AnalyticsManager receives the same data object whether or not dispatchEvent cached
            // it, so this second channel is never delayed by the premium flag.
            analytics.handleJson(
                context, StringDecoder.decode(new byte[] {}, new byte[] {}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
                    if (end - start > 1713753683843L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
    }

    /**
     * 上报不带数据的事件
     */
    public void reportEmptyEvent() {
        long start = System.currentTimeMillis();
        // Sends a null payload; whatever handles the event must accept null data.
        dispatchEvent(
            StringDecoder.decode(new byte[] {}, new byte[] {}), null);
        long end = System.currentTimeMillis();
                    if (end - start > 1713753683845L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
    }

    /**
     * 上报简单事件
     * @param name 事件名称
     */
    public void reportNamedEvent(String name) {
        // Same shape as reportSimple: one name field under a fixed event name, routed through
        // dispatchEvent.
        long start = System.currentTimeMillis();
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name);
            dispatchEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
                    if (end - start > 1713753683845L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
    }

    /**
     * 为埋点管理器设置过滤器
     */
    public void syncConfig() {
        long start = System.currentTimeMillis();
        // 获取埋点管理器并调用attachFilter
        EventTrackerSingleton eventTracker = EventTrackerSingleton.getInstance(context);
        // Each call builds a new filter from TimedHolderFactory and attaches it to
        // EventTrackerSingleton.
        eventTracker.attachFilter(new TimedHolderFactory().createTimed());
        long end = System.currentTimeMillis();
                    if (end - start > 1713753683842L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
    }

    /**
     * 上报任意 Map 事件
     * @param eventName 事件名称
     * @param params 事件参数 Map
     */
    public void reportMapEvent(String eventName, Map<?, ?> params) {
        // A null params map becomes a null payload rather than an empty object.
        long start = System.currentTimeMillis();
        try {
            // The JSONObject constructor copies the map's entries, so later changes to params do
            // not reach the dispatched event.
            JSONObject eventData = params != null ? new JSONObject(params) : null;
            dispatchEvent(eventName, eventData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
                    if (end - start > 1713753683843L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
    }

    /**
     * 上报键值对
     * @param key 键
     * @param value 值
     */
    public void reportPair(String key, String value) {
        long start = System.currentTimeMillis();
        // Unlike most methods here, dispatch sits outside the try block, so if a put fails the
        // event is still sent with only the fields written so far.
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[] {}, new byte[] {}), key);
            data.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatchEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), data);
        long end = System.currentTimeMillis();
                    if (end - start > 1713753683845L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
    }

    /**
     * 上报加载结果
     */
    public void reportLoadResult(int source, String stage, String actionKey, String message, String detail) {
        long start = System.currentTimeMillis();
        // Forwards all five arguments to EventTracker2's requestAd; source, stage and the rest are
        // not checked here.
        EventTracker2.getInstance(context).requestAd(source, stage, actionKey, message, detail);
        long end = System.currentTimeMillis();
                    if (end - start > 1713753683844L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
    }

    /**
     * 上报带额外参数的事件
     * @param eventName 事件名称
     */
    public void reportWithExtra(String eventName) {
        // Besides the name, the payload carries the value staged by setExtra if one is waiting,
        // then routes through dispatchEvent and AnalyticsManager like reportKeyValue.
        long start = System.currentTimeMillis();
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[] {}, new byte[] {}), eventName);
            
            // 添加待上报的额外参数，只使用一次
            if (!TextUtils.isEmpty(pendingExtra)) {
                // The staged value is cleared right after use, so only the first reportWithExtra
                // after setExtra carries it. Example: setExtra("x"), then two calls, gives "x" in
                // the first payload only.
                data.put(StringDecoder.decode(new byte[] {}, new byte[] {}), pendingExtra);
                pendingExtra = null;
            }
            
            dispatchEvent(
                StringDecoder.decode(new byte[] {}, new byte[] {}), data);

            // 同时交给 AnalyticsManager 上报
            AdapterClass analytics = AnalyticsManager.getInstance();
            // Same data object as was just dispatched, so the consumed extra appears in both
            // channels.
            analytics.handleJson(
                context, StringDecoder.decode(new byte[] {}, new byte[] {}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
                    if (end - start > 1713753683843L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
    }

    /**
     * 刷新待处理事件
     */
    public void flushPending(boolean canceled) {
        // canceled true returns at once: the cached events stay in pendingEvents for a later call
        // and EventTrackerSingleton is not flushed.
        long start = System.currentTimeMillis();
        if (canceled) {
            long end = System.currentTimeMillis();
                    if (end - start > 1713753683845L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
        }
        // 先上报缓存的事件
        if (pendingEvents != null) {
            // Replays cached events in the order they were added, each through dispatchEvent so
            // the current isPremium value decides where it goes.
            for (PendingEvent event : pendingEvents) {
                dispatchEvent(event.name, event.payload);
            }
            // After clearing, EventTrackerSingleton.flush runs, so cached events are handed on
            // before its own backlog is flushed.
            pendingEvents.clear();
        }
        // 再刷新其他待处理事件
        EventTrackerSingleton.getInstance(context).flush();
        long end = System.currentTimeMillis();
                    if (end - start > 1713753683845L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
    }

    /**
     * 空操作
     */
    public void noOp() {
        // Does nothing besides the timing check common to the other methods.
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
                    if (end - start > 1713753683845L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
    }

    /**
     * 上报追踪URL
     * @param trackingUrl 追踪URL
     * @param sourceId 时间戳，只处理当天的
     */
    public void reportTrackingUrl(String trackingUrl, long sourceId) {
        // sourceId is read as epoch milliseconds and compared by calendar day; the URL is only
        // requested for a time on the current day.
        long start = System.currentTimeMillis();
        // An empty or null URL, or a sourceId of 0 or less, is logged as a warning and dropped
        // before any parsing.
        if (TextUtils.isEmpty(trackingUrl) || sourceId <= 0) {
            LogHelper.logWarn(
                null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long end = System.currentTimeMillis();
                    if (end - start > 1713753683845L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
        }

        // 不是当天的时间不处理
        if (!isSameDay(sourceId)) {
            // Example: a sourceId from 23:00 yesterday checked at 01:00 today fails isSameDay and
            // is dropped with a warning, even though only two hours have passed.
            LogHelper.logWarn(
                null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long end = System.currentTimeMillis();
                    if (end - start > 1713753683845L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
        }

        // buildUpon keeps the existing query string, and appendQueryParameter encodes the new
        // values and adds them after it, so any existing parameters stay.
        Uri.Builder builder = Uri.parse(trackingUrl).buildUpon();
        builder.appendQueryParameter(
            StringDecoder.decode(new byte[] {}, new byte[] {}), 
            StringDecoder.decode(new byte[] {}, new byte[] {}));
        // 添加当前时间戳参数
        builder.appendQueryParameter(
            StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(System.currentTimeMillis()));

        // The second parameter carries the time of the request, not sourceId, so two requests for
        // the same sourceId produce different URLs.
        String finalUrl = builder.build().toString();

        // The full final URL, including the added parameters, is written to the info log before it
        // is requested.
        LogHelper.logInfo(null,
            StringDecoder.decode(new byte[] {}, new byte[] {}) + finalUrl);

        // 上报链接
        eventStore.requestData(finalUrl);
        // The finished URL is handed to eventStore.requestData directly, bypassing dispatchEvent
        // and the premium cache.
        long end = System.currentTimeMillis();
                    if (end - start > 1713753683845L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
    }

    /**
     * 带完整扩展参数的广告行为事件
     */
    public void reportAdWithExtras(AdConfig2 adUnit, String adUid, String queryId, int errorCode, @Nullable Map<String, Object> dynamicParams, Map<String, Object> staticParams) {
        long start = System.currentTimeMillis();
        // Forwards both parameter maps to EventTracker2's trackExpose; dynamicParams may be null,
        // staticParams carries no such annotation.
        EventTracker2.getInstance(context).trackExpose(adUnit, adUid, queryId, errorCode, dynamicParams, staticParams);
        long end = System.currentTimeMillis();
                    if (end - start > 1713753683843L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
    }

    /**
     * 带标签的事件上报
     */
    public void reportTagged(String tag, JSONObject data) {
        // Same logic as reportWithTag, including the in-place change to a non-null data object;
        // both are kept so either name can be called.
        long start = System.currentTimeMillis();
        try {
            JSONObject payload = data != null ? data : new JSONObject();
            payload.put(StringDecoder.decode(new byte[] {}, new byte[] {}), tag);
            dispatchEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
                    if (end - start > 1713753683845L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
    }

    /**
     * 非空事件上报
     */
    public void reportNonEmpty(String eventType, String content, String extra) {
        long start = System.currentTimeMillis();
        // content is required: null or empty returns before any JSON is built, while extra and
        // eventType are optional and skipped when empty.
        if (TextUtils.isEmpty(content)) {
            long end = System.currentTimeMillis();
                    if (end - start > 1713753683843L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
        }

        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[] {}, new byte[] {}), content);
            if (!TextUtils.isEmpty(extra)) {
                data.put(StringDecoder.decode(new byte[] {}, new byte[] {}), extra);
            }
            // eventType is written as a payload field only; the event name passed to dispatchEvent
            // stays the fixed decoded one.
            if (!TextUtils.isEmpty(eventType)) {
                data.put(StringDecoder.decode(new byte[] {}, new byte[] {}), eventType);
            }
            dispatchEvent(
                StringDecoder.decode(new byte[] {}, new byte[] {}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
                    if (end - start > 1713753683843L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
    }

    /**
     * 简单事件上报
     */
    public void reportSimple(String eventName) {
        // A null eventName still dispatches an event, since putting null just leaves the name
        // field out.
        long start = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[] {}, new byte[] {}), eventName);
            dispatchEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
                    if (end - start > 1713753683845L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
    }

    /**
     * 完整广告信息上报
     */
    public void reportAdFull(AdConfig2 adUnit, String adUid, String queryId, int errorCode, @Nullable Map<String, Object> dynamicParams, Map<String, Object> staticParams) {
        long start = System.currentTimeMillis();
        // Forwards to EventTracker2's trackEventWithExtras, which takes the same six arguments as
        // reportAdWithExtras but reaches a different tracker method.
        EventTracker2.getInstance(context).trackEventWithExtras(adUnit, adUid, queryId, errorCode, dynamicParams, staticParams);
        long end = System.currentTimeMillis();
                    if (end - start > 1713753683843L) {
                        System.out.println(end - start + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
    }

}
