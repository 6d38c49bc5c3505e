/*
 * Decides whether a response body signals one expected outcome by parsing it as JSON and comparing
 * a single string field with a fixed decoded value.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class ResponseValidator extends ChainedHandler {

    @Override
    public boolean canHandle2(Context context, String body) {
        long a = System.currentTimeMillis();
        boolean result = false;
        try {
            // Invalid JSON throws and is caught, which prints the trace and leaves the result
            // false.
            JSONObject jsonObject = new JSONObject(body);
            String code = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing field gives an empty string from optString and so a false result.
            if (!TextUtils.isEmpty(code) && code.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1713753684298L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
