/*
 * Builds protobuf requests, runs them on a Volley queue and decodes their responses. A caller gets
 * a RequestBuilder2 from createBuilder with a response prototype, sets the request message, the
 * path and the flags, and calls build3 or create to get a ProtobufRequest. That request's
 * createRequest turns its state into a ProtobufNetRequest. The body of that network request is the
 * serialized request message, and its response bytes stay undecoded until Volley delivers them. On
 * delivery the bytes are either parsed straight into the prototype's type or first unwrapped from
 * a NetProtobuf.Response envelope, whose code decides between success and a YGServerError.
 * Successes reach the outer request's callback and failures reach its interceptor, each after
 * optional verbose logging.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.base.net.proto.bean.NetProtobuf;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the request message, the response prototype and two flags copied from the builder. The
 * generic T is the response type, while the request message may be any Message type.
 */
public class ProtobufRequest<T extends Message> extends BaseRequest2<ProtobufRequest<T>, T> {
    /**
     * Serialized as the request body by ProtobufNetRequest.getBody. When it is null, no body is
     * sent and the logs print an empty string in its place.
     */
    private final Message message;
    /**
     * Template whose newBuilderForType() is used to parse each successful response payload into a
     * T.
     */
    private final T prototype;
    /**
     * Passed to ProtobufNetRequest in its rawResponse slot. When true, the response bytes are
     * parsed directly as T with no NetProtobuf.Response envelope, so no server code is checked.
     */
    private boolean encrypted;
    /**
     * False unless the builder's enableCache() was called. It is applied with setShouldCache, so
     * it overrides Volley's default, under which requests are cached.
     */
    private final boolean cacheEnabled;

    /**
     * The flags are copied by value, so changing the builder afterwards does not change this
     * request. The message and the prototype are shared references.
     */
    public ProtobufRequest(RequestBuilder2<T> builder) {
        super(builder);
        this.message = RequestBuilder2.getMessage(builder);
        this.prototype = (T) RequestBuilder2.getPrototype(builder);
        this.encrypted = RequestBuilder2.isEncrypted(builder);
        this.cacheEnabled = builder.cacheEnabled;
        this.retryCount = 0;
    }

