/*
 * Turns a JSON request into a launch of YGSdkWebActivity. canHandle2 parses the string, checks an
 * action value and a payload object, copies many payload fields into Intent extras and starts the
 * activity. It returns true only when the activity was started. A wrong or empty action, a missing
 * payload, or any exception along the way yields false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yao.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class WebUrlHandler extends ChainedHandler {

    @Override
    public boolean canHandle2(Context context, String json) {
        long startTime = System.currentTimeMillis();
        try {
            // Malformed input throws here and is caught below, so the caller gets false rather
            // than an exception.
            JSONObject request = new JSONObject(json);
            // optString gives an empty value for a missing key, which TextUtils.isEmpty rejects;
            // optJSONObject gives null, which the payload check rejects.
            String action = request.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject payload = request.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // All three conditions must hold. Any other request skips to return false without
            // starting anything.
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && payload != null) {
                // optInt gives 0 when the key is absent, so this extra is always present.
                int intParam = payload.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), intParam);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));

                // target is read once and reused for two more extras and for EventUploader below,
                // so all of them carry the same value.
                String target = payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), target);
                // Each optBoolean's second argument is the value sent when the payload lacks that
                // key. The defaults differ per extra, some true and some false.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));


                // Each string falls back to an empty value when its key is missing from the
                // payload.
                final String firstExtra = payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String secondExtra = payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), firstExtra);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), secondExtra);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), target);

                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
                // Activity, such as an application context, where starting without it throws.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // With no default given, optBoolean yields false for a missing key.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));

                // EventUploader adds payload-based and then target-based extras after the explicit
                // ones, before the activity class is set.
                EventUploader.putJsonExtra(intent, payload);
                EventUploader.addIntentExtras(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), target);
                intent.setClass(context, YGSdkWebActivity.class);
                // A failure to start, such as no matching activity, throws into the catch, and the
                // method returns false.
                context.startActivity(intent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684298L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception e) {
            // Exceptions are only printed, so callers see a plain false with no cause.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684298L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
