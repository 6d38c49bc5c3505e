package com.yao.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** How a banner's video view is fitted: 0 by the view's own size, 1 by its media's size. */
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
}
