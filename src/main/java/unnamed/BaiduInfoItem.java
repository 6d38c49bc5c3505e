/*
 * Wraps a BaiduInfoData record so it can serve both as a multi-type list entry and as InfoData.
 * Nearly every getter forwards straight to the wrapped record. getItemType is the one method with
 * its own logic: it reads the SDK's native data object to pick a video, multi-image or large-image
 * type code. handleClick passes the click to the record and then reports it to SensorsData
 * auto-tracking, and reportImpression passes impressions to the record.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yao.guang.content.baidu.BaiduInfoData;
import com.yao.guang.content.base.ContentType;
import com.yao.guang.content.base.info.InfoData;
import com.yao.guang.content.base.info.InfoType;

import java.util.List;

public class BaiduInfoItem implements MultiItemEntity, InfoData {

    /**
     * Item-type codes that getItemType returns to satisfy MultiItemEntity.
     */
    public static final int ITEM_TYPE_LARGE_IMAGE = 0;

    public static final int ITEM_TYPE_VIDEO = 1;

    public static final int ITEM_TYPE_MULTI_IMAGE = 2;

    /**
     * The only state; it is set once in the constructor and never checked, so it must be non-null
     * or every forwarding method throws.
     */
    private final BaiduInfoData baiduData;

    public BaiduInfoItem(BaiduInfoData baiduData) {
        this.baiduData = baiduData;
    }

    public String getHotTitle() {
        return baiduData.getHotTitle();
    }

    public int getCommentCount() {
        return baiduData.getCommentCount();
    }

    public String getAuthor() {
        return baiduData.getAuthor();
    }

    public List<String> getSmallImages() {
        return baiduData.getSmallImages();
    }

    public String getLabel() {
        return baiduData.getLabel();
    }

    public boolean isAppDownload() {
        return baiduData.isAppDownload();
    }

    public long getHotCount() {
        return baiduData.getHotCount();
    }

    public String getAppPackageName() {
        return baiduData.getAppPackageName();
    }

    public String getAppPrivacyUrl() {
        return baiduData.getAppPrivacyUrl();
    }

    public InfoType getInfoType() {
        return baiduData.getInfoType();
    }

    @Override
    public int getItemType() {
        // type is compared with equals and no null check, so the native data must supply a
        // non-null type string.
        IBasicCPUData data = baiduData.getmNative();
        String type = data.getType();
        List<String> imageUrls = data.getImageUrls();
        List<String> smallImageUrls = data.getSmallImageUrls();
        // Video is decided first. Either the first type string matches, or the second one matches
        // and a non-empty video URL is present. Image counts are looked at only after this.
        if ((type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) || (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !TextUtils.isEmpty(data.getVUrl()))) {
            return ITEM_TYPE_VIDEO;
        } else if ((smallImageUrls != null && smallImageUrls.size() >= 3) || (imageUrls != null && imageUrls.size() >= 3)) {
            return ITEM_TYPE_MULTI_IMAGE;
        } else if ((smallImageUrls != null && smallImageUrls.size() == 1) || (imageUrls != null && imageUrls.size() == 1)) {
            return ITEM_TYPE_LARGE_IMAGE;
        } else {
            return ITEM_TYPE_LARGE_IMAGE;
        }
    }

    public ContentType getType() {
        return baiduData.getType();
    }

    public List<String> getImages() {
        return baiduData.getImages();
    }

    public int getVideoPlayCount() {
        return baiduData.getVideoPlayCount();
    }

    public String getAppBrandName() {
        return baiduData.getAppBrandName();
    }

    public String getVideoThumbImage() {
        return baiduData.getVideoThumbImage();
    }

    @SensorsDataInstrumented
    public void handleClick(View view) {
        // The record handles the click before the analytics helper records it.
        baiduData.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public String getAppVersion() {
        return baiduData.getAppVersion();
    }

    public String getTitle() {
        return baiduData.getTitle();
    }

    public String getAppPermissionUrl() {
        return baiduData.getAppPermissionUrl();
    }

    public String getAppPublisher() {
        return baiduData.getAppPublisher();
    }

    public String getUpdateTime() {
        return baiduData.getUpdateTime();
    }

    public BaiduInfoData getBaiduData() {
        return baiduData;
    }

    public int getVideoDuration() {
        return baiduData.getVideoDuration();
    }

    public String getHotImage() {
        return baiduData.getHotImage();
    }

    public void reportImpression(View view) {
        baiduData.onImpression(view);
    }

}
