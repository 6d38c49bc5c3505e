package com.yao.guang.debugtools.model.subitem;

import android.content.Context;
import android.view.View;

import com.yao.guang.debugtools.model.IDebugModelItemSetting;

/** One item of a debug model: its setting says what it shows and does; the item makes its view. */
public abstract class DebugModelItem<T extends IDebugModelItemSetting> {
    private T setting;

    public void setIDebugModelItemSetting(T setting) {
        this.setting = setting;
    }

    public T getIDebugModelItemSetting() {
        return setting;
    }

    public abstract View createView(Context context);
}
