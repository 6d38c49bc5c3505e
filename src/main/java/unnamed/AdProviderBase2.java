package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * The base of the framework-side server APIs (account, ad provider, app clients): the context and the
 * framework's request queue, and the service path of the API, which the code names in several forms
 * ({@code getUrlPath}, {@code getTypeName}, {@code getBaseUrl}, {@code getHost}, {@code getSignKey}, {@code getEndpoint},
 * {@code getRequestPath}).
 */
public abstract class AdProviderBase2 {

    protected final Context context;
    protected final RequestQueue requestQueue;

    public AdProviderBase2(Context context) {
        this.context = context;
        this.requestQueue = RequestQueueHolder.getAppQueue();
    }

    public String getUrlPath() {
        return "";
    }

    public String getTypeName() {
        return getUrlPath();
    }

    public String getBaseUrl() {
        return getTypeName();
    }

    public String getHost() {
        return getBaseUrl();
    }

    public String getSignKey() {
        return getBaseUrl();
    }

    public String getEndpoint() {
        return getBaseUrl();
    }

    public String getRequestPath() {
        return getEndpoint();
    }
}
