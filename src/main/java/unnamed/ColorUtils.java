/*
 * Provides static helpers for packed ARGB color ints: blending two colors channel by channel,
 * formatting a color as text and setting its alpha.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ColorUtils {

    /**
     * Each channel moves linearly from color1 toward color2, and the cast truncates toward zero;
     * with ratio 0.5, red 0 and red 255, the result is 0 + (int)(127.5) = 127. The ratio first
     * passes through CommonUtils.clampFloat with bounds 0 and 1.
     */
    public static int blendColors(@ColorInt int color1, @ColorInt int color2, float ratio) {
        float clampedRatio = CommonUtils.clampFloat(ratio, 0f, 1f);
        int alphaChannelBits1 = Color.alpha(color1);
        int alphaMask = Color.alpha(color2);
        int mixedAlphaBits = alphaChannelBits1 + (((int) (clampedRatio * (alphaMask - alphaChannelBits1))));
        int redMask1 = Color.red(color1);
        int redMask2 = Color.red(color2);
        int mixedRedBits = redMask1 + (((int) (clampedRatio * (redMask2 - redMask1))));
        int greenMask1 = Color.green(color1);
        int greenMask2 = Color.green(color2);
        int mixedGreenBits = greenMask1 + (((int) (clampedRatio * (greenMask2 - greenMask1))));
        int blueMask1 = Color.blue(color1);
        int blueMask2 = Color.blue(color2);
        int mixedBlueBits = blueMask1 + (((int) (clampedRatio * (blueMask2 - blueMask1))));
        return Color.argb(mixedAlphaBits, mixedRedBits, mixedGreenBits, mixedBlueBits);
    }

    public static String toHexString(@ColorInt int color) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(color));
    }

    public static int withAlpha(@ColorInt int color, float alpha) {
        return applyAlpha(color, alpha, true);
    }

    // When the flag is set the alpha is scaled from 255, otherwise from the color's own alpha
    public static int applyAlpha(@ColorInt int color, float alpha, boolean originalAlphaChannel) {
        // With the flag false and color 0x80FF0000 at alpha 0.5, the base is 128 and the new alpha
        // 64, which gives 0x40FF0000; with the flag true the base is 255, which gives 0x7FFF0000.
        int baseAlphaMask = originalAlphaChannel ? 255 : 255 & (color >> 24);
        int blendedAlpha = (int) (baseAlphaMask * alpha);
        int colorBitsFilterMask = color & 0xffffff;
        // The RGB bits are kept and the alpha byte is replaced; an alpha product above 255 keeps
        // only its low 8 bits after the shift, so 510 becomes 0xFE.
        return colorBitsFilterMask | (blendedAlpha << 24);
    }
}
