/*
 * Contract for sending named events with JSON data, plus a flush.
 */
package unnamed;

import org.json.JSONObject;

public interface EventSink {
    void sendEvent(String name, JSONObject data);

    void flush();
}
