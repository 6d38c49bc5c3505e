package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * The base of the framework-side server APIs (account, ad provider, app clients): the context and the
 * framework's request queue, and the service path of the API, which the code names in several forms
 * ({@code getTypeName}, {@code getBaseUrl}, {@code getHost}, {@code getSignKey}).
 */
public abstract class AdProviderBase2 {

    protected final Context context;
    protected final RequestQueue requestQueue;

    public AdProviderBase2(Context context) {
        this.context = context;
        this.requestQueue = RequestQueueHolder.getAppQueue();
    }

    public String getTypeName() {
        return "";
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
}
