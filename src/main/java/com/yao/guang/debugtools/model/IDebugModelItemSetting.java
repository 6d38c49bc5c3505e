package com.yao.guang.debugtools.model;

/** What a debug item shows and does; each kind of item adds its own calls. */
public interface IDebugModelItemSetting {
    String showTitle();
}
