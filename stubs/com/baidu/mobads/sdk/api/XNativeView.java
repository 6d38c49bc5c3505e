// Stand-in for the Baidu ad SDK's video view of a native ad (com.baidu.mobads.sdk.api.XNativeView): a plain view that
// shows the ad's title in place of its video. Called members only.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class XNativeView extends FrameLayout {
    private NativeResponse nativeItem;

    public XNativeView(Context context) {
        super(context);
    }

    public void setShowProgress(boolean show) {
    }

    public void setProgressBarColor(int color) {
    }

    public void setProgressBackgroundColor(int color) {
    }

    public void setProgressHeightInDp(int height) {
    }

    public void setNativeItem(NativeResponse nativeItem) {
        this.nativeItem = nativeItem;
    }

    public void render() {
        removeAllViews();
        if (nativeItem != null) {
            TextView title = new TextView(getContext());
            title.setText(nativeItem.getTitle());
            addView(title);
        }
    }
}
