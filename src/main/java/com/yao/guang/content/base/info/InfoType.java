package com.yao.guang.content.base.info;

/** What a content item shows: an article, or a video. */
public enum InfoType {
    NEWS,
    VIDEO
}
