package com.yao.guang.content.core;

import android.content.Context;

import com.yao.guang.content.base.info.InfoLoader;
import com.yao.guang.content.base.info.InfoParams;

/** The SDK's content (news feed) module: loads the first page of a channel for the params' listener. */
public class ContentSdk {
    private static final ContentSdk API = new ContentSdk();

    public static ContentSdk api() {
        return API;
    }

    public void load(Context context, InfoParams params) {
        new InfoLoader(params).loadNextPage();
    }
}
