/*
 * Builds a JSON request and sends it through a Volley RequestQueue. A subclass of the nested
 * RequestBuilder2 collects the path, body, listeners, retry policy and flags, and its build3
 * returns the concrete request, whose constructor copies those builder fields into public fields.
 * execute then makes a signed device-info body with buildSignedBody(false) and wraps the caller's
 * parameters with buildParams. It hands both to the subclass's createRequest and adds the result
 * to the queue.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.yao.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the concrete request type and U the success payload type; the bound T extends
 * BaseRequest2<T, U> lets RequestBuilder2.build return that subclass without a cast, and each
 * subclass supplies createRequest while its builder supplies build3.
 */
public abstract class BaseRequest2<T extends BaseRequest2<T, U>, U> {

    /**
     * Copied from apiPath2, which setPath and its aliases setUrl, url, path, setPayload and config
     * all write.
     */
    @NonNull
    public String apiPath;
    /**
     * Object body; buildParams uses it only when paramArray is null or empty, and passes it on to
     * wrapObject even when it is null.
     */
    public JSONObject params;
    /**
     * Array body; when it holds at least one element buildParams wraps it and ignores params
     * entirely.
     */
    public JSONArray paramArray;
    public int timeoutMs;
    public int retryCount;
    /**
     * Error listener from setInterceptor or any of its error aliases; this class only stores it,
     * and execute never calls it.
     */
    public RequestCallbacks.ErrorListener interceptor;
    /**
     * Success listener from setCallback or its aliases; like interceptor, it is stored here and
     * not called by this class.
     */
    public RequestCallbacks.SuccessListener<U> callback;
    /**
     * Passed to DeviceInfoJson.buildDeviceJson each time buildSignedBody runs.
     */
    public Context context;
    /**
     * execute adds each built request to this queue; a null queue makes execute throw
     * NullPointerException, which the JSONException catch does not stop.
     */
    public RequestQueue requestQueue;
    /**
     * Copied from debug2, which starts true in the builder; setDebug and setSigned both write that
     * field.
     */
    public boolean debug;
    /**
     * Retry policy from setConfig, setRetryPolicy or retryPolicy; this class stores it and does
     * not apply it itself.
     */
    public RetryPolicy config;
    public int requestMethod;
    /**
     * Evaluated once when the class is initialised, not per request.
     */
    public static final String CLIENT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});


    /*-
     * @Description: 构造函数
     * @Param: [builder]
     * @return:
     */
    public BaseRequest2(RequestBuilder2<T, U> builder) {
        // Fields are copied by reference, so later setter calls on the builder do not reach this
        // request, but edits made to the same JSONObject or JSONArray still show up when
        // buildParams runs.
        this.params = builder.params2;
        this.paramArray = builder.paramArray2;
        this.apiPath = builder.apiPath2;
        this.callback = builder.callback3;
        this.interceptor = builder.interceptor2;
        this.context = builder.context2;
        this.config = builder.config2;
        this.requestQueue = builder.requestQueue2;
        this.timeoutMs = builder.retryCount2;
        this.retryCount = builder.timeoutMs;
        this.debug = builder.debug2;
        this.requestMethod = builder.retryCount2;
    }

    /*-
     * @Description: 执行请求
     * @Param: []
     * @return: void
     */
    public final void execute() {
        // s and e bracket the work with wall-clock time; the message is printed only when the
        // elapsed milliseconds exceed the constant, and a backward clock change gives a negative
        // difference that never prints.
        long s = System.currentTimeMillis();
        // Order per call: signed body, then wrapped params, then createRequest, which gets the
        // signed body string as its first argument, then the queue. A JSONException from
        // buildSignedBody stops the sequence and is only printed, so nothing is queued.
        try {
            // 构建参数并执行签名
            String signedBody = buildSignedBody(false);

            // 构建请求参数
            JSONObject requestParams = buildParams();

            // 创建请求对象
            Request<?> request = createRequest(signedBody, requestParams);

            // 添加到请求队列并执行
            requestQueue.add(request);
        } catch (JSONException e) {
            // 处理JSONException
            e.printStackTrace();
        }
        long e = System.currentTimeMillis();
        // Same guard as at the start; the measured span covers signing, wrapping, createRequest
        // and queue.add.
        if ((e - s) > 1713753683895L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /** The callers' other names of {@link #execute()}. */
    public final void request() {
        execute();
    }

    /**
     * Another alias of execute; execute, request and send are all final, so subclasses cannot
     * change the sending path.
     */
    public final void send() {
        execute();
    }

    /*-
     * @Description: 构建请求参数
     * @Param: []
     * @return: org.json.JSONObject
     */
    public JSONObject buildParams() {
        // Picks the body shape: a non-empty paramArray goes to DeviceInfoJson.wrapArray, otherwise
        // params goes to wrapObject. Example: paramArray [] with params {a:1} calls
        // wrapObject({a:1}); paramArray [1] calls wrapArray([1]) whatever params holds.
        long s = System.currentTimeMillis();
        JSONObject requestParams;
        if (paramArray != null && paramArray.length() > 0) {
            requestParams = DeviceInfoJson.wrapArray(paramArray);
        } else {
            requestParams = DeviceInfoJson.wrapObject(params);
        }
        long e = System.currentTimeMillis();
        if ((e - s) > 1713753683895L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestParams;
    }

    /*-
     * @Description: 构建签名后的body字符串
     * @Param: [responsePractical]
     * @return: java.lang.String
     */
    public String buildSignedBody(boolean responsePractical) throws JSONException {
        long s = System.currentTimeMillis();
        // Starts from the device JSON that DeviceInfoJson builds for the stored context.
        JSONObject signBody = DeviceInfoJson.buildDeviceJson(context);
        // Server time is added before conversion, so the converted string below includes it.
        signBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ServerTime2.getServerTime());
        // responsePractical selects the converter: true uses convertPractical, false, the only
        // value execute passes, uses convertDefault.
        String baseJson = responsePractical ? Convert.convertPractical(signBody) : Convert.convertDefault(signBody);
        // The converted string is put back into signBody under a decoded key before signing, so
        // the signing step sees it.
        signBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), baseJson);
        // 签名参数
        SignHelper.signParams(signBody);
        // signParams's return value is unused; toString runs after it, so whatever signParams adds
        // to signBody is part of the returned body.
        String body = signBody.toString();
        long e = System.currentTimeMillis();
        if ((e - s) > 1713753683895L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    /*-
     * @Description: 抽象方法，由子类实现，用于创建请求对象
     * @Param: [path, params]
     * @return: com.android.volley.Request<?>
     */
    public abstract Request<?> createRequest(String path, JSONObject params);

    /*-
     * @Description: 请求构建器
     * @Param:
     * @return:
     */
    public static abstract class RequestBuilder2<T extends BaseRequest2<T, U>, U> {
        /**
         * Builder-side copies of the request fields; the request constructor reads each of them
         * once.
         */
        public JSONObject params2;
        public JSONArray paramArray2;
        public String apiPath2;
        public RequestCallbacks.SuccessListener<U> callback3;
        public RequestCallbacks.ErrorListener interceptor2;
        public Context context2;
        public RequestQueue requestQueue2;
        /**
         * Defaults to 1 when none of setRetryCount, setMethod, method, requestMethod or setMode is
         * called; all of them write this one field, so the last call wins, e.g. setRetryCount(3)
         * then setMethod(1) leaves 1.
         */
        public int retryCount2 = 1;
        public boolean debug2;
        public int timeoutMs;
        public RetryPolicy config2;

        /*-
         * @Description: 构造函数
         * @Param: [context, requestQueue]
         * @return:
         */
        public RequestBuilder2(Context context, RequestQueue requestQueue) {
            // debug2 starts true, so a builder that never calls setDebug or setSigned hands true
            // to the request.
            this.context2 = context;
            this.requestQueue2 = requestQueue;
            this.debug2 = true;
        }

        /*-
         * @Description: 设置请求路径
         * @Param: [apiPath]
         * @return: RequestBuilder2<T, U>
         */
        public RequestBuilder2<T, U> setPath(String apiPath) {
            // Every setter has this shape: store the argument unchecked, null included, run the
            // timing guard, and return this for chaining; the guard's constant here is one lower
            // than in the request class.
            long s = System.currentTimeMillis();
            this.apiPath2 = apiPath;
            long e = System.currentTimeMillis();
            if ((e - s) > 1713753683894L) {
                System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /*-
         * @Description: 设置超时时间
         * @Param: [timeoutMs]
         * @return: RequestBuilder2<T, U>
         */
        public RequestBuilder2<T, U> setTimeoutMs(int timeoutMs) {
            long s = System.currentTimeMillis();
            // Stored as given; zero or negative values are not rejected.
            this.timeoutMs = timeoutMs;
            long e = System.currentTimeMillis();
            if ((e - s) > 1713753683894L) {
                System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /*-
         * @Description: 设置请求参数
         * @Param: [params]
         * @return: RequestBuilder2<T, U>
         */
        public RequestBuilder2<T, U> setParams(JSONObject params) {
            long s = System.currentTimeMillis();
            // Kept by reference; calling again replaces it, and a non-empty array from
            // setParamArray overrides it when the request is sent.
            this.params2 = params;
            long e = System.currentTimeMillis();
            if ((e - s) > 1713753683894L) {
                System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /*-
         * @Description: 设置重试次数
         * @Param: [retryCount]
         * @return: RequestBuilder2<T, U>
         */
        public RequestBuilder2<T, U> setRetryCount(int retryCount) {
            long s = System.currentTimeMillis();
            // Overwrites any value set earlier through the method aliases, since they share
            // retryCount2.
            this.retryCount2 = retryCount;
            long e = System.currentTimeMillis();
            if ((e - s) > 1713753683894L) {
                System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /*-
         * @Description: 设置拦截器
         * @Param: [interceptor]
         * @return: RequestBuilder2<T, U>
         */
        public RequestBuilder2<T, U> setInterceptor(RequestCallbacks.ErrorListener interceptor) {
            long s = System.currentTimeMillis();
            // Replaces any earlier error listener, including one set through setErrorListener or
            // onError; only one is kept.
            this.interceptor2 = interceptor;
            long e = System.currentTimeMillis();
            if ((e - s) > 1713753683894L) {
                System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /*-
         * @Description: 设置成功回调
         * @Param: [callback]
         * @return: RequestBuilder2<T, U>
         */
        public RequestBuilder2<T, U> setCallback(RequestCallbacks.SuccessListener<U> callback) {
            long s = System.currentTimeMillis();
            // Replaces any earlier success listener; of all the success aliases only the last call
            // counts.
            this.callback3 = callback;
            long e = System.currentTimeMillis();
            if ((e - s) > 1713753683894L) {
                System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /*-
         * @Description: 设置参数数组
         * @Param: [paramArray]
         * @return: RequestBuilder2<T, U>
         */
        public RequestBuilder2<T, U> setParamArray(JSONArray paramArray) {
            long s = System.currentTimeMillis();
            // An empty array is stored as given, but buildParams then falls back to params.
            this.paramArray2 = paramArray;
            long e = System.currentTimeMillis();
            if ((e - s) > 1713753683894L) {
                System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }


        /*-
         * @Description: 设置debug模式
         * @Param: [debug]
         * @return: RequestBuilder2<T, U>
         */
        public RequestBuilder2<T, U> setDebug(boolean debug) {
            long s = System.currentTimeMillis();
            // setSigned is an alias, so setSigned(false) and setDebug(false) have the same effect.
            this.debug2 = debug;
            long e = System.currentTimeMillis();
            if ((e - s) > 1713753683894L) {
                System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /*-
         * @Description: 设置重试策略
         * @Param: [config]
         * @return: RequestBuilder2<T, U>
         */
        public RequestBuilder2<T, U> setConfig(RetryPolicy config) {
            long s = System.currentTimeMillis();
            // Only the last policy set through setConfig, setRetryPolicy or retryPolicy is kept.
            this.config2 = config;
            long e = System.currentTimeMillis();
            if ((e - s) > 1713753683894L) {
                System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /*-
         * The callers' other names of the setters above: the URL (setPath), the body (setParams,
         * setParamArray), the listeners (setCallback, setInterceptor), the HTTP method (setRetryCount),
         * the retry policy (setConfig), whether the answer is encoded (setDebug) and build3.
         */
        public RequestBuilder2<T, U> setUrl(String url) { return setPath(url); }
        public RequestBuilder2<T, U> url(String url) { return setPath(url); }
        public RequestBuilder2<T, U> path(String url) { return setPath(url); }
        public RequestBuilder2<T, U> setPayload(String url) { return setPath(url); }
        /**
         * config(String) sets the path, not the retry policy; the RetryPolicy setters are
         * setConfig, setRetryPolicy and retryPolicy.
         */
        public RequestBuilder2<T, U> config(String url) { return setPath(url); }
        public RequestBuilder2<T, U> setBody(JSONObject body) { return setParams(body); }
        public RequestBuilder2<T, U> setRequestData(JSONObject body) { return setParams(body); }
        public RequestBuilder2<T, U> requestData(JSONObject body) { return setParams(body); }
        public RequestBuilder2<T, U> requestJson(JSONObject body) { return setParams(body); }
        public RequestBuilder2<T, U> json(JSONObject body) { return setParams(body); }
        public RequestBuilder2<T, U> params(JSONObject body) { return setParams(body); }
        public RequestBuilder2<T, U> jsonBody(JSONObject body) { return setParams(body); }
        public RequestBuilder2<T, U> setJsonBody(JSONObject body) { return setParams(body); }
        /**
         * The only alias that writes the array body instead of the object body.
         */
        public RequestBuilder2<T, U> requestJsonArray(JSONArray body) { return setParamArray(body); }
        public RequestBuilder2<T, U> setSuccessListener(RequestCallbacks.SuccessListener<U> listener) { return setCallback(listener); }
        /**
         * The bound method reference evaluates listener now, so a null listener throws
         * NullPointerException at this call rather than at response time; the stored
         * SuccessListener forwards each value to listener.onResponse.
         */
        public RequestBuilder2<T, U> setSuccessListener(com.android.volley.Response.Listener<U> listener) { return setCallback(listener::onResponse); }
        public RequestBuilder2<T, U> setSuccessCallback(RequestCallbacks.SuccessListener<U> listener) { return setCallback(listener); }
        public RequestBuilder2<T, U> successListener(RequestCallbacks.SuccessListener<U> listener) { return setCallback(listener); }
        public RequestBuilder2<T, U> successCallback(RequestCallbacks.SuccessListener<U> listener) { return setCallback(listener); }
        public RequestBuilder2<T, U> success(RequestCallbacks.SuccessListener<U> listener) { return setCallback(listener); }
        public RequestBuilder2<T, U> onSuccess(RequestCallbacks.SuccessListener<U> listener) { return setCallback(listener); }
        public RequestBuilder2<T, U> onResponse(RequestCallbacks.SuccessListener<U> listener) { return setCallback(listener); }
        /**
         * Shares its name with the request's abstract createRequest but only sets the success
         * listener.
         */
        public RequestBuilder2<T, U> createRequest(RequestCallbacks.SuccessListener<U> listener) { return setCallback(listener); }
        public RequestBuilder2<T, U> setErrorListener(RequestCallbacks.ErrorListener listener) { return setInterceptor(listener); }
        /**
         * Same adaptation for Volley's error listener: null throws here, otherwise each error is
         * forwarded to onErrorResponse.
         */
        public RequestBuilder2<T, U> setErrorListener(com.android.volley.Response.ErrorListener listener) { return setInterceptor(listener::onErrorResponse); }
        public RequestBuilder2<T, U> setErrorCallback(RequestCallbacks.ErrorListener listener) { return setInterceptor(listener); }
        public RequestBuilder2<T, U> errorCallback(RequestCallbacks.ErrorListener listener) { return setInterceptor(listener); }
        public RequestBuilder2<T, U> fail(RequestCallbacks.ErrorListener listener) { return setInterceptor(listener); }
        public RequestBuilder2<T, U> onError(RequestCallbacks.ErrorListener listener) { return setInterceptor(listener); }
        public RequestBuilder2<T, U> handleError(RequestCallbacks.ErrorListener listener) { return setInterceptor(listener); }
        public RequestBuilder2<T, U> setMethod(int method) { return setRetryCount(method); }
        public RequestBuilder2<T, U> method(int method) { return setRetryCount(method); }
        public RequestBuilder2<T, U> requestMethod(int method) { return setRetryCount(method); }
        public RequestBuilder2<T, U> setMode(int method) { return setRetryCount(method); }
        public RequestBuilder2<T, U> setRetryPolicy(RetryPolicy policy) { return setConfig(policy); }
        public RequestBuilder2<T, U> retryPolicy(RetryPolicy policy) { return setConfig(policy); }
        public RequestBuilder2<T, U> setSigned(boolean encoded) { return setDebug(encoded); }
        /**
         * Delegates to build3, which each subclass implements; build resets no builder field, so
         * calling it again uses the same values.
         */
        public T build() { return build3(); }

        /*-
         * @Description: 构建请求对象
         * @Param: []
         * @return: T
         */
        public abstract T build3();
    }
}
