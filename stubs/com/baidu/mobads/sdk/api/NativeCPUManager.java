// Stand-in for the Baidu ad SDK's content-feed manager (com.baidu.mobads.sdk.api.NativeCPUManager): there is no content
// service here. A load answers on the main thread through its listener with one page of news items built from the
// request (channel, sub-channel, page and page size), or with the SDK's error when the request is unusable (no channel,
// or the SDK not started; see StandInAdServer). Called members only.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NativeCPUManager {
    private final CPUAdListener listener;
    private int pageSize = 10;
    private String subChannelId = "";

    public NativeCPUManager(CPUAdListener listener) {
        this.listener = listener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSubChannelId(String subChannelId) {
        this.subChannelId = subChannelId == null ? "" : subChannelId;
    }

    public void loadAd(int pageIndex, String channelId) {
        StandInAdServer.load(channelId, new StandInAdServer.Answer() {
            @Override
            public void fill() {
                List<IBasicCPUData> items = new ArrayList<>();
                for (int i = 0; i < pageSize; i++) {
                    items.add(new Item(channelId + "/" + subChannelId + " " + pageIndex + "-" + (i + 1)));
                }
                listener.onAdLoaded(items);
            }

            @Override
            public void fail(int code, String message) {
                listener.onAdError(message, code);
            }
        });
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> items);

        void onAdError(String message, int code);
    }

    /** A plain news item: a title, no images, no video, no app to download. */
    private static final class Item implements IBasicCPUData {
        private final String title;

        Item(String title) {
            this.title = title;
        }

        public String getType() {
            return "news";
        }

        public List<String> getImageUrls() {
            return Collections.emptyList();
        }

        public List<String> getSmallImageUrls() {
            return Collections.emptyList();
        }

        public String getVUrl() {
            return "";
        }

        public String getTitle() {
            return title;
        }

        public String getHotTitle() {
            return "";
        }

        public String getHotImage() {
            return "";
        }

        public long getHotCount() {
            return 0;
        }

        public String getAuthor() {
            return "";
        }

        public String getLabel() {
            return "";
        }

        public String getUpdateTime() {
            return "";
        }

        public int getCommentCount() {
            return 0;
        }

        public int getPlayCount() {
            return 0;
        }

        public int getDuration() {
            return 0;
        }

        public String getThumbUrl() {
            return "";
        }

        public boolean isAppDownload() {
            return false;
        }

        public String getAppPackageName() {
            return "";
        }

        public String getAppBrandName() {
            return "";
        }

        public String getAppVersion() {
            return "";
        }

        public String getAppPublisher() {
            return "";
        }

        public String getAppPermissionUrl() {
            return "";
        }

        public String getAppPrivacyUrl() {
            return "";
        }

        public void handleClick(View view) {
        }

        public void onImpression(View view) {
        }
    }
}
