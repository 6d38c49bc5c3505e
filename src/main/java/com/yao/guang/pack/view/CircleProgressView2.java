/*
 * Draws one round-capped arc inside the view's bounds, with a sweep in proportion to the stored
 * progress. Callers set the colour and stroke width, then push progress values, for example from
 * the animator they register so that it is cancelled when the view is detached.
 */
package com.yao.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise with the progress (0..1), e.g. the splash's close countdown around its button. */
public class CircleProgressView2 extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float process;
    private ValueAnimator animator;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProcessColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * Taken in pixels and passed to the paint as given; onDraw also derives its inset from it.
     */
    public void setProcessWidth(int width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    /** The progress, 0..1. */
    public void updateProcess(float process) {
        this.process = process;
        invalidate();
    }

    /** The animator that drives the progress; it is cancelled when the view leaves the window. */
    public void setAnimator(ValueAnimator animator) {
        // Only stored here; it is not started, only cancelled on detach.
        this.animator = animator;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth() / 2f;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Starts at -90°, the top, and sweeps clockwise: progress 0.25 gives a 90° arc that ends
        // at three o'clock. The value is passed on without clamping.
        canvas.drawArc(oval, -90, 360 * process, false, paint);
    }
}
