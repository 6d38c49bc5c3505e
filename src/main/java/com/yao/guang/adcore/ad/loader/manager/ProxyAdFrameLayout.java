package com.yao.guang.adcore.ad.loader.manager;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.ActivityAdTracker;

/**
 * The frame that ActivityAdTracker lays around the content of an ad's page: it reports the page's size to the
 * tracker, which so tells a page that keeps its size from one that changes it.
 */
public class ProxyAdFrameLayout extends FrameLayout {

    public ProxyAdFrameLayout(Context context) {
        super(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        ActivityAdTracker.getInstance().recordSize(w, h);
    }
}
