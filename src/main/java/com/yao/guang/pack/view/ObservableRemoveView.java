package com.yao.guang.pack.view;

import android.content.Context;
import android.view.View;

/** An invisible marker view that tells its listener when it leaves the window (its container was removed). */
public class ObservableRemoveView extends View {

    private OnRemoveListener removeListener;

    public ObservableRemoveView(Context context) {
        super(context);
    }

    public void setRemoveListener(OnRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (removeListener != null) {
            removeListener.onRemove();
        }
    }

    public interface OnRemoveListener {
        void onRemove();
    }
}
