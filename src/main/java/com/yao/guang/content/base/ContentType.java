package com.yao.guang.content.base;

/** Which content source an item comes from. */
public enum ContentType {
    BAIDU
}
