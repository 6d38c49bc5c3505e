/*
 * Creates a GradientDrawable with four equally rounded corners. It is either filled with the
 * colour or drawn as a transparent outline in that colour.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class RoundRectFactory {

    public static GradientDrawable createRoundRect(int radius, int color, boolean fill, int strokeWidth) {
        long start = System.currentTimeMillis();
        // GradientDrawable takes eight values, an x and a y radius for each of the four corners.
        // radius 8 gives eight 8s, so all corners are circular arcs of 8 pixels.
        float[] radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(radii);
        // With fill true the body takes the colour and the stroke width is 0. With fill false the
        // body is transparent and a stroke of strokeWidth in the same colour draws the border.
        gradientDrawable.setColor(fill ? color : Color.TRANSPARENT);
        gradientDrawable.setStroke(fill ? 0 : strokeWidth, color);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753685087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gradientDrawable;
    }

}
