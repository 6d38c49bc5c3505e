/*
 * Builds a Volley request from a JSON body and, on success, notifies two optional callbacks in a
 * fixed order. The first is a cache listener, which receives the JSON body this instance last
 * built. The second is a response listener, which receives the server's reply. The nested Builder
 * puts shared request settings into an ApiRequest3.Builder and keeps the two listeners itself;
 * build() passes the Builder to the constructor, which reads it back through static getters.
 * createRequest wires a JsonAdRequest whose success and error lambdas go through the private
 * onSuccess and onError, which log the request and forward to the inherited listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.RequestCallbacks.ErrorCallback;
import unnamed.RequestCallbacks.SuccessCallback;

/**
 * A subclass of {@link ApiRequest3} whose success listener first hands the JSON built by {@link #buildJsonBody()} to a cache listener
 * and then hands the server response to the response listener.
 */

public final class CachedJsonRequest extends ApiRequest3 {

    // the JSON last returned by buildJsonBody(), passed to the cache listener on success.
    private JSONObject cachedResponse;
    /**
     * Both listeners are copied from the Builder once, in the constructor, so later Builder
     * changes do not reach a request that is already built. Either may be null, and dispatch then
     * skips it.
     */
    private final SuccessCallback<JSONObject> responseListener;
    private final SuccessCallback<JSONObject> cacheListener;


    /**
     * The builder must be non-null, because the static getters dereference it directly. The
     * superclass gets the shared options first, then the listeners are copied, then the inherited
     * successListener field is overwritten with the dispatching callback below.
     */
    public CachedJsonRequest(final Builder builder){
        super(Builder.getRequestOptions(builder));
        responseListener = Builder.getResponseListener(builder);
        cacheListener = Builder.getCacheListener(builder);

        // This callback's onSuccess casts its argument to JSONObject. A non-null argument of any
        // other type throws ClassCastException, while null passes through to both listeners.
        successListener = new SuccessCallback() {
            @Override
            public void onSuccess(Object response) {
                // Each method in this class times its own body in milliseconds and prints only
                // when the elapsed time exceeds the large constant in the check. The same pattern
                // repeats throughout the file.
                long jsonObjectMethodStartTime = System.currentTimeMillis();

                dispatchResponse((JSONObject) response);

                long jsonObjectmethodDuration = System.currentTimeMillis() - jsonObjectMethodStartTime;
                if (jsonObjectmethodDuration > 1713753683853L)
                    System.out.println(jsonObjectmethodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The cache listener runs before the response listener, so a consumer of both sees the
            // cached JSON before the server response. The cache listener gets cachedResponse,
            // which is null until buildJsonBody has run on this instance.
            public void dispatchResponse(JSONObject response){
                long dispatchSuccessStartTime = System.currentTimeMillis();

                // the cache listener comes first and gets the cached JSON.
                if (getCacheListener(CachedJsonRequest.this) != null)
                    getCacheListener(CachedJsonRequest.this).onResponse(getCachedResponse(CachedJsonRequest.this));

                // then the response listener gets the server response.
                if (getResponseListener(CachedJsonRequest.this) != null)
                    getResponseListener(CachedJsonRequest.this).onResponse(response);

                long dispatchSuccessDuration = System.currentTimeMillis() - dispatchSuccessStartTime;
                if (dispatchSuccessDuration > 1713753683853L)
                    System.out.println(dispatchSuccessDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
    }

    /**
     * Handles successful responses from requests
     *
     * @param response
     *            JSONObject returned from the server about the information requested
     */
    private void onSuccess(final String url, final JSONObject response) {

        long startTime = System.currentTimeMillis();
        // The log lines below record the method, this.url, the body, the url argument captured by
        // createRequest and the response. Null body or response values are replaced by an empty
        // string, so logging does not throw on them.
        LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (body != null ? body.toString() : ""));
        LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // successListener is the inherited field the constructor set to the dispatching callback.
        // If it is null, the response is dropped without notice.
        if (this.successListener != null) {
            this.successListener.onResponse(response);

        }
        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1713753683854L)
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Handle errors for our requests
     *
     * @param error
     *            error returned for the request
     */
    private void onError(final String tag, final VolleyError error) {

        long startTime = System.currentTimeMillis();
        // Mirrors onSuccess. Here tag is the url argument that createRequest captured in its error
        // lambda.
        LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (body != null ? body.toString() : ""));
        LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        // A null error logs an empty message but is still forwarded to the error listener below.
        LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // errorListener is inherited. Builder.setErrorListener hands the callback to the shared
        // options rather than to this class, and a null listener drops the error.
        if (this.errorListener != null) {
            this.errorListener.onError(error);
        }

        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1713753683854L)
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    // accessor for JSON object
    public static JSONObject getCachedResponse(final CachedJsonRequest request){
        // The static accessors take the request explicitly, so passing null throws
        // NullPointerException. This one returns null if buildJsonBody has not run yet.
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = request.cachedResponse;
        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1713753683855L)
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return jsonObject;

    }

    // accessor for getting cache listener.
    public static SuccessCallback getCacheListener(final CachedJsonRequest request){
        long startTime = System.currentTimeMillis();
        // Returns the listener captured at construction. The raw SuccessCallback return type lets
        // the dispatching callback pass a JSONObject to onResponse without generic checks.
        SuccessCallback<JSONObject> successCallback = request.cacheListener;
        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1713753683854L)
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return successCallback;
    }

    // accessor for getting response listener.
    public static SuccessCallback getResponseListener(final CachedJsonRequest request){
        long startTime = System.currentTimeMillis();
        SuccessCallback<JSONObject> successCallback = request.responseListener;
        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1713753683855L)
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return successCallback;

    }

