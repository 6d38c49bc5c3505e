package com.yao.guang.pack.view;

import unnamed.BaseAdLoader2;

/** A view that a native ad's data is bound into (the base of the style templates' NativeAdLayout). */
public interface INativeAdView {

    /** Binds the native ad's title, texts, images and click areas into this view. */
    void setNativeDate(BaseAdLoader2<?> data);
}
