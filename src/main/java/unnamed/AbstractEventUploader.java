/*
 * Feeds events into one shared EventBatcher and sends JSON payloads to a server as POST requests
 * through the inherited network layer. sendEvent and flush only pass through to the batcher, which
 * receives this uploader when it is built. onParsed, the JsonParseCallback entry point, turns each
 * JSON object it gets into one tagged POST. Every request built here also carries a cache listener
 * that adds any cached JSON response back into the same batcher, so cached replies re-enter the
 * event flow. The outcome of an upload, success or failure, is only logged.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 抽象事件上传器基类
 * 
 * 主要功能：
 * 1. 使用EventBatcher缓存事件
 * 2. 以POST请求上传事件
 * 
 * 子类需要实现：
 * - getBasePoolConfig(): 作为上传请求的标签
 * 
 * 继承关系：
 * - BaseNetworkService: 提供网络请求能力
 * - JsonParseCallback: 处理JSON解析回调
 * - EventSink: 事件接收接口，用于添加事件
 */
public abstract class AbstractEventUploader extends BaseNetworkService
        implements JsonParseCallback, EventSink {
    /**
     * The single batcher behind every entry point of this uploader: sendEvent, flush and the cache
     * listener all reach this same instance.
     */
    private final EventBatcher eventCache;

    public AbstractEventUploader(Context context) {
        super(context);
        // Runs after super(context), so the base service is set up before the batcher gets this
        // reference, but subclass fields are not yet initialised at this point.
        eventCache = new EventBatcher(this);
    }

    /**
     * Static accessor so that the anonymous listener in buildRequest can reach the private batcher
     * through AbstractEventUploader.this; it returns the same instance on every call.
     */
    public static EventBatcher getEventCache(AbstractEventUploader uploader) {
        long startTime = System.currentTimeMillis();
        EventBatcher result = uploader.eventCache;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683853L) System.out.println(elapsed +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Final, so every request from this class carries the context and the cache listener; callers
     * must still add the tag, body, method and listeners, then call build and send.
     */
    public final CachedJsonRequest.Builder buildRequest() {
        long startTime = System.currentTimeMillis();
        CachedJsonRequest.Builder result = new CachedJsonRequest.Builder(context)
                .setCacheListener(new RequestCallbacks.SuccessCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        long startTime = System.currentTimeMillis();
                        // The cast assumes the cache path always delivers a JSONObject; any other
                        // response type throws ClassCastException here.
                        handleCached((JSONObject) response);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713753683852L) System.out.println(elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    public void handleCached(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        AbstractEventUploader.getEventCache(AbstractEventUploader.this).add(response);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713753683852L) System.out.println(elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683853L) System.out.println(elapsed +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void onParsed(JSONObject eventTyped) {
        long startTime = System.currentTimeMillis();
        // One POST per call with no retry: the tag comes from getBasePoolConfig at call time, the
        // body is the parsed event object, and the built request is sent at once.
        buildRequest()
                .setTag(getBasePoolConfig())
                .setBody(eventTyped)
                .setMethod(Request.Method.POST)
                .setResponseListener(new RequestCallbacks.SuccessCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        long startTime = System.currentTimeMillis();
                        handleUploaded((JSONObject) response);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713753683852L) System.out.println(elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    public void handleUploaded(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713753683852L) System.out.println(elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(new RequestCallbacks.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        // The failure text is appended to the message; if the error has no
                        // message, string concatenation adds the word null.
                        LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713753683852L) System.out.println(elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).build()
                .sendPlain();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683853L) System.out.println(elapsed +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        // Only the batcher holds pending events, so flushing is fully delegated to it.
        eventCache.flush();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683853L) System.out.println(elapsed +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public final void sendEvent(String eventName, JSONObject eventValueMap) {
        long startTime = System.currentTimeMillis();
        // Final, so subclasses cannot bypass batching: an event is only queued in the batcher
        // here, not sent directly.
        eventCache.sendEvent(eventName, eventValueMap);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683853L) System.out.println(elapsed +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public final String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713753683852L) System.out.println(elapsed +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Called once per onParsed call, and its return value becomes the request tag.
     */
    public abstract String getBasePoolConfig();
}
