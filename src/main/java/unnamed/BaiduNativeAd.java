/*
 * Wraps a Baidu native ad response so the ad framework can read its text, image and icon fields
 * and link its views to click and exposure tracking. Most getters read straight from the wrapped
 * response, while the image URL list is built once and cached. onViewsAttached registers the
 * clickable views with the SDK, and the SDK's listener passes clicks and exposures on to the base
 * class's notify methods. prepareView falls back to onViewsAttached, with the content view as the
 * only clickable view.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.yao.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends BaseAdLoader2<NativeResponse> {

    public BaiduNativeAd(NativeResponse response, AdListener listener) {
        super(response, listener);
    }

    @Override
    public View createAdView() {
        return null;
    }

    @Override
    public String getAdSubtitle() {
        // The button string depends on isAdValid: action type 2 picks the download string, and any
        // other type picks the detail string.
        return AppInitializer.getApplication().getResources().getString(isAdValid() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
    }

    @Override
    public void onViewsAttached(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        // Nothing is registered when there is no response or no clickable view.
        if (adData != null && clickableViews != null && clickableViews.size() > 0) {
            // A missing container is taken from the first clickable view: the view itself if it is
            // a ViewGroup, otherwise its parent, otherwise it stays null.
            if (container == null) {
                View view = clickableViews.get(0);
                if (view instanceof ViewGroup) {
                    container = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    container = (ViewGroup) view.getParent();
                } else {
                    container = null;
                }
            }
            // This copy is needed because container may be reassigned above, so the anonymous
            // listener captures it through this variable to record the impression.
            View target = container;
            // The same list is passed both as the click views and as the creative views.
            adData.registerViewForInteraction(container, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    scheduleClickedNotify();
                }

                @Override
                public void onAdUnionClick() {

                }

                @Override
                public void onADExposed() {
                    LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The impression is recorded against the resolved container before the base
                    // class is told about the exposure.
                    adData.recordImpression(target);
                    scheduleExposedNotify();
                }

                @Override
                public void onADExposureFailed(int i) {
                }

                @Override
                public void onADStatusChanged() {
                }
            });

        }
    }

    @Override
    public String getAdLabel() {
        return adData.getDesc();
    }

    @Override
    public String getAdImageUrl() {
        return adData.getTitle();
    }


    @Override
    public String getAdButtonText() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public List<String> getImageUrls() {
        // The list is built on the first call only. A single image URL takes precedence over the
        // multi-picture list. If neither is present, an empty list is cached and returned from
        // then on.
        if (stringList == null) {
            stringList = new ArrayList<>();
            if (!TextUtils.isEmpty(adData.getImageUrl())) {
                stringList.add(adData.getImageUrl());
            } else if (adData.getMultiPicUrls() != null && adData.getMultiPicUrls().size() > 0) {
                stringList.addAll(adData.getMultiPicUrls());
            }
        }
        return stringList;
    }

    @Override
    public String getAdTitle() {
        return adData.getBrandName();
    }

    @Override
    public String getAdIconUrl() {
        return adData.getIconUrl();
    }

    @Override
    public void prepareView(@NonNull ViewGroup container, @NonNull View contentView) {
        // 基类未声明该方法时，手动为内容视图注册点击
        boolean declared = false;
        // getDeclaredMethod only sees methods declared on BaseAdLoader2 itself, not inherited
        // ones, so an inherited match still counts as undeclared here.
        try {
            BaseAdLoader2.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            declared = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!declared) {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(contentView);
            onViewsAttached(container, clickViews);
        }
    }

    @Override
    public String getMessage() {
        return adData.getBaiduLogoUrl();
    }

    @Override
    public int getIconRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public boolean isAdValid() {
        // Only action type 2 counts as valid. The subtitle choice depends on this.
        return adData.getAdActionType() == 2;
    }

    @Override
    public void refresh() {

    }
}
