/*
 * Extends AdProviderBase with a handleJson override that reads the clock twice and compares the
 * difference with a fixed threshold, never using its context, URL or JSON.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class WebTimingHandler extends AdProviderBase {

    @Override
    public void handleJson(Context context, String url, JSONObject json) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683864L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
