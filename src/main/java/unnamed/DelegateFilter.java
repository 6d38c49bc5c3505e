/*
 * Forwards JSON matching to a wrapped JsonMatcher, treating a missing delegate as a non-match.
 */
package unnamed;

import org.json.JSONObject;

public class DelegateFilter implements JsonMatcher {
    private final JsonMatcher delegate;

    public DelegateFilter(JsonMatcher delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean matches(String referrerUrl, JSONObject referrerClickJson) {
        long startTime = System.currentTimeMillis();
        // Short-circuiting means a null delegate yields false without calling matches; otherwise
        // the delegate's answer is returned unchanged.
        boolean matched = delegate != null && delegate.matches(referrerUrl, referrerClickJson);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753683859L) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return matched;
    }
}
