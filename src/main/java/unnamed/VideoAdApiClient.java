/*
 * Sends three kinds of JSON requests: an action report with a code and message, a device
 * information snapshot, and a single status value. Each request method first turns a fixed path
 * string into the request URL through encryptPayload. That method combines the resolved token, the
 * base URL from getBaseUrl and the path via DeviceInfoJson.buildSignature. The method then fills a
 * JSONObject and hands it to a request builder with method code 1. reportAction and reportStatus
 * use the inherited requestBuilder and handle replies themselves by logging, while postDeviceInfo
 * passes the caller's listeners to ApiJsonRequest. Exceptions raised while building a request are
 * printed and swallowed, so no callback runs in that case.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;

import org.json.JSONObject;

public class VideoAdApiClient extends BaseNetworkService {
    public VideoAdApiClient(Context context) {
        super(context);
    }

    /**
     * Whatever buildSignature returns is used directly as the request URL by all three request
     * methods, so changing getBaseUrl or the token source moves every endpoint at once.
     */
    @Override
    public String encryptPayload(String payload) {
        long startTime = System.currentTimeMillis();
        String result = DeviceInfoJson.buildSignature(DeviceInfoJson.resolveToken(), getBaseUrl(), payload);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Posts the code and message under two fixed keys. The reply is not returned; it is only
     * logged and recorded through AdLogger.logTypedEvent, so the caller learns nothing of the
     * outcome.
     */
    public void reportAction(int code, String message) {
        long startTime = System.currentTimeMillis();
        // The URL is built before the try block, so an exception from encryptPayload reaches the
        // caller instead of being printed like the later failures.
        String url = encryptPayload(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);

            // The request carries method code 1, and execute() starts it; the two lambdas below
            // decide what happens with the reply.
            requestBuilder().url(url)
                    .jsonBody(jsonObject) // 请求参数
                    .onSuccess(response -> {
                        long elapsed = System.currentTimeMillis();
                        LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Records the same code and message as the request, with the fourth
                        // argument true for success; the error path below passes false instead.
                        AdLogger.logTypedEvent(code, message, false, true);
                        elapsed = System.currentTimeMillis() - elapsed;
                        if (elapsed > 1713753684329L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }).onError(error -> {
                        long elapsed = System.currentTimeMillis();
                        LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        AdLogger.logTypedEvent(code, message, false, false);
                        elapsed = System.currentTimeMillis() - elapsed;
                        if (elapsed > 1713753684329L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }).method(1).build().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * encryptPayload reads this on every call, so each request uses whatever this returns at that
     * moment.
     */
    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds a device snapshot and sends it through ApiJsonRequest, so the caller's listener
     * receives the JSON reply and the error listener any failure. Optional fields are left out
     * rather than sent empty.
     */
    public void postDeviceInfo(
            RequestCallbacks.SuccessCallback<org.json.JSONObject> listener,
            RequestCallbacks.ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();
        String url = encryptPayload(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject object = new JSONObject();
            String userAgent = DeviceInfo.getUserAgent();
            String systemAgent = DeviceInfo.getSystemAgent();
            // Both agent strings are URL-encoded with the platform default charset and skipped
            // when null or empty, so the server sees either a non-empty encoded value or no key at
            // all.
            if (!TextUtils.isEmpty(userAgent)) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(userAgent));
            }
            if (!TextUtils.isEmpty(systemAgent)) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(systemAgent));
            }
            // Install time, both secure-flag checks and the interface check are always written.
            // The first three read the inherited context.
            long firstInstallTime = DeviceInfo.getFirstInstallTime(context);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstInstallTime);
            boolean isSecureFlagSet = DeviceInfo.isSecureFlagSet(context);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSecureFlagSet);
            boolean isSecureFlagOn = DeviceInfo.isSecureFlagOn(context);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSecureFlagOn);
            boolean isInternetAccessEnabled = NetworkChecker.hasValidInterface();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isInternetAccessEnabled);

            // SIM readiness is added only when FeatureFlags.privacy does not restrict device info;
            // otherwise the key is absent from the payload.
            if (!FeatureFlags.privacy.isDeviceInfoRestricted()) {
                boolean simCardReady = DeviceInfo.isSimCardReady();
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), simCardReady);
            }

            // Host reporting is gated by a separate privacy flag. When it is allowed and the
            // selected URL is non-empty, that URL is sent as a one-element JSONArray rather than a
            // plain string.
            if (!FeatureFlags.privacy.isHostReportRestricted()) {
                String mainHost = HostConfigManager.getInstance().getSelectedUrl();
                if (!TextUtils.isEmpty(mainHost)) {
                    org.json.JSONArray paramsArray = new org.json.JSONArray();
                    paramsArray.put(mainHost);
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsArray);
                }
            }
            // The complete payload, including every optional field that was added, is logged
            // before the request is built.
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + object.toString());

            // Unlike the other two methods, success and errors go straight to the caller's
            // listeners with no logging here, and send() rather than execute() starts the request.
            ApiJsonRequest.createBuilder(context)
                    .setUrl(url)
                    .jsonBody(object)
                    .successListener(listener)
                    .onError(errorListener)
                    .method(1)
                    .build()
                    .send();

        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts a single integer status under one fixed key. The reply is only logged, with the error
     * message on failure, and unlike reportAction nothing is passed to AdLogger.
     */
    public void reportStatus(int status) {
        long startTime = System.currentTimeMillis();
        String url = encryptPayload(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);

            requestBuilder().url(url)
                    .jsonBody(jsonObject)
                    .onSuccess(response -> {
                        long elapsed = System.currentTimeMillis();
                        LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        elapsed = System.currentTimeMillis() - elapsed;
                        if (elapsed > 1713753684329L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }).onError(error -> {
                        long elapsed = System.currentTimeMillis();
                        LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        elapsed = System.currentTimeMillis() - elapsed;
                        if (elapsed > 1713753684329L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .method(1)
                    .build()
                    .execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
