/*
 * Sends JSON to a server with OkHttp and turns the reply into either a success callback with the
 * parsed object or an error callback with a CommonServerError. postJson builds the request,
 * optionally encodes the body with GZEncodeUtils, and enqueues it on a shared client that is
 * created lazily. It parses the reply on OkHttp's callback thread, and the Call it returns can be
 * cancelled by the caller. A reply counts as success only when its nested object has a status
 * equal to CODE_OK and an error code of 0. The log helpers do anything only when DebugFlags is
 * enabled.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpJsonClient {
    
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The reply's status field must equal this value, together with an error code of 0, for
     * successCallback to run.
     */
    public static final int CODE_OK = 1;
    /**
     * Created on first use by getClient and then shared by every request, so all calls use one
     * connection pool and one set of timeouts.
     */
    private static okhttp3.OkHttpClient client;
    
    public static Call postEncodedJson(String url,
                                       JSONObject param,
                                       RequestCallbacks.SuccessCallback<JSONObject> successCallback,
                                       RequestCallbacks.ErrorCallback errorCallback) {
        // Same as postJson with encode set, so both the request body and the reply go through the
        // GZEncodeUtils path.
        return postJson(true, url, param, successCallback, errorCallback);
    }
    
    public static Call postJson(boolean encode,
                                String url,
                                JSONObject json,
                                final RequestCallbacks.SuccessCallback<JSONObject> successCallback,
                                final RequestCallbacks.ErrorCallback errorCallback) {
        // The given url is passed through HttpStackImpl3.resolveUrl before use.
        Request.Builder builder = new Request.Builder().url(HttpStackImpl3.resolveUrl(url));
        // Without a body no post() is set, so OkHttp sends the request as a GET.
        if (json != null) {
            final MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // encode chooses between the aEn3 output and the plain JSON text; the media type is
            // the same either way.
            RequestBody body = encode ?
                    RequestBody.create(mediaType, GZEncodeUtils.aEn3(json.toString())) :
                    RequestBody.create(mediaType, json.toString());
            builder.post(body);
        }
        Request request = builder.build();
        Call call = getClient().newCall(request);
        // enqueue returns at once. Both callbacks below run later on an OkHttp worker thread, not
        // the caller's thread, so callback code that touches the UI must switch threads itself.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Network-level failures such as no connection or a timeout end here; the error
                // carries only e.toString() as its response text.
                logFailure(call, json, e);
                if (errorCallback != null) {
                    CommonServerError error = new CommonServerError();
                    error.setResponse(e.toString());
                    errorCallback.onError(error);
                }
            }
             
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody body = response.body();
                if (body != null) {
                    JSONObject jo = null, info = null;
                    int status = 0, errorCode = 0;
                    CommonServerError error = null;
                    try {
                        // string() reads the whole body into memory, and the body can be read only
                        // once.
                        String respStr = body.string();
                        if (encode) {
                            // In encode mode, a reply already framed by the two marker strings is
                            // parsed directly. Any other reply is decoded with aDe3 first, and if
                            // that does not give valid JSON, the raw text is parsed as JSON
                            // instead.
                            if (respStr.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    && respStr.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                jo = new JSONObject(respStr);
                            } else {
                                try {
                                    jo = new JSONObject(GZEncodeUtils.aDe3(respStr));
                                } catch (JSONException e) {
                                    jo = new JSONObject(respStr);
                                }
                            }
                        } else {
                            jo = new JSONObject(respStr);
                        }
                        // getJSONObject throws when the key is missing or its value is not an
                        // object, which sends the reply to the error branch. The two optInt calls
                        // default to 0 instead, so a missing status counts as failure but a
                        // missing error code passes.
                        info = jo.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        status = info.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        errorCode = info.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (Exception ex) {
                        error = new CommonServerError();
                        // If parsing got as far as the outer object, its text becomes the message;
                        // otherwise the exception message is used.
                        if (jo != null)
                            error.setMessage(jo.toString());
                        else
                            error.setMessage(ex.getMessage());
                    }
                    if (error != null) {
                        logFailure(call, json, error);
                        if (errorCallback != null)
                            errorCallback.onError(error);
                    } else if (status == CODE_OK && errorCode == 0) {
                        logSuccess(call, json, jo);
                        if (successCallback != null)
                            successCallback.onSuccess(jo);
                    } else {
                        // A well-formed reply rejected by its status or error code is still logged
                        // as a success and then converted to a CommonServerError. info is non-null
                        // here because the try block completed.
                        logSuccess(call, json, jo);
                        if (errorCallback != null) {
                            error = createServerError(info, jo.toString(), status);
                            errorCallback.onError(error);
                        }
                    }
                } else {
                    // A missing body is reported as an error with a fixed message.
                    CommonServerError error = new CommonServerError();
                    error.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logFailure(call, json, error);
                    if (errorCallback != null)
                        errorCallback.onError(error);
                }
            }
        });
        return call;
    }
    
    public static void logSuccess(Call call, JSONObject request, JSONObject response) {
        logRequestResponse(call, request, response);
    }
    
    private static void logRequestResponse(@NonNull Call call, JSONObject request, JSONObject response) {
        // Returns at once unless DebugFlags is enabled; the method has no other effect.
        if (!DebugFlags.isEnabled())
            return;
         
        // 仅构建调试信息，不输出
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        Request req = call.request();
        String methodLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + req.method();
        String urlLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + req.url();
        new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(request == null ? "" : request.toString())
                .toString();
        String responseLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + response;
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    public static CommonServerError createServerError(JSONObject info, final String response, int status) {
        return buildServerError(info, response, status);
    }
    
    private static CommonServerError buildServerError(JSONObject info, final String response, int status) {
        // Reads the error code and message from info, where optInt and optString give 0 and an
        // empty string for absent keys. The raw response text and the caller's status are stored
        // alongside them.
        int errorCode = info.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError serverError = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + info);
        serverError.setStatus(status);
        serverError.setErrorCode(errorCode);
        serverError.setMessage(message);
        serverError.setResponse(response);
        return serverError;
    }
    
    public static void logFailure(Call call, JSONObject request, Exception e) {
        logErrorDetail(call, request, e);
    }
    
    private static void logErrorDetail(@NonNull Call call, JSONObject request, Exception error) {
        if (!DebugFlags.isEnabled())
            return;
        
        // 仅构建调试信息，不输出
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        Request req = call.request();
        String methodLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + req.method();
        String urlLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + req.url();
        new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(request == null ? "" : request.toString())
                .toString();
        String errorLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    private static OkHttpClient getClient() {
        // retryOnConnectionFailure lets OkHttp retry a request after a connection failure; once
        // built, later calls return the same instance.
        if (client == null) {
            //设置连接超时时间为10s
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }
}
