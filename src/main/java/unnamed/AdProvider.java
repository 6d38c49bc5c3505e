/*
 * Sends a signed, gzip-compressed JSON request carrying wrapped device info plus a test case's
 * match result, owner and name, through one shared instance built lazily on the application
 * context. sendRequest signs with getSignKey, fills the device JSON, wraps it, routes it to the
 * alternate host, queues it and returns a handle on that same request.
 */
package unnamed;

import org.json.JSONObject;

public class AdProvider extends AdProviderBase2 {

    public static AdProvider getInstance() {
        // Double-checked locking: the volatile field keeps the unlocked first check from seeing a
        // half-built instance, and the second check stops two threads both constructing one.
        if (instance == null) {
            synchronized (AdProvider.class) {
                if (instance == null) {
                    instance = new AdProvider();
                }
            }
        }
        return instance;
    }

    private static volatile AdProvider instance;

    public AdProvider() {
        super(AppHelper.getApplication());
    }

    @Override
    public String getTypeName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public ApiCall sendRequest(final TestCaseInfo testCaseInfo, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) throws Exception {
        String sign = DeviceInfo3.buildSign(StringDecoder.decode(new byte[]{}, new byte[]{}), getSignKey(), DebugFlags.isDebug());

        JSONObject deviceInfoJson = DeviceInfo3.getWrappedDeviceInfo(context);
        deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), testCaseInfo.matchResult);
        deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), testCaseInfo.owner);
        deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), testCaseInfo.testName);

        GzipJsonRequest request = new GzipJsonRequest(
                sign,
                DeviceInfo3.wrapRequestJson(deviceInfoJson, DebugFlags.isDebug()),
                successCallback,
                errorCallback
        );
        request.setUseAltHost(true);
        RequestQueue2.add(request);
        return ApiCall.create(request);
    }
}
