/*
 * Handles the order reply from launchPay. It persists the reply's expiry through the manager,
 * decodes the payment string with StringCodec and starts the payment according to payType.
 * PayResultListener or PayFailureCallback then report back through the public fields held here.
 * Those fields give the callbacks the manager, the caller's callbacks, the pay type and the
 * activity.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONObject;

public class PurchaseResponseHandler implements RequestCallbacks.SuccessListener<JSONObject> {
    public final InnerBuyManager manager;
    public final ResultCallback9 errorCallback;
    public final int payType;
    public final SuccessCallback successCallback;
    public final Activity activity;
    public PurchaseResponseHandler(InnerBuyManager manager, ResultCallback9 errorCallback, int payType, SuccessCallback successCallback, Activity activity) {
        this.manager = manager;
        this.errorCallback = errorCallback;
        this.payType = payType;
        this.successCallback = successCallback;
        this.activity = activity;
    }
    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    /**
     * A null reply gives error -1 without touching the cache. payType 1 sends the decoded string
     * to the WxResponseListener service. payType 2 passes it with the order id to
     * AdLoaderListener3's loadFullScreenAd in the given activity. launchPay produces only these
     * two types.
     */
    public void handleResponse(JSONObject response) {
        if (response == null) {
            errorCallback.onResult(new RequestError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        String orderId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String payUrl = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long expireTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Saved before decoding, so the expiry persists even when the payment cannot start.
        manager.saveExpireTime(expireTime);

        try {
            payUrl = StringCodec.decode(payUrl);
            if (payType == 1) {
                ServiceRegistry.get(WxResponseListener.class).sendRequest(manager.getApplication(), payUrl, new PayResultListener(this, orderId));
            } else if (payType == 2) {
                ServiceRegistry.get(AdLoaderListener3.class).loadFullScreenAd(activity, payUrl, orderId, new PayFailureCallback(this, orderId));
            }
        } catch (Exception e) {
            // Any exception from decoding or starting the payment is logged with -1 and reported
            // as error -1. The expiry saved above remains stored.
            AdLogger.logEvent(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            errorCallback.onResult(new RequestError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }
}
