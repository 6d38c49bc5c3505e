/*
 * Turns ad configuration JSON into model objects: parseAdConfig builds an AdInfo3,
 * parseStrategyConfig an ApiResponse, and parseRuleConfig a StringListHolder of three string
 * lists. AdInfo3 is handed to fillStrategyConfig as an ApiResponse, so one routine fills the
 * shared strategy fields for both results, and parseAdConfig then adds its own fields on top.
 * fillStrategyConfig calls parseTimeRule for a nested object, and array fields go through
 * parseStringList. Missing keys fall back to opt* defaults rather than throwing, and in debug
 * builds each result is logged as fastjson text.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告配置解析器
 * 将 JSON 数据转换为 AdInfo3、ApiResponse、StringListHolder 和 AdTimeRule 对象。
 */
public class AdConfigParser {

    /**
     * 解析广告配置 JSON 对象为 AdInfo3 对象。
     *
     * @param jsonObject 包含广告配置信息的 JSONObject，可为 null。
     * @return 解析后的 AdInfo3 对象；jsonObject 为 null 时返回未填充的对象。
     */
    public static AdInfo3 parseAdConfig(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // The object is created before the null check, so a null input yields an AdInfo3 holding
        // only its own initial field values, never null.
        AdInfo3 adInfo = new AdInfo3();
        if (jsonObject != null) {
            // Runs first so the shared ApiResponse fields are set before the AdInfo3-specific ones
            // below.
            fillStrategyConfig(adInfo, jsonObject); // 填充策略相关字段
            // Each opt call returns a default instead of throwing when the key is missing or the
            // value has the wrong type: the given false for booleans and an empty string for
            // strings.
            adInfo.closable = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            adInfo.adSource = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adInfo.placementId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adInfo.adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adInfo.description = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adInfo.hidden = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            adInfo.clickable = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // The has check means an absent key leaves expireTime at whatever AdInfo3 initializes
            // it to; only a present key whose value cannot be read as a number sets it to 0.
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                adInfo.expireTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            }
            adInfo.enabled2 = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            adInfo.sourceUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adInfo.label = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // parseStringList never returns null, so imageUrls is an empty list when the array is
            // absent.
            adInfo.imageUrls = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            adInfo.title = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adInfo.key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The fastjson dump is built only in debug builds; release builds skip the serialization
        // entirely.
        if (AppInitializer.isDebugBuild()) {
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(adInfo));
        }
        long endTime = System.currentTimeMillis();
        long ms = endTime - startTime;
        if (ms > 1713753684317L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * 解析广告策略配置 JSON 对象为 ApiResponse 对象。
     *
     * @param jsonObject 包含广告策略配置信息的 JSONObject，可为 null。
     * @return 解析后的 ApiResponse 对象。
     */
    public static ApiResponse parseStrategyConfig(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        ApiResponse apiResponse = new ApiResponse();
        // Unlike parseAdConfig there is no null check here; fillStrategyConfig itself returns
        // early on null, leaving a blank ApiResponse.
        fillStrategyConfig(apiResponse, jsonObject);
        if (AppInitializer.isDebugBuild()) {
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(apiResponse));
        }
        long endTime = System.currentTimeMillis();
        long ms = endTime - startTime;
        if (ms > 1713753684317L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return apiResponse;
    }

    /**
     * 解析广告规则配置 JSON 字符串。
     *
     * @param jsonString 包含广告规则配置信息的 JSON 字符串。
     * @return 解析后的 StringListHolder 对象，包含三个字符串列表；jsonString 为空时返回 null。
     */
    public static StringListHolder parseRuleConfig(String jsonString) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and the empty string, so either input returns
        // null rather than an empty holder.
        if (TextUtils.isEmpty(jsonString)) {
            long endTime = System.currentTimeMillis();
            long ms = endTime - startTime;
            if (ms > 1713753684316L) {
                System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Created before parsing so a JSONException still yields a non-null holder; since only the
        // JSONObject constructor can throw here, the three lists then keep their initial values.
        StringListHolder strategyConfigData = new StringListHolder();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // Each list is built independently through parseStringList, so a missing or non-array
            // key gives an empty list, not null.
            strategyConfigData.secondList = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            strategyConfigData.firstList = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            strategyConfigData.thirdList = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            // Malformed JSON is printed and swallowed; the method goes on to log and return the
            // holder.
            e.printStackTrace();
        }
        if (AppInitializer.isDebugBuild()) {
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(strategyConfigData));
        }
        long endTime = System.currentTimeMillis();
        long ms = endTime - startTime;
        if (ms > 1713753684316L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategyConfigData;
    }

    /**
     * 解析广告时间规则 JSON 对象为 AdTimeRule 对象。
     *
     * @param jsonObject 包含广告时间规则信息的 JSONObject。
     * @return 解析后的 AdTimeRule 对象；jsonObject 为 null 时返回 null。
     */
    private static AdTimeRule parseTimeRule(JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        // A missing nested object gives null, so the caller's action field can be null while its
        // other fields hold defaults.
        if (jsonObject == null) {
            long endTime = System.currentTimeMillis();
            long ms = endTime - start;
            if (ms > 1713753684317L) {
                System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A present object always gives a rule: enabled falls back to false and timeMillis to 0
        // when their keys are missing.
        AdTimeRule adTimeRule = new AdTimeRule();
        adTimeRule.enabled = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        adTimeRule.timeMillis = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long endTime = System.currentTimeMillis();
        long ms = endTime - start;
        if (ms > 1713753684317L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTimeRule;
    }

    /**
     * 解析 JSONArray 为字符串列表，跳过空字符串。
     *
     * @param jsonArray 包含字符串的 JSONArray，可为 null。
     * @return 解析后的字符串列表，不为 null。
     */
    private static List<String> parseStringList(JSONArray jsonArray) {
        long start = System.currentTimeMillis();
        List<String> list = new ArrayList<>();
        // The length check skips the loop for null and empty arrays alike; both return the fresh
        // empty list.
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                String optString = jsonArray.optString(i);
                // Empty entries are dropped, so positions in the result need not match the array:
                // for ["a", "", "b"] the list is [a, b].
                if (!TextUtils.isEmpty(optString)) {
                    list.add(optString);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long ms = endTime - start;
        if (ms > 1713753684317L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * 填充策略配置字段。
     *
     * @param strategyConfigData 要填充的 ApiResponse 对象。
     * @param jsonObject         包含策略配置信息的 JSONObject，为 null 时不做任何处理。
     */
    private static void fillStrategyConfig(ApiResponse strategyConfigData, JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        // A null object leaves every field of the target untouched, so the caller sees the
        // target's initial values.
        if (jsonObject == null) {
            long endTime = System.currentTimeMillis();
            long ms = endTime - start;
            if (ms > 1713753684317L) {
                System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        strategyConfigData.token = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Defaults differ per field: dismissible falls back to true and version to 1, while type
        // and timestamp fall back to 0 and the other flags to false.
        strategyConfigData.dismissible = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        strategyConfigData.type = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        strategyConfigData.version = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        // optJSONObject gives null both when the key is absent and when its value is not an
        // object, and parseTimeRule passes that null through to action.
        strategyConfigData.action = parseTimeRule(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
        strategyConfigData.closeable = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        strategyConfigData.message = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        strategyConfigData.showNotice = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // errors is always non-null after this call because parseStringList never returns null.
        strategyConfigData.errors = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        strategyConfigData.timestamp = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long endTime = System.currentTimeMillis();
        long ms = endTime - start;
        if (ms > 1713753684317L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
