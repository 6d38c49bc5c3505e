/*
 * Sends tracking events and a tagged data request, and wraps each step in wall-clock timing that
 * prints the elapsed milliseconds with a decoded suffix when they exceed a fixed threshold.
 * reportAsync hands the event to ThreadDispatcher, whose task runs reportTimed, which calls
 * report, which forwards to the shared EventTrackerSingleton built from the inherited context.
 * getBaseUrl supplies the service's decoded base address, and requestData issues a request through
 * the inherited network helper builder.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventTracker3 extends BaseNetworkService {

    public EventTracker3(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        // Elapsed time uses System.currentTimeMillis, so it is wall-clock time and shifts if the
        // device clock changes between the two reads.
        long startTime = System.currentTimeMillis();
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753683847L) {
            // 记录耗时或触发预警
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseUrl;
    }

    public void requestData(String tagParam) {
        long startTime = System.currentTimeMillis();
        // The chain sets the path to tagParam, request method code 0 and null params before
        // build(), and request() comes last, so the timing below covers building and issuing the
        // call.
        buildNetworkHelper()
            .path(tagParam)
            .requestMethod(0)
            .params(null)
            .onSuccess(json -> {
                long innerStart = System.currentTimeMillis();
                // The success handler does not read the json argument and only logs a decoded
                // message with a null first argument.
                LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long innerDuration = System.currentTimeMillis() - innerStart;
                if (innerDuration > 1713753683847L) {
                    System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            })
            .build()
            .request();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753683847L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void reportAsync(String eventName, JSONObject param) {
        long startTime = System.currentTimeMillis();
        // Only the handoff to ThreadDispatcher is timed here, and reportTimed times the report
        // itself.
        ThreadDispatcher.executeInBackground(() -> reportTimed(eventName, param));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753683847L) {
            // 记录耗时或触发预警
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportTimed(String eventName, JSONObject param) {
        long startTime = System.currentTimeMillis(); // 方法入口开始计算
        report(eventName, param);
        long duration1 = System.currentTimeMillis() - startTime;
        if (duration1 > 1713753683847L) {
            // 记录耗时或触发预警
            System.out.println(duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void report(String eventName, JSONObject param) {
        long startTime = System.currentTimeMillis();
        // getInstance takes the context field inherited from BaseNetworkService, and this call
        // runs on the caller's thread, so reportAsync is the entry point that routes it through
        // ThreadDispatcher.
        EventTrackerSingleton.getInstance(context).sendEvent(eventName, param);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753683847L) {
            // 记录耗时或触发预警
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
