package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * 快手自渲染广告: the Kuaishou native (self-rendered) ad loader. It loads one KsNativeAd and hands it on as the
 * loader's native ad (KuaishouNativeAd), which the position's style template draws; InteractionAd shows it as an
 * interstitial.
 */
public class KsNativeAdLoader extends KsRewardBiddingAd {

    public KsNativeAdLoader(Context context, AdController3 controller, PositionConfigBean.PositionConfigItem positionConfigItem,
                            AdListener listener, PanelState panelState, String sessionId) {
        super(context, controller, positionConfigItem, listener, panelState, sessionId);
    }

    @Override
    public void releaseResources() {
        runWhenSdkReady(() -> KsAdSDK.getLoadManager().loadNativeAd(buildSceneBuilder().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogHelper.logErrorNoFile(logTag, code + " " + msg);
                notifyLoadFailed(code + " " + msg);
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> list) {
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    notifyLoadFailed("no ad");
                    return;
                }
                KsNativeAd nativeAd = list.get(0);
                handleRewardExtra(nativeAd.getMediaExtraInfo());
                adItem = new KuaishouNativeAd(nativeAd, adListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        }));
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void showAd(Activity activity) {
        if (adItem != null && activity != null) {
            onActivityBound(activity);
        }
    }

    /** The loaded ad goes on screen in the activity: as a feed ad. */
    public void onActivityBound(Activity activity) {
        showFeedAd(activity);
    }
}
