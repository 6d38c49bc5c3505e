/*
 * Adapts one Baidu content item to the app's InfoData interface. Each getter forwards straight to
 * the wrapped IBasicCPUData and returns its value as is; getInfoType is the only place a value is
 * decided here. The item is fixed at construction, so one instance always stands for the same SDK
 * item. onImpression and onClick must be given the view that shows that item.
 */
package com.yao.guang.content.baidu;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.yao.guang.content.base.ContentType;
import com.yao.guang.content.base.info.InfoData;
import com.yao.guang.content.base.info.InfoType;

import java.util.List;

/** A content item of Baidu's feed: reads the SDK's item, and reports its impressions and clicks back to it. */
public class BaiduInfoData implements InfoData {
    private final IBasicCPUData mNative;

    /**
     * There is no null check, so a null item is accepted here but fails with a
     * NullPointerException on the first getter or event call.
     */
    public BaiduInfoData(IBasicCPUData mNative) {
        this.mNative = mNative;
    }

    /**
     * Gives callers the raw SDK item for calls that InfoData does not cover.
     */
    public IBasicCPUData getmNative() {
        return mNative;
    }

    public ContentType getType() {
        return ContentType.BAIDU;
    }

    /**
     * A missing or empty video URL makes the item NEWS, and any non-empty link makes it VIDEO;
     * TextUtils.isEmpty treats null and an empty string alike.
     */
    public InfoType getInfoType() {
        return TextUtils.isEmpty(mNative.getVUrl()) ? InfoType.NEWS : InfoType.VIDEO;
    }

    public String getTitle() {
        return mNative.getTitle();
    }

    public String getHotTitle() {
        return mNative.getHotTitle();
    }

    public String getHotImage() {
        return mNative.getHotImage();
    }

    public long getHotCount() {
        return mNative.getHotCount();
    }

    public String getAuthor() {
        return mNative.getAuthor();
    }

    public String getLabel() {
        return mNative.getLabel();
    }

    public String getUpdateTime() {
        return mNative.getUpdateTime();
    }

    public int getCommentCount() {
        return mNative.getCommentCount();
    }

    public List<String> getImages() {
        return mNative.getImageUrls();
    }

    public List<String> getSmallImages() {
        return mNative.getSmallImageUrls();
    }

    public int getVideoPlayCount() {
        return mNative.getPlayCount();
    }

    public int getVideoDuration() {
        return mNative.getDuration();
    }

    public String getVideoThumbImage() {
        return mNative.getThumbUrl();
    }

    public boolean isAppDownload() {
        return mNative.isAppDownload();
    }

    public String getAppPackageName() {
        return mNative.getAppPackageName();
    }

    public String getAppBrandName() {
        return mNative.getAppBrandName();
    }

    public String getAppVersion() {
        return mNative.getAppVersion();
    }

    public String getAppPublisher() {
        return mNative.getAppPublisher();
    }

    public String getAppPermissionUrl() {
        return mNative.getAppPermissionUrl();
    }

    public String getAppPrivacyUrl() {
        return mNative.getAppPrivacyUrl();
    }

    public void onClick(View view) {
        mNative.handleClick(view);
    }

    public void onImpression(View view) {
        mNative.onImpression(view);
    }
}
