/*
 * Base loader that turns an ad's ecpm string into a price ratio, attaches cached bid-record values
 * to the ad SDK's request parameters, and reports loader metadata. The ratio field starts at
 * MIN_RATIO, is overwritten by each parseRatio call, and is read back by describeRatio to choose a
 * label. reportLoadedFields depends on createSource, which subclasses override; the default
 * returns null, so only null values get reported. reportError chooses between two callback paths
 * depending on the callback's type.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class BaseAdLoader extends AdLoader {

    /**
     * 特殊值：-1 表示未设置，-2 表示错误
     */
    private static final double NOT_SET = -1;
    private static final double ERROR_RATIO = -2;
    /**
     * Double.MIN_VALUE is the smallest positive double. It is only assigned directly, so an exact
     * == comparison against it is reliable.
     */
    private static final double MIN_RATIO = Double.MIN_VALUE;
    
    /**
     * 保存 价格比例
     * {@link #MIN_RATIO} 表示尚未解析，{@link #NOT_SET} 表示未设置，{@link #ERROR_RATIO} 表示解析失败
     */
    private double ratio;
    
    /**
     * Putting ratio at MIN_RATIO marks it as not yet parsed until parseRatio runs.
     */
    public BaseAdLoader(Context context, AdController3 adRequestInfo, PositionConfigBean.PositionConfigItem configItem, AdListener callback, PanelState adCache, String requestId) {
        super(context, adRequestInfo, configItem, callback, adCache, requestId);
        ratio = MIN_RATIO;
    }
    
    /**
     * 通过反射输出对象的所有字段
     */
    public String dumpFields(Object object) {
        Class clazz = object.getClass();
        StringBuilder sb = new StringBuilder();
        String seperator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(clazz.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(seperator);
        // getDeclaredFields returns only this class's own fields, so anything inherited from
        // superclasses is left out of the dump.
        Field[] fields = clazz.getDeclaredFields();
        for (Field f : fields) {
            f.setAccessible(true);
            Object ob = null;
            sb.append("  ").append(f.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                ob = f.get(object);
            } catch (IllegalAccessException ill) {
                // ignore
            }
            // If reading the field throws IllegalAccessException, ob stays null and StringBuilder
            // appends the text "null" for that field.
            sb.append(ob);
            sb.append(seperator);
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sb.toString();
    }
    
    /**
     * 上报错误
     * @param code      错误码
     * @param reason    原因
     */
    public void reportError(int code, String reason) {
        // A null callback means the error is dropped silently.
        AdListener callback = adCallback;
        if (callback != null) {
            // AdEventSource callbacks receive both code and reason inside a RecordEntry. Every
            // other callback gets only the reason through onAdFailed, so the code is lost.
            if (callback instanceof AdEventSource) {
                ((AdEventSource)callback).addHandler(new RecordEntry(code, reason));
            } else {
                callback.onAdFailed(reason);
            }
        }
    }
    
    /**
     * 解析广告 价格
     * @param ecpm      广告单的 ecpm, 可空
     * @return          解析后的 ratio 值（{@link #NOT_SET} 表示未设置, {@link #ERROR_RATIO} 表示解析失败）
     */
    public final double parseRatio(@Nullable String ecpm) {
        // Every call overwrites the shared ratio field, and describeRatio reads that field later.
        if (ecpm == null || ecpm.isEmpty()) {
            ratio = NOT_SET;
        } else {
            try {
                ratio = Double.parseDouble(ecpm);
                // The raw ecpm value is divided by 100, so "250" gives 2.5. A string that cannot
                // be parsed, such as "abc", throws and is caught, leaving ratio at ERROR_RATIO
                // (-2).
                ratio /= 100.0;
            } catch (Exception ed) {
                ratio = ERROR_RATIO;
            }
        }
        return ratio;
    }

    /**
     * 构建 RequestParameters 对象
     * @return              {@link RequestParameters.Builder}
     */
    public RequestParameters.Builder buildRequestParameters() {
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // 读取缓存的记录信息并写入自定义参数
        ArrayMap<String, String> map = BidRecordCache.getInstance().getRecordInfo(priority, isServerBidding());
        // The cache lookup is keyed by this loader's priority and bidding mode. The returned map
        // is logged before use, or an empty string is logged when the map is null.
        LogHelper.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}).concat(String.valueOf(positionId)).concat(StringDecoder.decode(new byte[]{}, new byte[]{})).concat(String.valueOf(isServerBidding())).concat(StringDecoder.decode(new byte[]{}, new byte[]{})).concat(String.valueOf(requestId)).concat(StringDecoder.decode(new byte[]{}, new byte[]{})).concat(map != null ? map.toString() : ""));
        // With no cached record, the builder is returned with no custom parameters and no bid
        // record is reported. A key missing from the map passes null to addCustExt.
        if (map != null) {
            String price = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestParameters.Builder priceBuilder = builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), price);

            String bidToken = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestParameters.Builder tokenBuilder = priceBuilder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidToken);

            String placementId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestParameters.Builder placementBuilder = tokenBuilder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), placementId);

            String sessionId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            placementBuilder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);

            // The whole record is reported as its toString form only after all four values have
            // been added.
            adReporter.reportBidRecord(map.toString());
        }
        // Each addCustExt call was chained on the builder returned by the call before it, and this
        // returns the first builder created.
        return builder;
    }
    
    /**
     * Because ratio is compared with ==, only the exact sentinel values go to the first two
     * branches. A ratio that was parsed, or that failed parsing, goes to the final branch.
     */
    public final String describeRatio() { //     -1 : NOT_SET           -2 : ERROR_RATIO
        if (ratio == NOT_SET) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (ratio == MIN_RATIO) {                    // 尚未解析
            return isServerBidding() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {                                            // 已解析或解析失败
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * A null loader produces an empty map.
     */
    public HashMap<String, Object> buildLoaderInfo(AdLoader loader) {
        HashMap<String, Object> hashMap = new HashMap<>();
        if (loader != null) {
            // getEcpm() is scaled by 100 and cast to int, which truncates toward zero, so 12.345
            // becomes 1234.
            int ratio = (int) (loader.getEcpm() * 100);
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ratio);
            String source = loader.getSource().getSourceType();
            // The source type is checked against six strings in order, giving codes 1, 2, 3, 4, 5
            // or 9. A null source type equals none of them.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            }  else if  (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            } else {
                // Any source type not matched above, including null, gets code 10.
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
            }
        }
        return hashMap;
    }

    /**
     * Reads descriptive fields reflectively from the object that createSource builds and copies
     * them into adReporter.
     */
    @Override
    public void reportLoadedFields() {
        Object object;
        try {
            // If createSource throws anything, the failure is logged and handling continues as
            // though there were no source object.
            object = createSource();
        } catch (Throwable throwable) {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            object = null;
        }

        String desc = null, desc1 = null, desc2 = null;
        String creativeId = null, strategyId = null;

        // Six fields are read by name. The extra field is only logged and never stored.
        if (object != null) {
            ReflectUtils reflectUtils = ReflectUtils.reflect(object);
            Object desc1ob = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .get();
            Object desc2ob = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object descob = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object creativeIdob = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .get();
            Object strategyIdob = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .get();
            Object extraob = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .get();
            // A field is kept only when it holds a String; any other type leaves the local
            // variable at null.
            if (desc1ob instanceof String) {
                desc1 = (String)desc1ob;
            }
            if (desc2ob instanceof String) {
                desc2 = (String)desc2ob;
            }
            if (descob instanceof String) {
                desc = (String)descob;
            }
            if (creativeIdob instanceof String) {
                creativeId = (String)creativeIdob;
            }
            if (strategyIdob instanceof String) {
                strategyId = (String)strategyIdob;
            }
            
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + desc1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + desc2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + desc + StringDecoder.decode(new byte[]{}, new byte[]{}) + creativeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyId + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraob);
        }

        // These setters are called on every invocation, so when there is no source object, or a
        // field is not a String, null is written to the reporter.
        adReporter.setDesc(desc);
        adReporter.setStrategyId(strategyId);
        adReporter.setCreativeId(creativeId);
        adReporter.setDesc2(desc2);
        adReporter.setDesc1(desc1);
    }

    /**
     * This base loader never blocks a load.
     */
    @Override
    public boolean canLoad() {
        return true;
    }

    /**
     * Subclasses override this hook to supply the object that reportLoadedFields inspects;
     * returning null here skips that inspection.
     */
    public Object createSource() throws Throwable {
        return null;
    }
}
