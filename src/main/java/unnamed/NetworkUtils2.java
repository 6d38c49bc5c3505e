/*
 * Three independent static helpers for network code: one asks the system connectivity service
 * whether the active network is connected, one flattens a multi-valued header map into single
 * strings, and one cuts a URL down to its scheme, host and port. They share no state and can be
 * called in any order.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetworkUtils2 {
    /**
     * Returns false when there is no active network at all, because getActiveNetworkInfo yields
     * null in that case; otherwise it reports that network's own connected flag.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo != null) {
            return networkInfo.isConnected();
        }
        return false;
    }
    
    public static Map<String, String> joinHeaderValues(Map<String, List<String>> headers) {
        StringBuilder headersIndexes = new StringBuilder();
        Map<String, String> resultHeaders = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            List<String> headerValues = entry.getValue();
            // One builder is reused for every entry, so it must be emptied first or values from
            // the previous header would run into this one.
            headersIndexes.delete(0, headersIndexes.length());
            if (headerValues != null && headerValues.size() > 0) {
                for (String headerValue : headerValues) {
                    headersIndexes.append(headerValue);
                    headersIndexes.append(";");
                }
            }

            // Drops the trailing separator, e.g. values ["a", "b"] build "a;b;" and end as "a;b".
            // A null or empty list leaves the builder empty, so that key still appears in the
            // result, mapped to "".
            if (headersIndexes.length() > 0) {
                headersIndexes.deleteCharAt(headersIndexes.length() - 1);
            }
            resultHeaders.put(entry.getKey(), headersIndexes.toString());
        }
        return resultHeaders;
    }
    
    public static String getOriginUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            URL rawUrl = new URL(url);
            int port = rawUrl.getPort();
            return rawUrl.getProtocol() + "://" + rawUrl.getHost() + (port != -1 ? ":" + port : "");
        } catch (Exception ignore) {
        }
        return url;
    }
    
}
