package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class ApiRequest extends BaseNetworkService {
    private final String reservedValue;

    public ApiRequest(Context context) {
        super(context);
        this.reservedValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void sendRequest(
            @NonNull JSONObject requestParams,
            RequestCallbacks.SuccessListener<JSONObject> cb,
            RequestCallbacks.ErrorListener err) {
        String apiKey = encryptWithKey(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        buildNetworkHelper()
                .setUrl(apiKey)
                .setRequestData(requestParams)
                .setSuccessListener(cb)
                .setErrorListener(err)
                .setMethod(1)
                .build()
                .request();
    }

    public void sendRequestLegacy(
            int method,
            String apiKey, String reqParams,
            String extractKey, String signKey,
            RequestCallbacks.SuccessListener<JSONObject> successListener,
            RequestCallbacks.ErrorListener errorListener) {
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
