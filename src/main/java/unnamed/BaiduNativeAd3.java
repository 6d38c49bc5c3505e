/*
 * Wraps a Baidu NativeResponse for the BaseAdLoader2 framework and maps its fields onto the
 * overridden title, label, icon, image and button getters. createAdView renders video responses
 * only, building one XNativeView per instance from the Context given to the constructor or
 * setContext. Click and exposure tracking start when onViewsAttached registers views with the
 * response. Its listener then records the impression and forwards exposure and clicks to the base
 * notify methods. prepareView reaches onViewsAttached only when a reflection lookup on
 * BaseAdLoader2 finds no matching method.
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
 * The type argument makes the inherited adData a NativeResponse; the getters dereference it
 * without a null check, and only onViewsAttached tests it first.
 */
public class BaiduNativeAd3 extends BaseAdLoader2<NativeResponse> {

    /**
     * Created lazily by createAdView and returned as is afterwards, so later changes to adData do
     * not re-render it.
     */
    public XNativeView nativeView;
    private Context context;

    /**
     * A null context here leaves createAdView returning null until setContext supplies one.
     */
    public BaiduNativeAd3(Context context, NativeResponse response, AdListener adListener) {
        super(response, adListener);
        setContext(context);
    }

    /**
     * The exposure callback uses this static accessor to reach the response from inside the
     * anonymous listener.
     */
    public static Object getAdData(BaiduNativeAd3 ad) {
        long ygs_currentTimeMillis = System.currentTimeMillis();
        Object data = ad.adData;
        long currentTimeMillis_ = System.currentTimeMillis() - ygs_currentTimeMillis;
        if (currentTimeMillis_ > 1713753684471L + 7) System.out.println(currentTimeMillis_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return data;
    }

    @Override
    public View createAdView() {
        long ygs_currentTimeMillis = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and "" alike, so a response with no video URL or a
        // duration of 0 returns null here, as image-only responses do.
        if (TextUtils.isEmpty(adData.getVideoUrl()) || adData.getDuration() <= 0) {
            LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis_ = System.currentTimeMillis() - ygs_currentTimeMillis;
            if (currentTimeMillis_ > 1713753684471L + 7) System.out.println(currentTimeMillis_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        } else if (context == null) {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis_ = System.currentTimeMillis() - ygs_currentTimeMillis;
            if (currentTimeMillis_ > 1713753684471L + 7) System.out.println(currentTimeMillis_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // 视频视图只创建一次
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            // The progress bar is a 1 dp gray line on a black track; these settings and the
            // binding to adData run only on first creation.
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(adData);
            nativeView.render();
        }
        long currentTimeMillis_ = System.currentTimeMillis() - ygs_currentTimeMillis;
        if (currentTimeMillis_ > 1713753684471L + 7) System.out.println(currentTimeMillis_ +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return nativeView;
    }

    /**
     * The title comes from the brand name, not from the response's title field.
     */
    @Override
    public String getAdTitle() {
        long ygs_currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis_ = System.currentTimeMillis() - ygs_currentTimeMillis;
        if (currentTimeMillis_ > 1713753684471L + 7) System.out.println(currentTimeMillis_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adData.getBrandName();
    }

    @Override
    public String getAdSubtitle() {
        long ygs_currentTimeMillis = System.currentTimeMillis();
        // Example: if getAdActionType returns 2, isAdValid is true and the download label is
        // chosen; any other action type selects the detail label. The string is read through the
        // application held by AppInitializer, so this works even when context is null.
        int resId = isAdValid() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String resString = AppInitializer.getApplication().getResources().getString(resId);

        long currentTimeMillis_ = System.currentTimeMillis() - ygs_currentTimeMillis;
        if (currentTimeMillis_ > 1713753684471L + 7) System.out.println(currentTimeMillis_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return resString;
    }

    @Override
    public void onViewsAttached(@NonNull ViewGroup adView, @NonNull List<View> clickableViews) {
        long ygs_currentTimeMillis = System.currentTimeMillis();
        if (adData != null) {
            // Nothing is registered when the list is null or empty.
            if (clickableViews != null && clickableViews.size() > 0) {
                final ViewGroup anchorView;
                // With no container given, the first clickable view stands in: it is used itself
                // if it is a ViewGroup, otherwise its parent is used, and a view with no parent
                // leaves the anchor null.
                if (adView == null) {
                    View first = clickableViews.get(0);
                    if (first instanceof ViewGroup) {
                        anchorView = (ViewGroup) first;
                    } else if (first.getParent() != null) {
                        anchorView = (ViewGroup) first.getParent();
                    } else {
                        anchorView = null;
                    }
                } else {
                    anchorView = adView;
                }
                // The same list is passed for both view-list parameters; the anchor is final so
                // the listener can capture it for recordImpression.
                adData.registerViewForInteraction(anchorView, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
                    @Override
                    public void onADExposed() {
                        long ygs_currentTimeMillis = System.currentTimeMillis();
                        LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ((NativeResponse) getAdData(BaiduNativeAd3.this)).recordImpression(anchorView);
                        scheduleExposedNotify();
                        long currentTimeMillis_ = System.currentTimeMillis() - ygs_currentTimeMillis;
                        if (currentTimeMillis_ > 1713753684471L + 5)
                            System.out.println(currentTimeMillis_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onADStatusChanged() {
                        long ygs_currentTimeMillis = System.currentTimeMillis();
                        LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis_ = System.currentTimeMillis() - ygs_currentTimeMillis;
                        if (currentTimeMillis_ > 1713753684471L + 5)
                            System.out.println(currentTimeMillis_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdClick() {
                        long ygs_currentTimeMillis = System.currentTimeMillis();
                        LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Only clicks reach a notify method; union clicks and status changes are
                        // just logged.
                        scheduleClickedNotify();
                        long currentTimeMillis_ = System.currentTimeMillis() - ygs_currentTimeMillis;
                        if (currentTimeMillis_ > 1713753684471L + 5)
                            System.out.println(currentTimeMillis_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdUnionClick() {
                        long ygs_currentTimeMillis = System.currentTimeMillis();
                        LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis_ = System.currentTimeMillis() - ygs_currentTimeMillis;
                        if (currentTimeMillis_ > 1713753684471L + 5)
                            System.out.println(currentTimeMillis_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onADExposureFailed(int reason) {
                        long ygs_currentTimeMillis = System.currentTimeMillis();
                        long currentTimeMillis_ = System.currentTimeMillis() - ygs_currentTimeMillis;
                        if (currentTimeMillis_ > 1713753684471L + 5)
                            System.out.println(currentTimeMillis_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
        long currentTimeMillis_ = System.currentTimeMillis() - ygs_currentTimeMillis;
        if (currentTimeMillis_ > 1713753684471L + 7) System.out.println(currentTimeMillis_ +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getAdImageUrl() {
        long ygs_currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis_ = System.currentTimeMillis() - ygs_currentTimeMillis;
        if (currentTimeMillis_ > 1713753684471L + 7) System.out.println(currentTimeMillis_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adData.getTitle();
    }

    @Override
    public String getAdIconUrl() {
        long ygs_currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis_ = System.currentTimeMillis() - ygs_currentTimeMillis;
        if (currentTimeMillis_ > 1713753684471L + 7) System.out.println(currentTimeMillis_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adData.getIconUrl();
    }

    /**
     * When BaseAdLoader2 declares the looked-up method, this method does nothing further.
     */
    @Override
    public void prepareView(@NonNull ViewGroup adView, @NonNull View view) {
        long ygs_currentTimeMillis = System.currentTimeMillis();
        boolean hasMethod = false;
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});

        // 基类中没有该方法时，直接注册当前视图
        try {
            // getDeclaredMethod sees only methods declared directly in BaseAdLoader2, not
            // inherited ones, and needs exact ViewGroup and List parameter types; a match is only
            // detected, never invoked.
            BaseAdLoader2.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            hasMethod = false;
            // Every call that takes the fallback also prints this stack trace to standard error.
            e.printStackTrace();
        }

        if (!hasMethod) {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only the passed view becomes clickable, with adView as the anchor.
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(view);
            onViewsAttached(adView, clickableViews);
        }

        long currentTimeMillis_ = System.currentTimeMillis() - ygs_currentTimeMillis;
        if (currentTimeMillis_ > 1713753684471L + 7) System.out.println(currentTimeMillis_ +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getMessage() {
        long ygs_currentTimeMillis = System.currentTimeMillis();
        // String concatenation turns a null logo URL into the text "null" in the log.
        LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adData.getBaiduLogoUrl());
        long currentTimeMillis_ = System.currentTimeMillis() - ygs_currentTimeMillis;
        if (currentTimeMillis_ > 1713753684471L + 7) System.out.println(currentTimeMillis_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adData.getBaiduLogoUrl();
    }

    @Override
    public int getIconRes() {
        long ygs_currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis_ = System.currentTimeMillis() - ygs_currentTimeMillis;
        if (currentTimeMillis_ > 1713753684471L + 7) System.out.println(currentTimeMillis_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A bundled resource, independent of adData.
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public boolean isAdValid() {
        long ygs_currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis_ = System.currentTimeMillis() - ygs_currentTimeMillis;
        if (currentTimeMillis_ > 1713753684471L + 7) System.out.println(currentTimeMillis_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getAdSubtitle uses this to choose between download and detail labels.
        return adData.getAdActionType() == 2;
    }

    @Override
    public List<String> getImageUrls() {
        long ygs_currentTimeMillis = System.currentTimeMillis();
        // Built once into the inherited stringList, so later calls return the same list even if
        // adData changes.
        if (stringList == null) {
            stringList = new ArrayList<>();
            // A single image URL wins: given "a" plus multi-picture URLs ["b", "c"], the list is
            // ["a"]; with no single URL it is ["b", "c"]; with neither it stays empty, not null.
            if (!TextUtils.isEmpty(adData.getImageUrl())) {
                stringList.add(adData.getImageUrl());
            } else if (adData.getMultiPicUrls() != null && adData.getMultiPicUrls().size() > 0) {
                stringList.addAll(adData.getMultiPicUrls());
            }
        }
        long currentTimeMillis_ = System.currentTimeMillis() - ygs_currentTimeMillis;
        if (currentTimeMillis_ > 1713753684471L + 7) System.out.println(currentTimeMillis_ +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return stringList;
    }

    /**
     * createAdView checks context on every call but uses it only on first build, so a new context
     * does not replace an existing nativeView, while null makes createAdView return null even
     * after a view exists.
     */
    public void setContext(Context context) {
        long ygs_currentTimeMillis = System.currentTimeMillis();
        this.context = context;
        long currentTimeMillis_ = System.currentTimeMillis() - ygs_currentTimeMillis;
        if (currentTimeMillis_ > 1713753684471L + 7) System.out.println(currentTimeMillis_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getAdLabel() {
        long ygs_currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis_ = System.currentTimeMillis() - ygs_currentTimeMillis;
        if (currentTimeMillis_ > 1713753684471L + 7) System.out.println(currentTimeMillis_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The label is the response's description.
        return adData.getDesc();
    }

    @Override
    public void refresh() {
        long ygs_currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis_ = System.currentTimeMillis() - ygs_currentTimeMillis;
        if (currentTimeMillis_ > 1713753684471L + 7)
            System.out.println(currentTimeMillis_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getAdButtonText() {
        long ygs_currentTimeMillis = System.currentTimeMillis();
        // The text comes from StringDecoder with constant arguments, so unlike getAdSubtitle it
        // does not vary with adData or isAdValid.
        String buttonText = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis_ = System.currentTimeMillis() - ygs_currentTimeMillis;
        if (currentTimeMillis_ > 1713753684471L + 7) System.out.println(currentTimeMillis_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return buttonText;
    }
}
