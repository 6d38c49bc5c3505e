package com.yao.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** How a banner image is fitted: 1 portrait (the helper's STYLE_PORTRAIT), 2 landscape; 0 keeps the helper's own. */
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
}
