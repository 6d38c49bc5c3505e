/*
 * Customizes AbstractEventUploader at one point: getBasePoolConfig returns the superclass's
 * buildUrl applied to a single decoded name. flush and onParsed pass straight through to the
 * superclass.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class EventLogger extends AbstractEventUploader {
    /**
     * Decoded once at class initialization, then reused by every getBasePoolConfig call.
     */
    private static final String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public EventLogger(Context context) {
        super(context);
    }

    @Override
    public String getBasePoolConfig() {
        long startTime = System.currentTimeMillis();
        // The local variable shadows the static field. The static field is the argument, and the
        // built result is what gets returned.
        String eventName = buildUrl(EventLogger.eventName);
        long endTime = System.currentTimeMillis();
        long responeTime = endTime - startTime;
        if (responeTime > 1713753683853L) {
            System.out.println(responeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventName;
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();

        // Delegates with nothing added before or after, so flushing behaves exactly as in the
        // superclass.
        super.flush();
        long endTime = System.currentTimeMillis();
        long responeTime = endTime - startTime;
        if (responeTime > 1713753683853L) {
            System.out.println(responeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onParsed(JSONObject event) {
        long startTime = System.currentTimeMillis();
        // Passes the event on unchanged; all handling of it happens in the superclass.
        super.onParsed(event);
        long endTime = System.currentTimeMillis();
        long responeTime = endTime - startTime;
        if (responeTime > 1713753683853L) {
            System.out.println(responeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
