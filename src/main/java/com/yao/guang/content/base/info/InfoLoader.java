package com.yao.guang.content.base.info;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.yao.guang.content.baidu.BaiduInfoData;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the pages of one content channel from Baidu's content feed, one after another, and tells the params' listener
 * the titles of each page, or an error when the feed fails or does not answer within the params' timeout.
 */
public class InfoLoader {
    private final InfoParams params;
    private final NativeCPUManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pendingTimeout;
    private int page;

    public InfoLoader(InfoParams params) {
        this.params = params;
        manager = new NativeCPUManager(new NativeCPUManager.CPUAdListener() {
            @Override
            public void onAdLoaded(List<IBasicCPUData> items) {
                if (answered()) {
                    List<String> titles = new ArrayList<>();
                    for (IBasicCPUData item : items) {
                        titles.add(new BaiduInfoData(item).getTitle());
                    }
                    params.listener.onLoaded(InfoLoader.this, titles);
                }
            }

            @Override
            public void onAdError(String message, int code) {
                if (answered()) {
                    params.listener.onError(message);
                }
            }
        });
        if (params.pageSize > 0) {
            manager.setPageSize(params.pageSize);
        }
        manager.setSubChannelId(params.baiduSubChannelId);
    }

    public void loadNextPage() {
        handler.removeCallbacks(pendingTimeout);
        Runnable timeout = () -> {
            pendingTimeout = null;
            params.listener.onError("timeout after " + params.requestTimeout + " ms");
        };
        pendingTimeout = timeout;
        if (params.requestTimeout > 0) {
            handler.postDelayed(timeout, params.requestTimeout);
        }
        manager.loadAd(++page, params.channel);
    }

    /** True for the first answer to the pending load (and cancels its timeout); false once it has timed out. */
    private boolean answered() {
        if (pendingTimeout == null) {
            return false;
        }
        handler.removeCallbacks(pendingTimeout);
        pendingTimeout = null;
        return true;
    }
}
