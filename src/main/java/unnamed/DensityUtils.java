/*
 * Converts between pixels and density-independent pixels using the system display density, which
 * is read once when the class loads. Both conversions add 0.5 and then truncate toward zero with
 * an int cast.
 */
package unnamed;

import android.content.res.Resources;

/**
 * density相关的工具类
 */
public class DensityUtils {

    private static float density = 1.0f;

    static {
        Resources system = Resources.getSystem();
        // If no system Resources is available, density stays 1.0 and both conversions only round.
        if (system != null) {
            density = system.getDisplayMetrics().density;
        }
    }

    /**
     * Dividing by density and adding 0.5 rounds the result: at density 2.0, 15px gives 7.5 + 0.5 =
     * 8. For negative values the cast truncates toward zero, so -1.2 becomes -0.7 and then 0.
     */
    public static int pxToDp(float pxValue) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1713753684547L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }int result = (int) (pxValue / density + 0.5f);
        return result;
    }

    /**
     * Multiplying by density and adding 0.5 rounds the result: at density 3.0, 10dp gives 30 + 0.5
     * = 30.5, which is cast to 30.
     */
    public static int dpToPx(float dpValue) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1713753684547L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }int result = (int) (dpValue * density + 0.5f);
        return result;
    }
}