    /**
     * 创建Builder
     */
    public static <T extends Message> RequestBuilder2<T> createBuilder(Context context, T prototype) {
        long currentTimeMillis = System.currentTimeMillis();
        // Creates the builder on the queue that VolleyManager.getRequestQueue returns for this
        // context, and stores prototype as the response template. The request body still has to be
        // set separately with setMessage or one of its aliases.
        RequestBuilder2 builder = RequestBuilder2.withMessage(new RequestBuilder2<T>(context, VolleyManager.getRequestQueue(context)), prototype);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753683910L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /** The callers' other name of {@link #createBuilder}. */
    public static <T extends Message> RequestBuilder2<T> builder(Context context, T prototype) {
        return createBuilder(context, prototype);
    }



    /**
     * Builds the protobuf network request.
     *
     * @param url           value sent in the request header and logged
     * @param requestParams
     */
    @Override
    public Request<?> createRequest(final String url, JSONObject requestParams) {
        String tag;
        String messageText;
        long currentTimeMillis = System.currentTimeMillis();
        // Both callbacks capture url so that the logs can show it. Volley invokes them only after
        // ProtobufNetRequest has decoded the bytes or reported a failure through deliverError.
        RequestCallbacks.SuccessCallback successCallback = (RequestCallbacks.SuccessCallback<Message>) response -> deliverResponse(url, response);
        RequestCallbacks.ErrorCallback errorCallback = e -> logError(url, e);
        // Argument order matters here. apiPath becomes the Volley URL, url is passed as
        // headerValue and sent as a header by getHeaders, and encrypted fills the rawResponse
        // parameter.
        Request<?> request = new ProtobufNetRequest<>(
                requestMethod, apiPath, url, this.message, prototype, encrypted, successCallback, errorCallback);
        request.setShouldCache(cacheEnabled);

        // A retry policy already set on the base request wins. Otherwise the fallback is a 10000
        // ms timeout with one retry and a backoff multiplier of 1.0. Volley's DefaultRetryPolicy
        // grows the timeout by timeout × multiplier, so the single retry may wait up to 20000 ms.
        if (config != null) {
            request.setRetryPolicy(config);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }

        // Runs only when LogHelper reports that logging is on. The request is already complete at
        // this point, so this block only reads state and does not change what is sent.
        if (LogHelper.getLoggable()) {
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestMethod);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + apiPath);
            // paramArray, when present, is logged in place of the message. Otherwise the message
            // is printed as JSON text through JsonFormat.
            if (paramArray != null) {
                LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray.toString());
            } else {
                tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (this.message != null) {
                    messageText = JsonFormat.printToString(this.message);
                } else {
                    messageText = "";
                }
                LogHelper.logVerbose(tag, builder.append(messageText).toString());
            }
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753683910L) {
            PrintStream printStream2 = System.out;
            printStream2.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Nothing in this method enqueues the request; it is only returned to the caller.
        return request;
    }

    /**
     * Success path. After optional logging of the request and the response, it hands the parsed
     * message to callback. That callback must be a RequestCallbacks.SuccessListener, or the cast
     * throws ClassCastException. With no callback the response is dropped silently.
     */
    private void deliverResponse(String url, Message response) {
        String tag;
        String messageText;
        long currentTimeMillis = System.currentTimeMillis();
        if (LogHelper.getLoggable()) {
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestMethod);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + apiPath);
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (this.message != null) {
                messageText = JsonFormat.printToString(this.message);
            } else {
                messageText = "";
            }
            LogHelper.logVerbose(tag, builder.append(messageText).toString());
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // The response JSON is skipped when the response is null or its simple class name
            // equals either of two fixed names. In those cases a fixed line is logged instead.
            if (response != null && !response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
            } else {
                LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (this.callback != null) {
            ((RequestCallbacks.SuccessListener) this.callback).onSuccess(response);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753683910L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error path. Volley routes here both network failures and every deliverError raised while
     * decoding. After optional logging, the error goes to interceptor if one is set; callback is
     * not called on this path.
     */
    private void logError(String url, VolleyError error) {
        String tag;
        String messageText;
        long currentTimeMillis = System.currentTimeMillis();
        if (LogHelper.getLoggable()) {
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestMethod);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + apiPath);
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (this.message != null) {
                messageText = JsonFormat.printToString(this.message);
            } else {
                messageText = "";
            }
            LogHelper.logVerbose(tag, builder.append(messageText).toString());
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // A null error logs an empty message instead of throwing.
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Without an interceptor the failure is only logged, and even that happens only when
        // logging is on.
        if (interceptor != null) {
            interceptor.onError(error);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753683910L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Volley request whose result type is the raw byte array. parseNetworkResponse runs on the
     * network thread and only captures the bytes and the cache headers. The protobuf decoding
     * happens later, in deliverResponse, on Volley's delivery thread.
     */
    public static class ProtobufNetRequest<T extends Message> extends Request<byte[]> {

        public static final int DEFAULT_FLAG = 0;

        /**
         * Guards the read of listener in parseAndDeliver.
         */
        private final Object lock = new Object();
        /**
         * When non-empty, this becomes the request's only header. In createRequest it receives the
         * url argument.
         */
        private final String headerValue;
        private final MessageLite requestBody;
        private final RequestCallbacks.SuccessCallback<T> listener;
        private final T prototype;
        /**
         * True skips the NetProtobuf.Response envelope and parses the body straight into the
         * prototype's type.
         */
        private final boolean isRawResponse;

        public ProtobufNetRequest(int method, String url, String headerValue, MessageLite requestBody,
                           T prototype, boolean rawResponse, RequestCallbacks.SuccessCallback<T> listener,
                           @Nullable RequestCallbacks.ErrorCallback errorListener) {
            // errorListener is handed to Volley's Request, which calls it for network errors and
            // for each deliverError made in handleResponse.
            super(method, url, errorListener);
            this.headerValue = headerValue;
            this.requestBody = requestBody;
            this.listener = listener;
            this.prototype = prototype;
            this.isRawResponse = rawResponse;
        }

        @Override
        public String getBodyContentType() {
            long currentTimeMillis = System.currentTimeMillis();
            // Volley sends this as the Content-Type of the bytes from getBody.
            String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713753683910L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long currentTimeMillis = System.currentTimeMillis();
            // A non-empty headerValue replaces Volley's headers entirely with a one-entry map. A
            // null or empty one falls back to super.getHeaders().
            if (!TextUtils.isEmpty(this.headerValue)) {
                Map<String, String> map = new HashMap<>();
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.headerValue);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713753683910L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return map;
            }
            Map<String, String> headers = super.getHeaders();
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1713753683910L) {
                PrintStream printStream2 = System.out;
                printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        /**
         * 请求体内容
         */
        @Override
        public byte[] getBody() {
            long currentTimeMillis = System.currentTimeMillis();
            if (this.requestBody != null) {
                // The message is serialized again on each call. A null requestBody returns null
                // below, and Volley then sends no content.
                byte[] byteArray = this.requestBody.toByteArray();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713753683910L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return byteArray;
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1713753683910L) {
                PrintStream printStream2 = System.out;
                printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long currentTimeMillis = System.currentTimeMillis();
            Response<byte[]> success;
            try {
                // Keeps the bytes undecoded and attaches the entry parsed from the cache headers,
                // so the queue's cache can store it when shouldCache is on. Any exception here
                // becomes a ParseError.
                success = Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                Response<byte[]> error = Response.error(new ParseError(e));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1713753683910L) {
                    PrintStream printStream2 = System.out;
                    printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return error;
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713753683910L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return success;
        }

        /**
         * Builds a fresh T from the prototype and merges the bytes into it. An
         * InvalidProtocolBufferException from mergeFrom propagates to handleResponse, which
         * reports it as a ParseError. With no listener the bytes are never parsed.
         */
        private void parseAndDeliver(ByteString response) throws InvalidProtocolBufferException {
            long currentTimeMillis = System.currentTimeMillis();
            if (this.listener != null) {
                RequestCallbacks.SuccessCallback listener;
                synchronized (this.lock) {
                    listener = this.listener;
                }
                // An empty ByteString merges fine and yields a T with every field at its default.
                // When T has a missing proto2 required field, build() throws
                // UninitializedMessageException, a runtime exception that handleResponse does not
                // catch.
                listener.onSuccess(this.prototype.newBuilderForType().mergeFrom(response).build());
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1713753683910L) {
                PrintStream printStream2 = System.out;
                printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


        @Override
        public void deliverResponse(byte[] response) {
            long currentTimeMillis = System.currentTimeMillis();
            // Volley calls this only for results that parseNetworkResponse marked as success, so
            // every decode of a response starts here.
            handleResponse(response);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713753683910L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Public, so it can also decode bytes that did not come from this request's network call.
         * It reports through the listener or through deliverError.
         */
        public void handleResponse(byte[] bytes) {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                // Raw responses hold the message itself; otherwise it is wrapped in NetProtobuf.Response
                if (isRawResponse) {
                    // The array is copied into a ByteString before parsing, so later changes to
                    // bytes do not affect it.
                    parseAndDeliver(ByteString.copyFrom(bytes));
                } else {
                    // The envelope carries code, msg and the payload bytes in data.
                    NetProtobuf.Response response = NetProtobuf.Response.parseFrom(bytes);
                    if (LogHelper.getLoggable()) {
                        // Integer division of the payload size in bytes. 7999 bytes gives 7, so
                        // the whole envelope is logged as JSON. 8000 gives 8, so only that count
                        // is logged, which keeps large payloads out of the log.
                        int logThreshold = response.getData().size() / 1000;
                        if (logThreshold <= 7) {
                            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                        } else {
                            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + logThreshold + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Only code 0 counts as success, and its payload is parsed as T. Any other
                    // code, for example 1, becomes a YGServerError carrying that code and msg, and
                    // the payload is ignored.
                    if (response.getCode() == 0) {
                        parseAndDeliver(response.getData());
                    } else {
                        YGServerError serverError = new YGServerError();
                        serverError.setErrorCode(response.getCode());
                        serverError.setMessage(response.getMsg());
                        deliverError(serverError);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                if (LogHelper.getLoggable()) {
                    e.printStackTrace();
                }
                // Parse failures of either the envelope or the inner payload end here. The
                // ParseError keeps the original stack trace and goes through deliverError to the
                // error listener, and so to logError.
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713753683910L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Collects the prototype, the message, the cache flag and the encryption flag on top of the
     * base builder. Each setter returns this so that calls can be chained.
     */
    public static class RequestBuilder2<T extends Message> extends BaseRequest2.RequestBuilder2<ProtobufRequest<T>, T> {
        /**
         * With these defaults, responses are expected inside the envelope and caching stays off.
         */
        private boolean encrypted = false;
        private boolean cacheEnabled = false;
        private Message message;
        private T prototype;

        private RequestBuilder2(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * This accessor and the two below read the builder's fields for the ProtobufRequest
         * constructor.
         */
        public static boolean isEncrypted(RequestBuilder2 builder) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean encrypted = builder.encrypted;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 <= 1713753683909L) {
                return encrypted;
            }
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return encrypted;
        }

        public static Message getPrototype(RequestBuilder2 builder) {
            long currentTimeMillis = System.currentTimeMillis();
            Message prototype = builder.prototype;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 <= 1713753683909L) {
                return prototype;
            }
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return prototype;
        }

        public static Message getMessage(RequestBuilder2 builder) {
            long currentTimeMillis = System.currentTimeMillis();
            Message message = builder.message;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 <= 1713753683909L) {
                return message;
            }
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return message;
        }

        /**
         * Reached only through withMessage, which createBuilder calls once with the prototype.
         */
        private RequestBuilder2<T> setPrototype(T prototype) {
            long currentTimeMillis = System.currentTimeMillis();
            this.prototype = prototype;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 <= 1713753683909L) {
                return this;
            }
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        /**
         * Sets the response prototype through setPrototype. The request body is set only by
         * setMessage and its aliases.
         */
        public static RequestBuilder2 withMessage(RequestBuilder2 builder, Message prototype) {
            long currentTimeMillis = System.currentTimeMillis();
            RequestBuilder2 result = builder.setPrototype(prototype);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 <= 1713753683909L) {
                return result;
            }
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        /**
         * Accepts any Message type, because the request body is independent of the response type
         * T. A second call replaces the first.
         */
        public <M extends Message> RequestBuilder2<T> setMessage(M message) {
            long currentTimeMillis = System.currentTimeMillis();
            this.message = message;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 <= 1713753683909L) {
                return this;
            }
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        /** The callers' other names of {@link #setMessage}. */
        public <M extends Message> RequestBuilder2<T> requestMessage(M message) {
            return setMessage(message);
        }

        /**
         * A second alias that behaves exactly like requestMessage.
         */
        public <M extends Message> RequestBuilder2<T> setRequestMessage(M message) {
            return setMessage(message);
        }

        /** The request URL (the callers' other name of {@link #setPath}). */
        public RequestBuilder2<T> setKey(String url) {
            setPath(url);
            return this;
        }

        /** Lets the request queue's cache keep and answer this request. */
        public RequestBuilder2<T> enableCache() {
            this.cacheEnabled = true;
            return this;
        }


        @Override // unnamed.BaseRequest2.RequestBuilder2
        public ProtobufRequest<T> build3() {
            long currentTimeMillis = System.currentTimeMillis();
            ProtobufRequest<T> request = create();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 <= 1713753683909L) {
                return request;
            }
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return request;
        }

        /**
         * Sets the flag that ProtobufRequest passes as rawResponse. Responses to this request are
         * then parsed without the NetProtobuf.Response envelope, so a non-zero server code is
         * never seen.
         */
        public RequestBuilder2<T> encrypt() {
            long currentTimeMillis = System.currentTimeMillis();
            this.encrypted = true;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 <= 1713753683909L) {
                return this;
            }
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        /**
         * Builds a ProtobufRequest from this builder. apiPath2 must be non-null; otherwise an
         * IllegalArgumentException is thrown and no request is created.
         */
        public ProtobufRequest<T> create() {
            long currentTimeMillis = System.currentTimeMillis();
            // A null params2 is replaced with an empty JSONObject before the path check, so it
            // stays set even when create then throws.
            if (params2 == null) {
                params2 = new JSONObject();
            }
            if (apiPath2 != null) {
                ProtobufRequest<T> protobufRequest = new ProtobufRequest<>(this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 <= 1713753683909L) {
                    return protobufRequest;
                }
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return protobufRequest;
            }
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1713753683909L) {
                PrintStream printStream2 = System.out;
                printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw illegalArgumentException;
        }
    }
}
