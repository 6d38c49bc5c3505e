/*
 * Sends one encrypted JSON request over a shared OkHttp client and reports the outcome through
 * callbacks posted via ThreadDispatcher.postToMainThread. The header carries the device JSON from
 * DeviceInfoJson plus a timestamp and a signature from Convert.sign. When params are given they
 * are wrapped, encrypted and POSTed. The reply is decrypted and parsed, and a numeric code field
 * sends it to the success or error callback. The log helpers print request and outcome only when
 * LogHelper.getLoggable() is true.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求工具类.
 */
public class ApiClient4 {
    /**
     * Created on the first getHttpClient call and reused by each later request, so its connection
     * pool and settings are shared.
     */
    private static OkHttpClient httpClient;
    /**
     * Tag for every verbose log line written by the two print helpers below.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Prints the request method, URL, params (an empty string when null), the header JSON and the
     * exception message between framing lines. The Call supplies the request as it was built, so
     * the log shows what was actually sent.
     */
    private static void printErrorLog(@NonNull Call call, String header,
                                      JSONObject params, Exception error) {

        long startTime = System.currentTimeMillis();
        if (LogHelper.getLoggable()) {
            LogHelper.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            LogHelper.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            LogHelper.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            LogHelper.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString()));
            LogHelper.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + header);
            LogHelper.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            LogHelper.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        // The duration is printed only when it exceeds this constant; the other methods in this
        // class use the same check.
        if (elapsed > 1713753683909L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Wraps printResponseLog with the timing check. It runs inside the posted callbacks for both
     * code 0 and non-zero codes, before the caller's callback fires.
     */
    public static void logResponse(Call call, String header, JSONObject params, JSONObject response) {
        long startTime = System.currentTimeMillis();
        printResponseLog(call, header, params, response);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683909L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Wraps printErrorLog with the timing check. It is used for a missing body, parse or decrypt
     * failures and network failures.
     */
    public static void logError(Call call, String header, JSONObject params, Exception error) {
        long startTime = System.currentTimeMillis();
        printErrorLog(call, header, params, error);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683909L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Asynchronous: it returns once the call is enqueued. A null callback means that outcome is
     * dropped with nothing posted.
     */
    public static void sendRequest(Context context, String url, JSONObject params,
                                   final RequestCallbacks.SuccessCallback<JSONObject> successCallback,
                                   final RequestCallbacks.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        JSONObject headerJson = DeviceInfoJson.buildDeviceJson(context);
        // Stays null if a JSON put throws; the header is still sent with whichever fields were
        // added before the failure.
        String signature = null;
        try {
            // The timestamp goes in before signing so the signature covers it; the signature is
            // added afterwards, so it is not part of the signed data.
            headerJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            signature = Convert.sign(headerJson);
            headerJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
        } catch (JSONException e) {
        }
        final String header = headerJson.toString();
        final Headers.Builder headerBuilder = new Headers.Builder();
        // addUnsafeNonAscii is used because Headers.Builder.add rejects non-ASCII values, and the
        // device JSON may contain such characters.
        headerBuilder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), header);

        final Request.Builder requestBuilder = new Request.Builder().url(url).headers(headerBuilder.build());
        // Without params no body is set and OkHttp sends a GET; with params the request becomes a
        // POST.
        if (params != null) {
            JSONObject bodyJson = new JSONObject();
            try {
                // The caller's params are nested under one key. If the put fails, the empty
                // wrapper is still encrypted and sent.
                bodyJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } catch (Exception e) {
                e.printStackTrace();
            }

            MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final RequestBody requestBody =
                    RequestBody.create(mediaType, Convert.encrypt(bodyJson.toString()));

            requestBuilder.post(requestBody);
        }
        final Request request = requestBuilder.build();

        // enqueue runs the call on OkHttp's threads, so both callbacks below hand results to
        // ThreadDispatcher rather than calling the caller directly.
        getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                long responseStart = System.currentTimeMillis();

                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // string() reads the whole body and closes it, so it can be read only
                        // once.
                        String bodyText = body.string();
                        String decrypted = Convert.decrypt(bodyText);
                        // If the decrypted text is not valid JSON, the JSONException lands in the
                        // catch below and becomes a ParseError.
                        final JSONObject json = new JSONObject(decrypted);
                        // optInt yields 0 when the key is missing or not numeric, so a reply
                        // without this field is treated as success.
                        final int code = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (code == 0) {
                            if (successCallback != null) {
                                ThreadDispatcher.postToMainThread(() -> {
                                    long lambdaStart = System.currentTimeMillis();
                                    logResponse(call, header, params, json);
                                    // optJSONObject returns null when the key is absent or not an
                                    // object, so the success callback can receive null.
                                    successCallback.onResult(json.optJSONObject(
                                            StringDecoder.decode(new byte[]{}, new byte[]{})));

                                    long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                                    if (lambdaElapsed > 1713753683908L) {
                                        System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        } else {
                            // optString yields an empty string when the message key is missing, so
                            // the server error may have a blank message.
                            final String message = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            final YGServerError serverError = new YGServerError();
                            serverError.setErrorCode(code);
                            serverError.setMessage(message);
                            if (errorCallback != null) {
                                ThreadDispatcher.postToMainThread(() -> {
                                    long lambdaStart = System.currentTimeMillis();
                                    logResponse(call, header, params, json);
                                    errorCallback.onResult(serverError);

                                    long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                                    if (lambdaElapsed > 1713753683908L) {
                                        System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        }
                    } else {
                        // A missing body is reported as a ParseError wrapping this exception;
                        // copying its stack trace makes the error point here.
                        NullPointerException nullBody = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final VolleyError parseError = new ParseError(nullBody);
                        parseError.setStackTrace(nullBody.getStackTrace());

                        if (errorCallback != null) {
                            ThreadDispatcher.postToMainThread(() -> {
                                long lambdaStart = System.currentTimeMillis();
                                logError(call, header, params, nullBody);
                                errorCallback.onResult(parseError);

                                long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                                if (lambdaElapsed > 1713753683908L) {
                                    System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                        }
                    }
                } catch (final Exception e) {
                    if (LogHelper.getLoggable()) {
                        e.printStackTrace();
                    }

                    final VolleyError parseError = new ParseError(e);
                    parseError.setStackTrace(e.getStackTrace());

                    if (errorCallback != null) {
                        ThreadDispatcher.postToMainThread(() -> {
                            long lambdaStart = System.currentTimeMillis();
                            logError(call, header, params, e);
                            errorCallback.onResult(parseError);

                            long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                            if (lambdaElapsed > 1713753683908L) {
                                System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    }
                }

                // Measures only the work done on the OkHttp thread, not the posted callbacks.
                long responseElapsed = System.currentTimeMillis() - responseStart;
                if (responseElapsed > 1713753683908L) {
                    System.out.println(responseElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(@NonNull final Call call, @NonNull final IOException e) {
                long failureStart = System.currentTimeMillis();
                if (errorCallback != null) {
                    ThreadDispatcher.postToMainThread(() -> {
                        long lambdaStart = System.currentTimeMillis();
                        logError(call, header, params, e);

                        errorCallback.onResult(new VolleyError(e.getMessage()));
                        long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                        if (lambdaElapsed > 1713753683908L) {
                            System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }

                long failureElapsed = System.currentTimeMillis() - failureStart;
                if (failureElapsed > 1713753683908L) {
                    System.out.println(failureElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // Covers building and enqueueing the request only, not waiting for the reply.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683908L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Lazily builds the client with a 30-second connect timeout, OkHttp's default read and write
     * timeouts, TimingEventListener events and retry on connection failure. The null check has no
     * lock, so two first calls on different threads could each build a client.
     */
    public static OkHttpClient getHttpClient() {
        long startTime = System.currentTimeMillis();
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(TimingEventListener.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        OkHttpClient client = httpClient;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683908L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return client;
    }

    /**
     * Same layout as printErrorLog, but the last field is the whole decrypted response JSON,
     * printed for code 0 and for server error codes alike.
     */
    private static void printResponseLog(@NonNull Call call, String header, JSONObject params, JSONObject response) {
        long startTime = System.currentTimeMillis();
        if (LogHelper.getLoggable()) {
            LogHelper.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            LogHelper.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            LogHelper.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            LogHelper.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString()));
            LogHelper.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + header);
            LogHelper.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            LogHelper.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683909L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
