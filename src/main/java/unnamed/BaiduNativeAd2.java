/*
 * Wraps a Baidu NativeResponse as an ad handled through BaseAdLoader2 and serves its brand, icon,
 * image and logo data through the base getters. The Context given at construction is needed to
 * build the XNativeView, which is created lazily and then cached. Views are registered with the
 * response in onViewsAttached, which prepareView may delegate to. The interaction listener set up
 * there records impressions and calls the base class schedule methods on exposure and click.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.yao.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度原生广告
 */
public class BaiduNativeAd2 extends BaseAdLoader2<NativeResponse> {
    /**
     * Stays null until the first createAdView call builds it, and is reused after that.
     */
    private XNativeView nativeView;
    private Context context;

    @Override
    public View createAdView() {
        // No view can be built without a context, so a warning is logged and null is returned. The
        // constructor stores whatever context it receives, including null.
        if (context == null) {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // The view is created and rendered only once. Later calls return the same view, still
        // bound to the adData that was present when it was first built.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(adData);
            nativeView.render();
        }
        return nativeView;
    }

    @Override
    public String getAdTitle() {
        return adData.getBrandName();
    }

    @Override
    public String getAdSubtitle() {
        // Picks the button text resource from isAdValid, so the text follows the response's action
        // type.
        return AppInitializer.getApplication().getResources().getString(isAdValid() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
    }

    @Override
    public void onViewsAttached(@NonNull ViewGroup clickParent, @NonNull List<View> clickableViews) {
        // There is nothing to register without a response or at least one clickable view.
        if (adData == null || clickableViews == null || clickableViews.size() <= 0) {
            return;
        }
        if (clickParent == null) {
            // fall back to the first clickable view or its parent as the container
            View view = clickableViews.get(0);
            // If the first view is neither a ViewGroup nor attached to a parent, clickParent
            // remains null.
            if (view instanceof ViewGroup) {
                clickParent = (ViewGroup) view;
            } else if (view.getParent() != null) {
                clickParent = (ViewGroup) view.getParent();
            }
        }
        // clickParent is reassigned above, so it is not effectively final. This copy lets the
        // anonymous listener capture it for recordImpression.
        final View anchorView = clickParent;
        // The same list is passed for both view-list parameters.
        adData.registerViewForInteraction(clickParent,
                clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
                    @Override
                    public void onADExposed() {
                        // Records the impression against the container chosen above, then
                        // schedules the base class exposure notification.
                        LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ((NativeResponse) getNativeResponse(BaiduNativeAd2.this)).recordImpression(anchorView);
                        scheduleExposedNotify();
                    }

                    @Override
                    public void onAdClick() {
                        LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        scheduleClickedNotify();
                    }

                    // Exposure failures, status changes and union clicks are left unhandled.
                    @Override
                    public void onADExposureFailed(int reason) {

                    }

                    @Override
                    public void onADStatusChanged() {

                    }

                    @Override
                    public void onAdUnionClick() {

                    }
                });
    }

    /**
     * Returns the wrapped response typed as Object, so callers such as onADExposed must cast it
     * back to NativeResponse.
     */
    public static Object getNativeResponse(BaiduNativeAd2 ad) {
        return ad.adData;
    }

    @Override
    public String getAdImageUrl() {
        return adData.getTitle();
    }

    @Override
    public String getAdIconUrl() {
        return adData.getIconUrl();
    }

    @Override
    public String getAdLabel() {
        return adData.getDesc();
    }

    @Override
    public void prepareView(@NonNull ViewGroup clickParent, @NonNull View clickBusinessView) {
        // Registration is assumed to happen elsewhere unless the lookup below fails.
        boolean isOverridden = true;
        try {
            // Looks for a method with the decoded name and (ViewGroup, List) parameters declared
            // directly on BaseAdLoader2. If it is found, this method returns without registering
            // anything.
            BaseAdLoader2.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            // Only in this case does the fallback below run, wrapping the business view in a
            // one-element list for onViewsAttached.
            isOverridden = false;

        }
        if (isOverridden) {
            return;
        }
        LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(clickBusinessView);
        onViewsAttached(clickParent, clickableViews);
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
        // The ad counts as valid only when the response's action type equals 2. getAdSubtitle
        // relies on this check.
        return adData.getAdActionType() == 2;
    }

    @Override
    public List<String> getImageUrls() {
        // The list is built once and cached in the inherited field. A non-empty single image URL
        // wins; otherwise the multi-picture URLs are copied. With neither, the list stays empty.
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

    /**
     * Does nothing for this ad type.
     */
    @Override
    public void refresh() {
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public String getAdButtonText() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Hands the response and listener to the base class, then stores the context that createAdView
     * requires.
     */
    public BaiduNativeAd2(Context context, NativeResponse ad, AdListener aListener) {
        super(ad, aListener);
        setContext(context);
    }
}
