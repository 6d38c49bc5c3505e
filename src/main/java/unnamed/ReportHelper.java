/*
 * Holds integer and string constants used for reporting, plus three static methods. Each method
 * builds a small JSON object and passes it, with a decoded event name, to EventReporter2.sendJson.
 * If put throws a JSONException, the stack trace is printed and the partly filled object is still
 * sent. sendIntPair and sendIntPairCopy run the same steps, so their output differs only through
 * what their callers pass.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportHelper {

    /**
     * The int codes are compile-time constants, so classes using them get the numbers inlined at
     * compile time, and changing a value here requires recompiling those callers.
     */
    public interface EventCodes {
        int codeTwo = 2;

        int codeSix = 6;

        int codeFour = 4;

        int codeThree = 3;

        int codeOne = 1;

        int codeFive = 5;
    }

    public interface ActionCodes {
        int codeOne = 1;

        int codeTwo = 2;

        int codeThree = 3;

        int codeFour = 4;
    }

    public interface StatusCodes {
        int codeOne = 1;

        int codeTwo = 2;
    }

    /**
     * Unlike the int codes, these keys are computed when the interface is initialized, so they are
     * read at runtime and are not inlined.
     */
    public interface ReportKeys {

        String keyFirst = StringDecoder.decode(new byte[]{}, new byte[]{});

        String keySecond = StringDecoder.decode(new byte[]{}, new byte[]{});

        String keyThird = StringDecoder.decode(new byte[]{}, new byte[]{});

        String keyFourth = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface UserKeys {

        String keyFirst = StringDecoder.decode(new byte[]{}, new byte[]{});

        String keySecond = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Note the order: intTwo is put under the first decoded key and intOne under the second;
     * swapping the arguments swaps the reported values.
     */
    public static void sendIntPair(int intOne, int intTwo) {
        long currentTimeMillis = System.currentTimeMillis();

        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), intTwo);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), intOne);
        } catch (JSONException e) {
            // After a failed put the object is still sent, carrying whatever keys were set before
            // the failure.
            e.printStackTrace();
        }
        EventReporter2.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), data);

        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1713753684386L) {
            System.out.println((currentTimeMillis1 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Same steps as sendIntPair; keep the two in step when changing either one.
     */
    public static void sendIntPairCopy(int intOne, int intTwo) {
        long currentTimeMillis = System.currentTimeMillis();

        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), intTwo);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), intOne);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter2.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), data);

        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1713753684386L) {
            System.out.println((currentTimeMillis1 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void sendWithSessionId(int intOne) {
        long currentTimeMillis = System.currentTimeMillis();

        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), intOne);
            // The token key is added only when the config token is non-empty, so an event may
            // carry just the int.
            if (!TextUtils.isEmpty(AppInitializer.getConfig().getToken())) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInitializer.getConfig().getToken());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter2.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), data);

        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1713753684386L) {
            System.out.println((currentTimeMillis1 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
