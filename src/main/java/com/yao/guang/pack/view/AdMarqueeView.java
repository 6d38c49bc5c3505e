/*
 * Draws a stroked rectangle along the view's edges, painted with a sweep gradient centred on the
 * view, and turns that gradient by drawing itself again every animation frame while it is visible.
 * The setters only store values and invalidate. onDraw gets the colour array from gradientColors,
 * builds the shader at the current angle, then moves the angle on and posts the next frame.
 */
package com.yao.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * A "marquee" frame laid over an ad: a border whose colour gradient runs around it. Style 2 runs one gradient
 * (setColors), style 3 runs the two gradients of setMultiColors one after the other.
 */
public class AdMarqueeView extends View {

    /**
     * Given in dp; the constructor multiplies it by the display density, e.g. 3 × 2.75 gives a
     * stroke of 8.25 px.
     */
    private static final float STROKE_DP = 3f;
    /**
     * Added to angle on each drawn frame, so one full turn takes 360 / 4 = 90 frames.
     */
    private static final float DEGREES_PER_FRAME = 4f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    private final Matrix rotation = new Matrix();
    private int style;
    /**
     * Both colours are equal, so by default the gradient is one solid colour and the turning can't
     * be seen.
     */
    private int[] colors = {0xFFFF9CB1, 0xFFFF9CB1};
    private int[] firstColors;
    private int[] secondColors;
    private float angle;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(STROKE_DP * getResources().getDisplayMetrics().density);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setMultiColors(int[] firstColors, int[] secondColors) {
        this.firstColors = firstColors;
        this.secondColors = secondColors;
        invalidate();
    }

    private int[] gradientColors() {
        // Only style 3 with both arrays set merges them; any other style, or style 3 with an array
        // missing, uses colors.
        if (style == 3 && firstColors != null && secondColors != null) {
            int[] all = new int[firstColors.length + secondColors.length + 1];
            System.arraycopy(firstColors, 0, all, 0, firstColors.length);
            System.arraycopy(secondColors, 0, all, firstColors.length, secondColors.length);
            // Repeats the first colour at the end so the last stop meets the first at the 0°/360°
            // seam; e.g. two arrays of two give five stops: a0 a1 b0 b1 a0.
            all[all.length - 1] = firstColors[0];
            return all;
        }
        return colors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int[] gradient = gradientColors();
        // SweepGradient needs at least two colours, and a view of zero size has nothing to draw.
        if (getWidth() == 0 || getHeight() == 0 || gradient == null || gradient.length < 2) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        SweepGradient shader = new SweepGradient(cx, cy, gradient, null);
        rotation.setRotate(angle, cx, cy);
        shader.setLocalMatrix(rotation);
        paint.setShader(shader);
        // The stroke is centred on the path, so insetting by half its width keeps the whole stroke
        // inside the view.
        float inset = paint.getStrokeWidth() / 2f;
        frame.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawRect(frame, paint);
        // The next frame is asked for only while the view is visible, so the turning stops after
        // the first draw that finds it not visible.
        if (getVisibility() == VISIBLE) {
            angle = (angle + DEGREES_PER_FRAME) % 360f;
            postInvalidateOnAnimation();
        }
    }
}
