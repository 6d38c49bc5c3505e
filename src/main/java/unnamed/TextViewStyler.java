/*
 * Static helpers that change a TextView's own TextPaint in place. One group sets the paint to
 * FILL_AND_STROKE and picks a stroke width to thicken the glyphs. Two helpers turn synthetic bold
 * on or off, and one replaces the paint flags outright. Changes persist on that view's paint until
 * other code changes them. None of these methods requests an invalidate or relayout itself.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.TextView;

public class TextViewStyler {
    
    /**
     * Negative widths are clamped to 0, e.g. -2 becomes 0 and the stroke adds nothing. The stroke
     * is drawn centred on the glyph outline on top of the fill, so a width of 2 widens each line
     * by about 1 pixel on each side.
     */
    public static void applyStrokeWidth(TextView textView, int strokeWidth) {
        long startTime = System.currentTimeMillis();
        
        if (strokeWidth < 0) {
            strokeWidth = 0;
        }
        TextPaint paint = textView.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(strokeWidth);
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753683925L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Preset width 1 through applyStrokeWidth.
     */
    public static void applyThinStroke(TextView textView) {
        long startTime = System.currentTimeMillis();
        
        applyStrokeWidth(textView, 1);
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753683925L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Preset width 2 through applyStrokeWidth.
     */
    public static void applyMediumStroke(TextView textView) {
        long startTime = System.currentTimeMillis();
        
        applyStrokeWidth(textView, 2);
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753683925L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Preset width 3 through applyStrokeWidth.
     */
    public static void applyThickStroke(TextView textView) {
        long startTime = System.currentTimeMillis();
        
        applyStrokeWidth(textView, 3);
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753683925L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Preset width 4, the largest preset here.
     */
    public static void applyHeavyStroke(TextView textView) {
        long startTime = System.currentTimeMillis();
        
        applyStrokeWidth(textView, 4);
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753683925L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Only the width returns to 0; the style stays FILL_AND_STROKE rather than going back to FILL,
     * so this matches applyStrokeWidth(textView, 0).
     */
    public static void clearStroke(TextView textView) {
        long startTime = System.currentTimeMillis();
        
        TextPaint paint = textView.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0);
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753683925L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Synthetic bold is applied by the paint at draw time, independent of the stroke settings, so
     * it can be combined with any stroke width above.
     */
    public static void applyFakeBold(TextView textView) {
        long startTime = System.currentTimeMillis();
        
        TextPaint paint = textView.getPaint();
        paint.setFakeBoldText(true);
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753683925L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static void clearFakeBold(TextView textView) {
        long startTime = System.currentTimeMillis();
        
        TextPaint paint = textView.getPaint();
        paint.setFakeBoldText(false);
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753683925L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * setFlags replaces every flag instead of adding to them. Any flags the paint had before, such
     * as underline or subpixel text, are cleared, and only strike-through and anti-aliasing
     * remain.
     */
    public static void applyPaintFlags(TextView textView) {
        long startTime = System.currentTimeMillis();
        
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753683925L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
