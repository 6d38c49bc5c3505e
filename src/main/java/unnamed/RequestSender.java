package unnamed;

import org.json.JSONObject;

/** Sends the event tracker's events to the SDK's server, through the server's event API (ApiRequestClient). */
public final class RequestSender {

    private static volatile RequestSender instance;

    private final ApiRequestClient client;

    private RequestSender() {
        client = new ApiRequestClient(AppContext.getApplication());
    }

    public static RequestSender getInstance() {
        if (instance == null) {
            synchronized (RequestSender.class) {
                if (instance == null) {
                    instance = new RequestSender();
                }
            }
        }
        return instance;
    }

    /** A page's event, sent encoded; nobody waits for the answer. */
    public void postEvent(String page, JSONObject event) {
        client.postEncryptedJson(page, event, response -> {
        }, error -> LogHelper.logException(null, error));
    }

    /** An event whose answer the caller waits for, sent with the server's flag set. */
    public void postJsonAsync(JSONObject event, RequestCallbacks.SuccessListener<JSONObject> success,
                              RequestCallbacks.ErrorListener failure) {
        client.postJson(event, response -> onSuccess(success, response), error -> onError(failure, error));
    }

    public void postJson(JSONObject event, RequestCallbacks.SuccessListener<JSONObject> success,
                         RequestCallbacks.ErrorListener failure) {
        client.postJsonPlain(event, response -> onSuccess(success, response), error -> onError(failure, error));
    }

    private static void onSuccess(RequestCallbacks.SuccessListener<JSONObject> success, JSONObject response) {
        if (success != null) {
            success.onResponse(response);
        }
    }

    private static void onError(RequestCallbacks.ErrorListener failure, com.android.volley.VolleyError error) {
        if (failure != null) {
            failure.onErrorResponse(error);
        }
    }
}
