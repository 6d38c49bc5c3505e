/*
 * Starts the configured activity when a JSON config names the matching handler, and reports
 * whether the config was claimed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class DeepLinkHandler extends ChainedHandler {
    @Override
    public boolean canHandle2(Context ctx, String confJson) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        try {
            JSONObject json = new JSONObject(confJson);
            String handler = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(handler) && handler.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (AppInitializer.getConfig() != null && AppInitializer.getConfig().getActivityClass() != null) {
                    Intent intent = new Intent(ctx, AppInitializer.getConfig().getActivityClass());
                    // Without FLAG_ACTIVITY_NEW_TASK, startActivity throws when ctx is not an
                    // Activity, and the catch would then turn the call into false.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                }
                // The config counts as handled even when no config or activity class is set, so
                // true does not prove an activity started.
                result = true;
            }
        } catch (Exception ignored) {

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684298L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
