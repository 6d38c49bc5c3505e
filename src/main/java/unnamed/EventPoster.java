/*
 * Sends verification requests to two fixed paths: one asks for a code for a value, the other
 * checks a code against that value. Both build a small JSON body and pass it, the URL from
 * buildUrl and the callbacks to the network helper of BaseNetworkService.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a verification code to the account server (postValue: ask for a code for a value; postKeyValue: check the
 * code for the value), for ThrottledRequestManager.
 */
public class EventPoster extends BaseNetworkService {

    private static final String PATH_SEND = "/api/verify/send";
    private static final String PATH_CHECK = "/api/verify/check";

    public EventPoster(Context context) {
        super(context);
    }

    public void postValue(String value, RequestCallbacks.SuccessCallback<JSONObject> success,
                          RequestCallbacks.ErrorCallback error) {
        // A null key makes body leave out the code field, so the send request carries only the
        // value.
        post(PATH_SEND, body(null, value), success, error);
    }

    public void postKeyValue(String key, String value, RequestCallbacks.SuccessCallback<JSONObject> success,
                             RequestCallbacks.ErrorCallback error) {
        post(PATH_CHECK, body(key, value), success, error);
    }

    private static JSONObject body(String key, String value) {
        JSONObject body = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null value yields a body
            // without a value field.
            body.put("value", value);
            if (key != null) {
                body.put("code", key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    private void post(String path, JSONObject body, RequestCallbacks.SuccessCallback<JSONObject> success,
                      RequestCallbacks.ErrorCallback error) {
        buildNetworkHelper().setUrl(buildUrl(path)).setBody(body).setSuccessCallback(success)
                .setErrorCallback(error).setMethod(1).build().request();
    }
}
