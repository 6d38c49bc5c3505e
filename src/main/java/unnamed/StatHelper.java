/*
 * Helpers for the statistics pipeline. createStat captures an event as a Stat record stamped with
 * a fresh id and the server time. buildUploadPayload later turns a batch of such records into one
 * JSON upload body. parseStringList reads a list of strings out of a JSON response. createHandler
 * and createSimpleHandler start a named HandlerThread and return a Handler bound to its looper.
 * The methods are linked through the Stat fields: statCacheTime, set at creation, is used at
 * upload to compute each record's age.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务辅助工具类 - 提供统计业务所需的各类辅助方法
 */
public final class StatHelper {
    
    /**
     * Starts a new thread on every call. The thread keeps its looper running until someone quits
     * it, which nothing in this class does, so the caller owns it through the returned handler's
     * getLooper().
     */
    @NonNull
    public static Handler createHandler(@NonNull String name, @Nullable Handler.Callback callback) {
        long startTime = System.currentTimeMillis();
        
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        Handler returnValue = new Handler(thread.getLooper(), callback);
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753683849L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return returnValue;
    }
    
    public static void logElapsed(String message) {
        long startTime = System.currentTimeMillis();
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753683849L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Same as createHandler with no callback, so messages fall through to the Handler's own
     * handleMessage.
     */
    @NonNull
    public static Handler createSimpleHandler(@NonNull String name) {
        long startTime = System.currentTimeMillis();
        
        Handler returnValue = createHandler(name, null);
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753683849L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return returnValue;
    }
    
    /**
     * Returns null only when a JSONException stops the build before the array is stored, for
     * example when one stat's content is not valid JSON object text; then the whole batch is
     * dropped, not just that record. An empty list still yields a root holding an empty array.
     */
    @Nullable
    public static JSONObject buildUploadPayload(List<Stat> statList, long pageInTime) {
        long startTime = System.currentTimeMillis();
        
        JSONObject root = new JSONObject();
        JSONArray array = new JSONArray();
        
        try {
            // Both values are read once before the loop, so every record in one batch carries the
            // same identify value and every age is measured against the same instant.
            long serverTime = ServerTime2.getServerTime();
            String identify = IdGenerator.generateUniqueId();
            for (Stat stat : statList) {
                JSONObject node = new JSONObject();
                node.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);
                node.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                JSONObject content;
                // Null or empty stored content starts a fresh object. Otherwise the stored text is
                // parsed and the extra fields are added on top of it.
                if (TextUtils.isEmpty(stat.content)) {
                    content = new JSONObject();
                } else {
                    content = new JSONObject(stat.content);
                }
                
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), identify);
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageInTime);
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                
                node.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
                // The record's age, e.g. server time 10,000 and statCacheTime 9,400 give 600, in
                // whatever unit ServerTime2 uses.
                node.put(StringDecoder.decode(new byte[]{}, new byte[]{}), serverTime - stat.statCacheTime);
                array.put(node);
            }
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
        } catch (JSONException e) {
            logElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        
        JSONObject returnValue = null;
        if (root.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            returnValue = root;
        }
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753683849L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return returnValue;
    }
    
    /**
     * Each stat gets its own fresh sessionId, which buildUploadPayload later copies into both the
     * node and its content. Null content is stored as "", which buildUploadPayload treats as an
     * empty object. Both flags start false.
     */
    @NonNull
    public static Stat createStat(String eventName, JSONObject content) {
        long startTime = System.currentTimeMillis();
        
        Stat returnValue = new Stat();
        returnValue.sessionId = IdGenerator.generateUniqueId();
        returnValue.eventName = eventName;
        returnValue.content = content == null ? "" : content.toString();
        returnValue.statCacheTime = ServerTime2.getServerTime();
        returnValue.uploadEnable = false;
        returnValue.uploadSuccess = false;
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753683849L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return returnValue;
    }
    
    /**
     * Returns null, not an empty list, for a null object, a missing array and an empty array
     * alike, so callers must check for null. Each array element must be a JSON object; a missing
     * key inside it gives "" through optString.
     */
    @Nullable
    public static List<String> parseStringList(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        
        if (jsonObject == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713753683849L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        if (jsonArray == null || jsonArray.length() == 0) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713753683849L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        List<String> list = new ArrayList<>(jsonArray.length());

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.optJSONObject(i);
            list.add(item.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753683849L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return list;
    }
    
}
