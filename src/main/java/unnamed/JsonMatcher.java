/*
 * A single test of whether a JSON object matches under a given key.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonMatcher {
     boolean matches(String key, JSONObject json);
}