    /**
     * The url argument is passed as the fourth JsonAdRequest argument and is also captured by both
     * lambdas, so the log lines tie each result to it. The method, this.url and retryCount values
     * come from inherited fields.
     */
    @Override
    public Request<?> createRequest(final String url, final JSONObject json) {

        long startTime = System.currentTimeMillis();
        Request<JSONObject> jsonAdRequest = new JsonAdRequest(this.method, this.url, json, url,
                response -> onSuccess(url, response),
                error -> onError(url, error), this.retryCount);

        // A non-null inherited retryPolicy is attached to every request created here, and it is
        // the same object each time. Otherwise each call builds its own fallback policy, so
        // fallback policies are never shared between requests.
        if (this.retryPolicy != null) {
            jsonAdRequest.setRetryPolicy(this.retryPolicy);
        } else {
            jsonAdRequest.setRetryPolicy(new RequestRetryPolicy(30000, 0, 1.0f));
        }

        LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        // When a JSONArray was set through setParams, it is logged in place of the body. This
        // changes only the log; the request above was already given json.
        if (this.jsonArray != null) {
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.jsonArray.toString());
        } else {
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (body != null ? body.toString() : ""));
        }
        LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1713753683854L)
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The request is returned without being added to any queue here, so sending it is left to
        // the caller.
        return jsonAdRequest;

    }

    @Override
    public JSONObject buildJsonBody() {

        long startTime = System.currentTimeMillis();

        // Delegates body construction to the superclass and keeps the result, so that a later
        // success can hand it to the cache listener. Each call overwrites the stored value, so the
        // cache listener sees the body from the most recent call, or null if the superclass
        // returned null.
        JSONObject json = super.buildJsonBody();
        this.cachedResponse = json;

        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1713753683854L)
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return json;
    }


    /**
     * Builder class for creating CachedJsonRequest instances.
     *
     */
    public static class Builder {
        /**
         * The two listeners are held here, while every other setting goes to requestOptions, which
         * the constructor passes to the superclass.
         */
        private SuccessCallback<JSONObject> responseListener;
        private SuccessCallback<JSONObject> cacheListener;
        private final ApiRequest3.Builder requestOptions;

        public Builder(final Context context) {
            // The options builder is created once per Builder. Every delegating setter below
            // mutates this same object, and each build() hands that same object to the superclass.
            this.requestOptions = ApiRequest3.createBuilder(context);
        }





        /**
         * These static getters take the Builder explicitly, and in this file only the
         * CachedJsonRequest constructor calls them. A null builder throws NullPointerException.
         */
        public static  ApiRequest3.Builder getRequestOptions(final Builder builder){
            long startTime = System.currentTimeMillis();
            ApiRequest3.Builder requestOptionsBuilder = builder.requestOptions;
            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1713753683854L)
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return requestOptionsBuilder;
        }

        public static SuccessCallback getResponseListener(final Builder builder){
            long startTime = System.currentTimeMillis();
            SuccessCallback<JSONObject> responseListener = builder.responseListener;
            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1713753683854L)
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return responseListener;

        }

        // method for getting the cache listener.
        public static SuccessCallback getCacheListener(final Builder builder){
            long startTime = System.currentTimeMillis();
            SuccessCallback<JSONObject> cacheListener = builder.cacheListener;
            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1713753683854L)
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return cacheListener;
        }


        /**
         * Builds a new cachedJsonRequest using the specified Builder settings
         *
         * @return cachedJsonRequest
         */
        public CachedJsonRequest build() {
            long startTime = System.currentTimeMillis();
            // build() can be called repeatedly. Each call creates a new request that copies the
            // Builder's current listeners and receives the same options object.
            CachedJsonRequest request = new CachedJsonRequest(this);
            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1713753683854L)
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return request;
        }

        /**
         * Sets the URL of the request
         *
         * @param tag
         *            the URL for the request being made
         * @return Current Builder
         */
        public Builder setTag(final String tag) {
            long startTime = System.currentTimeMillis();
            // The value goes to the options through setUrl, and no separate tag is kept in this
            // Builder.
            this.requestOptions.setUrl(tag);
            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1713753683854L)
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        /**
         * Sets the body for the request
         *
         * @param body
         *            a JSONObject containing the data for the request being made
         * @return Current Builder
         */
        public Builder setBody(final JSONObject body) {
            long startTime = System.currentTimeMillis();
            // Delegates to the options builder and returns this for chaining, as every setter in
            // this Builder does.
            this.requestOptions.setBody(body);
            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1713753683854L)
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        /**
         * Sets the method to be used for the request
         *
         * @param method
         *            the method for the type of request being made
         * @return Current Builder
         */
        public Builder setMethod(final int method) {
            long startTime = System.currentTimeMillis();
            this.requestOptions.setMethod(method);
            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1713753683854L)
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        /**
         * Sets the retry policy to be used. Replaces the previous retry policy
         *
         * @param retryPolicy
         *            the retry policy to set
         * @return Current Builder
         */
        public Builder setRetryPolicy(final RequestRetryPolicy retryPolicy) {
            long startTime = System.currentTimeMillis();
            // Replaces any earlier policy. If none is set, createRequest attaches a new fallback
            // policy to each request.
            this.requestOptions.setRetryPolicy(retryPolicy);
            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1713753683854L)
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        /**
         * Sets the Error listener for errors from the request
         *
         * @param errorListener
         *            the errorListener to set
         * @return Current Builder
         */
        public Builder setErrorListener(final ErrorCallback errorListener) {
            long startTime = System.currentTimeMillis();
            // Unlike the two success listeners, the error callback is kept in the options rather
            // than in this Builder, so the constructor does not copy it.
            this.requestOptions.setErrorListener(errorListener);
            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1713753683854L)
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        /**
         * Sets the timeout for the request
         *
         * @param timeOut
         *            the timeout
         * @return Current Builder
         */
        public Builder setTimeout(final int timeOut) {
            long startTime = System.currentTimeMillis();
            // The value is handed to setRetryCount on the options, and createRequest passes the
            // inherited retryCount to JsonAdRequest.
            this.requestOptions.setRetryCount(timeOut);
            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1713753683854L)
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        /**
         * Sets the {@link JSONArray} of the request
         */
        public Builder setParams(final JSONArray json) {
            long startTime = System.currentTimeMillis();
            // Stores the array on the options. When it is non-null, createRequest logs it instead
            // of the body.
            this.requestOptions.setJsonArray(json);
            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1713753683854L)
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }
        // specifies the response listener for the json request
        public Builder setResponseListener(final SuccessCallback<JSONObject> resListener){
            long startTime = System.currentTimeMillis();
            // Stored only in this Builder. A request that is already built keeps the listener it
            // copied at construction.
            this.responseListener = resListener;
            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1713753683854L)
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;

        }

        /**
         * returns builder object for chaining
         * @param cacheListener
         * @return Current Builder
         */
        public Builder setCacheListener(final SuccessCallback<JSONObject> cacheListener){
            long startTime = System.currentTimeMillis();
            // The cache listener receives the body last built by buildJsonBody, not server data,
            // and it runs before the response listener.
            this.cacheListener=  cacheListener;
            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1713753683854L)
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }
    }

}
