package com.yao.guang.pack.view.media;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A layout that holds an ad's media (video) view; the banner helper sizes the media view it holds. */
public class MediaViewLayout extends FrameLayout {

    public MediaViewLayout(Context context) {
        super(context);
    }

    /** The media view: the first child, or this layout while it holds none. */
    public View getMediaView() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }
}
