package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSON object that keeps its names in the order they were put (as the platform's JSONObject does). */
public class JsonObject extends JSONObject {

    public JsonObject putInt(String name, int value) throws JSONException {
        put(name, value);
        return this;
    }

    public JsonObject putObject(String name, Object value) throws JSONException {
        put(name, value);
        return this;
    }
}
