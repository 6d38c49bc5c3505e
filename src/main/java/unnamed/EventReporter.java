/*
 * Static reporting helpers. Each builds a two-field JSONObject and sends it through
 * AppInitializer.sendEventWithParams, or logs through LogHelper and then reports. reportFlags and
 * reportLong add no sending of their own: each forwards a single value to reportBoolean or
 * reportDuration. Every method times itself with System.currentTimeMillis and prints the elapsed
 * time only when it exceeds a fixed threshold.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {
    /**
     * Reports an event with a string id and a long value.
     *
     * @param id The id of the event.
     * @param value The value of the event.
     */
    public static void reportDuration(String id, long value) {

        long startTimeMillis = System.currentTimeMillis();
        JSONObject adReport = new JSONObject();
        // If a put throws, the stack trace is printed and the event below is still sent with
        // whatever fields were added before the failure.
        try {
            adReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
            adReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppInitializer.sendEventWithParams(StringDecoder.decode(new byte[]{}, new byte[]{}), adReport);

        long debugElapsed = System.currentTimeMillis() - startTimeMillis;
        // Elapsed milliseconds for this method. They are printed only above the fixed threshold,
        // and the same check ends every method here.
        if (debugElapsed > 1713753684389L) System.out.println(debugElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Logs the given values and reports the flag.
     *
     * @param displayed The flag to report.
     * @param value The value to log.
     * @param placeholder The value to log.
     */

    public static void reportFlags(boolean displayed, int value, long placeholder) {

        long startTimeMillis = System.currentTimeMillis();
        // All three arguments appear in this log line, but only displayed goes on to be reported
        // as an event.
        LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + displayed + StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + placeholder);

        reportBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), displayed);

        long debugElapsed = System.currentTimeMillis() - startTimeMillis;
        if (debugElapsed > 1713753684388L) System.out.println(debugElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String describeState(int value) {

        long startTimeMillis = System.currentTimeMillis();
        String result;
        // Two-way choice: 1 selects one label, and every other value, including 0 and negatives,
        // selects the other.
        if (value == 1) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long debugElapsed = System.currentTimeMillis() - startTimeMillis;
        if (debugElapsed > 1713753684389L) System.out.println(debugElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Same payload shape as reportDuration, with the key string and the boolean as its two fields,
     * sent under its own event name.
     */
    public static void reportBoolean(String key, boolean value){

        long startTimeMillis = System.currentTimeMillis();
        JSONObject adReport = new JSONObject();
        try {
            adReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            adReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent even if building the JSON failed part way.
        AppInitializer.sendEventWithParams(StringDecoder.decode(new byte[]{}, new byte[]{}), adReport);

        long debugElapsed = System.currentTimeMillis() - startTimeMillis;
        if (debugElapsed > 1713753684389L) System.out.println(debugElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public static void reportLong(boolean value, long noShowCount, int loaded) {
        long startTimeMillis = System.currentTimeMillis();
        // noShowCount is reported as the long value of a duration event under a fixed id.
        reportDuration(StringDecoder.decode(new byte[]{}, new byte[]{}), noShowCount);

        long debugElapsed = System.currentTimeMillis() - startTimeMillis;
        if (debugElapsed > 1713753684388L) System.out.println(debugElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


}
