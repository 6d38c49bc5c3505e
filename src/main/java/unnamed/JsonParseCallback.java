/*
 * A single-method interface through which implementers receive a JSONObject.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonParseCallback {
    void onParsed(JSONObject jsonObj);
}
