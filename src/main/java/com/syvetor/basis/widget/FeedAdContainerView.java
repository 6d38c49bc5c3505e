package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The layer over an H5 page that holds its feed ads: each ad's view is placed at the position the page gives (window
 * coordinates), shown or hidden as the page scrolls (FeedAdManager).
 */
public class FeedAdContainerView extends FrameLayout {
    private final int[] location = new int[2];

    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds an ad's view, as wide as given (the page's width when not positive). */
    public void addContent(int width, ViewGroup content) {
        if (content.getParent() instanceof ViewGroup && content.getParent() != this) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        if (content.getParent() == null) {
            addView(content, new LayoutParams(width <= 0 ? LayoutParams.MATCH_PARENT : width,
                    LayoutParams.WRAP_CONTENT));
        }
    }

    public void setViewVisible(ViewGroup content, boolean visible) {
        content.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /** Moves an ad's view to the window position (x, y); with effect, it slides there. */
    public void updateContentPosition(ViewGroup content, int x, int y, boolean visible, boolean effect) {
        getLocationInWindow(location);
        float tx = x - location[0];
        float ty = y - location[1];
        if (effect) {
            content.animate().translationX(tx).translationY(ty).start();
        } else {
            content.setTranslationX(tx);
            content.setTranslationY(ty);
        }
        setViewVisible(content, visible);
    }
}
