// Stand-in for the Baidu ad SDK's content item (com.baidu.mobads.sdk.api.IBasicCPUData): called members only.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    String getType();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getVUrl();

    String getTitle();

    String getHotTitle();

    String getHotImage();

    long getHotCount();

    String getAuthor();

    String getLabel();

    String getUpdateTime();

    int getCommentCount();

    int getPlayCount();

    int getDuration();

    String getThumbUrl();

    boolean isAppDownload();

    String getAppPackageName();

    String getAppBrandName();

    String getAppVersion();

    String getAppPublisher();

    String getAppPermissionUrl();

    String getAppPrivacyUrl();

    /**
     * NativeCPUManager's stub items do nothing here, where the SDK opens the content and records
     * the impression.
     */
    void handleClick(View view);

    void onImpression(View view);
}
