/*
 * Merges a map of query parameters into a URL. appendParams rewrites parameters that already carry
 * a value in place through a regex replacement, and appends the rest with Android's Uri builder.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlParamUtils {
    /**
     * Returns the url untouched when url or key is empty. A null value is written as the text
     * null, because String.valueOf turns null into that string.
     */
    private static String replaceQueryParam(String url, String key, String value) {
        String result;
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            result = url;
        } else {
            // key and value are matched and inserted literally
            result = url.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + Pattern.quote(key) + StringDecoder.decode(new byte[]{}, new byte[]{}), Matcher.quoteReplacement(key) + StringDecoder.decode(new byte[]{}, new byte[]{}) + Matcher.quoteReplacement(String.valueOf(value)));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684310L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String appendParams(String url, Map<String, String> map) {
        long currentTimeMillis = System.currentTimeMillis();
        Uri uri = Uri.parse(url);
        HashMap newParams = new HashMap();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            // getQueryParameter checks the original url and returns null for an absent key, and
            // TextUtils.isEmpty treats null and empty alike. So a key present with an empty value,
            // such as a=, is appended again instead of replaced, which leaves two a entries.
            if (TextUtils.isEmpty(uri.getQueryParameter(key))) {
                newParams.put(key, entry.getValue());
            } else {
                url = replaceQueryParam(url, key, entry.getValue());
            }
        }
        // Appending builds on the already rewritten url. Because the new parameters sit in a
        // HashMap, they may be appended in any order. For example, with ?a=1 and a map of a to 2
        // and b to 3, a is rewritten and b is added at the end.
        if (newParams.size() > 0) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry entry : (Set<Map.Entry>) newParams.entrySet()) {
                builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
            }
            url = builder.toString();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684310L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }
}
