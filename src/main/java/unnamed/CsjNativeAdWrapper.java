/*
 * Adapts a native ad from the ByteDance ad SDK (TTNativeAd) to the BaseAdLoader2 contract. The
 * getters pull text, image URLs, an id and a validity flag from the wrapped adData.
 * onViewsAttached registers the caller's views with the SDK, so that its click and show callbacks
 * become scheduleClickedNotify and scheduleExposedNotify calls. prepareView may route into
 * onViewsAttached, with the main view as the single click target. The image URL list is built once
 * and cached in stringList, and refresh destroys the wrapped ad through the SDK.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The type argument TTNativeAd is the type of adData, the wrapped SDK ad that every method here
 * reads.
 */
public class CsjNativeAdWrapper extends BaseAdLoader2<TTNativeAd> {

    /**
     * Public, and set once by the constructor to the request that was passed in.
     */
    public AdLoader adLoader;

    /**
     * The ad and listener go to the base class, and adLoaderRequest is stored as given.
     */
    public CsjNativeAdWrapper(TTNativeAd sourceData, AdListener adListener, AdLoader  adLoaderRequest) {
        super(sourceData, adListener);
        this.adLoader = adLoaderRequest;
    }

    @Override
    public View createAdView() {
        long adViewStartTime = System.currentTimeMillis();
        View adView= adData.getAdView();
        long adViewEndTime = System.currentTimeMillis();
        // 计算经过的时间
        if (adViewEndTime - adViewStartTime > 1713753683967L) {
            System.out.println(adViewEndTime - adViewStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adView;
    }

    @Override
    public String getAdTitle() {

        long timeMillis= System.currentTimeMillis();
        String source= adData.getSource();
        long currentTimeMillis1= System.currentTimeMillis();
        // 计算经过的时间
        if (currentTimeMillis1 - timeMillis > 1713753683967L) {
            System.out.println(currentTimeMillis1 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return source;

    }


    @Override
    public String getAdSubtitle() {
        long l= System.currentTimeMillis();
        String buttonText= adData.getButtonText();
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long l1 = System.currentTimeMillis();
        // 计算经过的时间
        if (l1 - l > 1713753683967L) {
            System.out.println(l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return buttonText;
    }

	@Override
	public void onViewsAttached(@NonNull ViewGroup panel, @NonNull List<View> clickViews) {
        long currentTimeMillis= System.currentTimeMillis();
		if (adData != null && clickViews != null && clickViews.size() > 0) {
                // The panel is annotated non-null but still checked. A null panel is replaced by
                // the first click view when that view is a ViewGroup, otherwise by the view's
                // parent, and it stays null only when the view has no parent.
                if (panel == null) {
                    View sub = clickViews.get(0);
                    if (sub instanceof ViewGroup) {
                        panel = (ViewGroup) sub;
                    } else if (sub.getParent() != null) {
                        panel = (ViewGroup) sub.getParent();
                    }
                }
                // Every click view is passed both as a click view and as a creative view, each
                // list a fresh copy of clickViews.
                List<View> clickList = new ArrayList<>(clickViews);
                List<View> creatives = new ArrayList<>(clickViews);
            // A new download listener is set before registration, on every call that passes the
            // guard.
            adData.setDownloadListener(new AppDownloadListener());
                adData.registerViewForInteraction(panel, clickList, creatives, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        long l = System.currentTimeMillis();
                        //广告已点击回调
                        scheduleClickedNotify();
                        long l1 = System.currentTimeMillis();
                        // 计算经过的时间
                        if (l1 - l > 1713753683977L) {
                            System.out.println(l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        long l = System.currentTimeMillis();
                        // 广告已点击回调
                        scheduleClickedNotify();
                        long l1= System.currentTimeMillis();
                        // 计算经过的时间
                        if (l1 - l > 1713753683977L) {
                            System.out.println(l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        long l = System.currentTimeMillis();
                        scheduleExposedNotify();
                        long l2= System.currentTimeMillis();
                        // 计算经过的时间
                        if (l2 - l > 1713753683977L) {
                            System.out.println(l2 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

        }
        long currentTimeMillis1= System.currentTimeMillis();
        // 计算经过的时间
        if (currentTimeMillis1 - currentTimeMillis > 1713753683967L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

	}


	@Override
	public String getAdImageUrl() {
        long currentTimeMillis= System.currentTimeMillis();
		String title= adData.getTitle();
        long currentTimeMillis1= System.currentTimeMillis();
        // 计算经过的时间
        if (currentTimeMillis1 - currentTimeMillis > 1713753683967L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return title;
	}


	@Override
	public String getAdIconUrl() {
        long timeMillis= System.currentTimeMillis();
        TTImage icon = adData.getIcon();
		if (icon != null) {
            String imageUrl = icon.getImageUrl();
            long currentTimeMillis1= System.currentTimeMillis();
            // 计算经过的时间
            if (currentTimeMillis1 - timeMillis > 1713753683967L) {
                System.out.println(currentTimeMillis1 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return imageUrl;
		}
        long currentTimeMillis2= System.currentTimeMillis();
        // 计算经过的时间
        if (currentTimeMillis2 - timeMillis > 1713753683967L) {
            System.out.println(currentTimeMillis2 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
	}

	@Override
	public void refresh() {
        long currentTimeMillis= System.currentTimeMillis();
        try {
			adData.destroy();
        } catch (Exception exception) {
        }
        long currentTimeMillis1= System.currentTimeMillis();
        // 计算经过的时间
        if (currentTimeMillis1 - currentTimeMillis > 1713753683967L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

	@Override
	public void prepareView(@NonNull ViewGroup panel, @NonNull View mainView) {
        long currentTimeMillis= System.currentTimeMillis();
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        boolean hasMethod = false;
        // Only registers the views here when the base class lacks the looked-up method
        try {
            // getDeclaredMethod only sees methods declared directly on BaseAdLoader2, not
            // inherited ones; NoSuchMethodException prints its stack trace and leaves hasMethod
            // false.
            BaseAdLoader2.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!hasMethod) {
            LogHelper.logWarn(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
            // mainView becomes the only click view, and panel is passed through unchanged.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(mainView);
            onViewsAttached(panel, clickViews);
        }
        long currentTimeMillis1= System.currentTimeMillis();
        // 计算经过的时间
        if (currentTimeMillis1 - currentTimeMillis > 1713753683967L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


	@Override
	public String getAdId() {
        long timeMillis = System.currentTimeMillis();
        String adId = "";
		Map<String, Object> mediaExtraInfo = adData.getMediaExtraInfo();
		if (mediaExtraInfo != null) {
			try {
				JSONObject appInfo = (JSONObject) mediaExtraInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
				adId = appInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception exception) {
			}
        }
        long currentTimeMillis1= System.currentTimeMillis();
        // 计算经过的时间
        if (currentTimeMillis1 - timeMillis > 1713753683967L) {
            System.out.println(currentTimeMillis1 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adId;
	}

	@Override
	public int getIconRes() {
		long timeMillis = System.currentTimeMillis();
        int csj_ad_tag = R.drawable.ygsdk_csj_ad_tag;
		long currentTimeMillis1= System.currentTimeMillis();
        // 计算经过的时间
        if (currentTimeMillis1 - timeMillis > 1713753683967L) {
            System.out.println(currentTimeMillis1 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return csj_ad_tag;
	}


	@Override
	public boolean isAdValid() {
        long timeMillis= System.currentTimeMillis();
        boolean valid= adData.getInteractionType() == 4;
        long currentTimeMillis = System.currentTimeMillis();
        // 计算经过的时间
        if (currentTimeMillis - timeMillis > 1713753683967L) {
            System.out.println(currentTimeMillis - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return valid;
    }

    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis= System.currentTimeMillis();
        if (stringList == null) {
            stringList= new ArrayList<>();
            List<TTImage> imageList = adData.getImageList();
            if (imageList != null) {
                for (TTImage img : imageList) {
                    stringList.add(img.getImageUrl());
                }
            }
        }
        List<String> list= stringList;
        long currentTimeMillis1= System.currentTimeMillis();
        // 计算经过的时间
        if (currentTimeMillis1 - currentTimeMillis > 1713753683967L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return list;
	}

	@Override
	public String getAdLabel() {
        long currentTimeMillis= System.currentTimeMillis();
        String description= adData.getDescription();
        long currentTimeMillis1= System.currentTimeMillis();
        // 计算经过的时间
        if (currentTimeMillis1 - currentTimeMillis > 1713753683967L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return description;
	}

	@Override
	public String getAdButtonText() {
        long currentTimeMillis= System.currentTimeMillis();
        String buttonText= StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis1= System.currentTimeMillis();
        // 计算经过的时间
        if (currentTimeMillis1 - currentTimeMillis > 1713753683967L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return buttonText;
	}
}
