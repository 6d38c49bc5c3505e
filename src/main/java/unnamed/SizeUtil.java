/*
 * Static pixel and density-independent-pixel conversions that delegate to DensityUtils and time
 * each call.
 */
package unnamed;

public class SizeUtil {

    /**
     * px to dp
     *
     * @param px px
     * @return dp
     */
    public static int floatToInt (float px) {
        long startT = System.currentTimeMillis();
        // Delegates the whole conversion to DensityUtils.pxToDp. The density used and how the
        // float becomes an int are decided there.
        int result = DensityUtils.pxToDp(px);
        long finishT = System.currentTimeMillis();
        if (finishT - startT > 1713753684312L) {
            System.out.println((finishT - startT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * dp to px
     *
     * @param dp dp
     * @return px
     */
    public static int floatToIntAlt (float dp) {
        long startT = System.currentTimeMillis();
        // Delegates to DensityUtils.dpToPx, which returns the int result directly; this method
        // applies no extra rounding.
        int result = DensityUtils.dpToPx(dp);
        long finishT = System.currentTimeMillis();
        if (finishT - startT > 1713753684312L) {
            System.out.println((finishT - startT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
