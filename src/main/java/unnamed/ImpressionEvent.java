/*
 * Runnable task that reports a timestamp and sequence number as a named event. run sends the
 * report only for non-negative timestamps. sendReport puts both values into a JSONObject, logs
 * them, and passes the object to EventTracker.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpressionEvent implements Runnable {
    private final long timestamp;
    private final int sequence;

    public ImpressionEvent(long timestamp, int sequence) {
        this.timestamp = timestamp;
        this.sequence = sequence;
    }

    /**
     * If putting a value into the JSONObject throws JSONException, the log and track calls after
     * it are skipped and only the stack trace is printed.
     */
    private void sendReport() {
        long start = System.currentTimeMillis();

        JSONObject params = new JSONObject();

        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sequence);
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + sequence);
            EventTracker.getInstance().trackNamedEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684317L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long executionStart = System.currentTimeMillis();

        // A negative timestamp such as -1 skips the report entirely, and run then does nothing
        // else.
        if (timestamp >= 0) {
            sendReport();
        }

        long executionTime = System.currentTimeMillis() - executionStart;
        if (executionTime > 1713753684317L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
