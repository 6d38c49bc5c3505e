/*
 * Loads one Baidu express feed ad for a placement, reports each outcome to the base loader and its
 * listener, and places the rendered view into the panel container when asked. loadAd sends a
 * request through BaiduNativeManager, and the SDK answers later through the listener. On a
 * non-empty list, the first response is stored in expressAd, priced when server bidding is on,
 * given an interaction listener and then rendered. Only a render success tells the listener the ad
 * loaded; every failure path records an error string and then notifies the base class. showAd,
 * reportBiddingFail and createSource all read the stored response, and the static helpers let the
 * anonymous callbacks reach the loader's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Feed variant of BaseAdLoader. It adds the Baidu manager and the current response; the tag,
 * listener, panel state and placement id it reads are inherited.
 */
public class BaiduFeedAdLoader extends BaseAdLoader {
    /**
     * Style type that showAd checks to give the ad a fixed width of three quarters of the screen
     * instead of the container's full width.
     */
    private static final int FEED_STYLE_TYPE = 41;
    /**
     * Written only by setExpressResponse, when a non-empty result list arrives. It stays null
     * until then, and the null checks in showAd, reportBiddingFail and onAdExposed depend on that.
     * A later successful load replaces it.
     */
    private ExpressResponse expressAd; // 百度信息流广告对象
    /**
     * One manager per loader, built once and reused by every loadAd call on this instance.
     */
    private final BaiduNativeManager nativeManager;

    public BaiduFeedAdLoader(Context context,
                             AdController3 controller,
                             PositionConfigBean.PositionConfigItem positionConfigItem,
                             AdListener listener,
                             PanelState panelState,
                             String placementId
    ) {
        // The manager on the next line is built from the inherited placementId field, not the
        // parameter, so it uses whatever value that field holds once the base constructor returns.
        super(context, controller, positionConfigItem, listener, panelState, placementId);
        nativeManager = new BaiduNativeManager(context, this.placementId);
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // Request parameters come entirely from the base class builder; this loader adds nothing
        // to them.
        RequestParameters parameters = buildRequestParameters().build();
        // The app sid handed to the SDK is the sync time value from the global config. It is set
        // again before every request, so a config change takes effect on the next load.
        nativeManager.setAppSid(AppInitializer.getConfig().getSyncTime());
        // The request is asynchronous. This method reports nothing itself; every status change for
        // this load comes through the callbacks below.
        nativeManager.loadExpressAd(parameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onLpClosed() {
                long start = System.currentTimeMillis();
                LogHelper.logInfo(getLpClosedTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - start;
                if (l > 1713753684481L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int code, String message) {
                long start = System.currentTimeMillis();
                String errorMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogHelper.logErrorNoFile(getNativeFailTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                reportNativeFailMessage(BaiduFeedAdLoader.this, errorMsg);
                releaseLoading(BaiduFeedAdLoader.this);
                long l = System.currentTimeMillis() - start;
                if (l > 1713753684481L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                long start = System.currentTimeMillis();
                LogHelper.logInfo(getLoadTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated as a failure, using the same
                // set-error-then-notify order as the other paths. It returns before expressAd is
                // written, so any earlier response stays stored.
                if (list == null || list.size() == 0) {
                    reportLoadFailure(BaiduFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reportLoadEnd(BaiduFeedAdLoader.this);
                    long l = System.currentTimeMillis() - start;
                    if (l > 1713753684481L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further entries in the list are ignored.
                setExpressResponse(BaiduFeedAdLoader.this, list.get(0));
                // With server bidding, the price is taken from the response's ECPM level string,
                // turned into a number by parseRatio and passed to updateEcpm. This happens before
                // rendering, so the bid is recorded even if rendering later fails.
                if (isServerBidding()) {
                    double ratio = parseRatio(getExpressResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    reportEcpm(BaiduFeedAdLoader.this, ratio);
                }
                // The interaction listener must be attached before render() is called, or the
                // render result and the click and exposure events would not reach this loader.
                getExpressResponse(BaiduFeedAdLoader.this).setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        long start = System.currentTimeMillis();
                        LogHelper.logErrorNoFile(getClickTagAlt(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickCallback(BaiduFeedAdLoader.this) != null) {
                            getClickedCallback(BaiduFeedAdLoader.this).onAdClicked();
                        }
                        long l = System.currentTimeMillis() - start;
                        if (l > 1713753684483L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        long start = System.currentTimeMillis();
                        LogHelper.logErrorNoFile(getExposureTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getExposureCallback(BaiduFeedAdLoader.this) != null) {
                            getAdListener(BaiduFeedAdLoader.this).onAdShown();
                        }
                        // This guard covers the case where no response has been stored; the
                        // listener notice above does not depend on it.
                        if (getExpressResponse(BaiduFeedAdLoader.this) != null) {
                            LogHelper.logDebug(getClickTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdConfig().fetchUnitId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(BaiduFeedAdLoader.this)
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getExpressResponse(BaiduFeedAdLoader.this).getECPMLevel());
                            // biddingSuccess gets the raw ECPM level string, not the parsed number
                            // that was passed to updateEcpm.
                            getExpressResponse(BaiduFeedAdLoader.this).biddingSuccess(getExpressResponse(BaiduFeedAdLoader.this).getECPMLevel());
                        }
                        long l = System.currentTimeMillis() - start;
                        if (l > 1713753684483L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String reason, int code) {
                        long start = System.currentTimeMillis();
                        String errorMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
                        LogHelper.logErrorNoFile(getRenderFailTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                        reportRenderFailure(BaiduFeedAdLoader.this, errorMsg);
                        reportRenderFailEnd(BaiduFeedAdLoader.this);
                        long l = System.currentTimeMillis() - start;
                        if (l > 1713753684483L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float width, float height) {
                        long start = System.currentTimeMillis();
                        LogHelper.logErrorNoFile(getRenderSuccessTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                        if (getRenderCallback(BaiduFeedAdLoader.this) != null) {
                            getLoadCallback(BaiduFeedAdLoader.this).onAdLoaded();
                        }
                        long l = System.currentTimeMillis() - start;
                        if (l > 1713753684483L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        long start = System.currentTimeMillis();
                        LogHelper.logErrorNoFile(getUnionClickTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - start;
                        if (l > 1713753684483L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Starts rendering. The outcome comes back through onAdRenderSuccess or
                // onAdRenderFail on the listener attached above.
                getExpressResponse(BaiduFeedAdLoader.this).render();

                long l1 = System.currentTimeMillis() - start;
                if (l1 > 1713753684481L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                long start = System.currentTimeMillis();
                String errorMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogHelper.logErrorNoFile(getNoAdTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                reportNoAdMessage(BaiduFeedAdLoader.this, errorMsg);
                reportNoAdEnd(BaiduFeedAdLoader.this);
                long l = System.currentTimeMillis() - start;
                if (l > 1713753684481L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                LogHelper.logInfo(getVideoFailTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - start;
                if (l > 1713753684481L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                LogHelper.logInfo(getVideoSuccessTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - start;
                if (l > 1713753684481L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportBiddingFail(AdLoader winner) {
        long start = System.currentTimeMillis();
        super.reportBiddingFail(winner);
        if (expressAd != null) {
            String description = describeRatio();
            HashMap winInfo = buildLoaderInfo(winner);
            LogHelper.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdConfig().fetchUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + description + StringDecoder.decode(new byte[]{}, new byte[]{}) + winInfo.toString());
            expressAd.biddingFail(description, winInfo);
        }
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        ExpressResponse response = expressAd;
        if (response != null && response.isAdAvailable()) {
            View adView = expressAd.getExpressAdView();
            if (panelState.getContainer() != null && adView != null) {
                ViewGroup.LayoutParams layoutParams;
                // Style 41 gets a pixel width of three quarters of the screen. For example, 1082
                // gives 1082 * 3 = 3246, and 3246 / 4 = 811. Multiplying first keeps precision,
                // since 1082 / 4 * 3 would give 810. The height wraps its content in both
                // branches.
                if (expressAd.getStyleType() == FEED_STYLE_TYPE) {
                    int singleWidth = ScreenUtils.getScreenWidth() * 3 / 4;
                    layoutParams = new ViewGroup.LayoutParams(singleWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    //其他类型
                    layoutParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                }
                // The activity is bound to the response before the view joins the container, so
                // that interactions from the shown view can use it.
                expressAd.bindInteractionActivity(activity);
                panelState.getContainer().addView(adView, layoutParams);
            } else {
                // Reached when the response is usable but there is no container or no express view
                // to add.
                reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Reached when nothing has loaded yet or the SDK says the response is no longer
            // available.
            reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long start = System.currentTimeMillis();
        boolean result = super.canLoad();
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Object createSource() throws Throwable {
        long start = System.currentTimeMillis();
        Object object = ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Signals a failed load for the request-failure path. It makes the same call as reportLoadEnd,
     * reportNoAdEnd and reportRenderFailEnd, with one helper per callback.
     */
    public static void releaseLoading(BaiduFeedAdLoader baiduFeedAdLoader) {
        long start = System.currentTimeMillis();
        baiduFeedAdLoader.notifyLoadFailed();
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the error for an empty result list; onNativeLoad calls it before reportLoadEnd so the
     * reason is set first.
     */
    public static void reportLoadFailure(BaiduFeedAdLoader baiduFeedAdLoader, String error) {
        long start = System.currentTimeMillis();
        baiduFeedAdLoader.setLoadError(error);
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ends the empty-list path by notifying the base class that the load failed.
     */
    public static void reportLoadEnd(BaiduFeedAdLoader baiduFeedAdLoader) {
        long start = System.currentTimeMillis();
        baiduFeedAdLoader.notifyLoadFailed();
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only writer of expressAd. It returns the same response it stored.
     */
    public static ExpressResponse setExpressResponse(BaiduFeedAdLoader baiduFeedAdLoader, ExpressResponse expressResponse) {
        long start = System.currentTimeMillis();
        baiduFeedAdLoader.expressAd = expressResponse;
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expressResponse;
    }

    /**
     * Returns the stored response, which is null until a non-empty result list has arrived.
     */
    public static ExpressResponse getExpressResponse(BaiduFeedAdLoader baiduFeedAdLoader) {
        long start = System.currentTimeMillis();
        ExpressResponse expressResponse = baiduFeedAdLoader.expressAd;
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expressResponse;
    }

    /**
     * The double from parseRatio is boxed into this Double parameter and handed straight to
     * updateEcpm.
     */
    public static void reportEcpm(BaiduFeedAdLoader baiduFeedAdLoader, Double ecpm) {
        long start = System.currentTimeMillis();
        baiduFeedAdLoader.updateEcpm(ecpm);
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getLoadCallback, getRenderCallback, getClickCallback, getClickedCallback,
     * getExposureCallback and getAdListener all return the same listener field. A null check
     * through one of them therefore covers a call made through another.
     */
    public static AdListener getLoadCallback(BaiduFeedAdLoader baiduFeedAdLoader) {
        long start = System.currentTimeMillis();
        AdListener adListener = baiduFeedAdLoader.listener;
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Like the other tag helpers, this returns the single inherited tag; the separate names only
     * mark which callback logs.
     */
    public static String getLoadTag(BaiduFeedAdLoader baiduFeedAdLoader) {
        long start = System.currentTimeMillis();
        String tag = baiduFeedAdLoader.tag;
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used only for the null check in onAdRenderSuccess, before getLoadCallback delivers the
     * loaded notice.
     */
    public static AdListener getRenderCallback(BaiduFeedAdLoader baiduFeedAdLoader) {
        long start = System.currentTimeMillis();
        AdListener adListener = baiduFeedAdLoader.listener;
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getRenderSuccessTag(BaiduFeedAdLoader baiduFeedAdLoader) {
        long start = System.currentTimeMillis();
        String tag = baiduFeedAdLoader.tag;
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getRenderFailTag(BaiduFeedAdLoader baiduFeedAdLoader) {
        long start = System.currentTimeMillis();
        String tag = baiduFeedAdLoader.tag;
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores the joined render error; onAdRenderFail calls it before reportRenderFailEnd.
     */
    public static void reportRenderFailure(BaiduFeedAdLoader baiduFeedAdLoader, String message) {
        long start = System.currentTimeMillis();
        baiduFeedAdLoader.setLoadError(message);
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getVideoFailTag(BaiduFeedAdLoader baiduFeedAdLoader) {
        long start = System.currentTimeMillis();
        String tag = baiduFeedAdLoader.tag;
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Ends the no-fill path, after reportNoAdMessage has stored its reason.
     */
    public static void reportNoAdEnd(BaiduFeedAdLoader baiduFeedAdLoader) {
        long start = System.currentTimeMillis();
        baiduFeedAdLoader.notifyLoadFailed();
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getClickTag(BaiduFeedAdLoader baiduFeedAdLoader) {
        long start = System.currentTimeMillis();
        String tag = baiduFeedAdLoader.tag;
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Ends the render-failure path, after reportRenderFailure has stored its reason.
     */
    public static void reportRenderFailEnd(BaiduFeedAdLoader baiduFeedAdLoader) {
        long start = System.currentTimeMillis();
        baiduFeedAdLoader.notifyLoadFailed();
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getVideoSuccessTag(BaiduFeedAdLoader baiduFeedAdLoader) {
        long start = System.currentTimeMillis();
        String tag = baiduFeedAdLoader.tag;
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Checked in onAdClick before getClickedCallback delivers the click.
     */
    public static AdListener getClickCallback(BaiduFeedAdLoader baiduFeedAdLoader) {
        long start = System.currentTimeMillis();
        AdListener adListener = baiduFeedAdLoader.listener;
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getClickTagAlt(BaiduFeedAdLoader baiduFeedAdLoader) {
        long start = System.currentTimeMillis();
        String tag = baiduFeedAdLoader.tag;
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getClickedCallback(BaiduFeedAdLoader baiduFeedAdLoader) {
        long start = System.currentTimeMillis();
        AdListener adListener = baiduFeedAdLoader.listener;
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getExposureTag(BaiduFeedAdLoader baiduFeedAdLoader) {
        long start = System.currentTimeMillis();
        String tag = baiduFeedAdLoader.tag;
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Checked in onAdExposed before getAdListener delivers the shown notice.
     */
    public static AdListener getExposureCallback(BaiduFeedAdLoader baiduFeedAdLoader) {
        long start = System.currentTimeMillis();
        AdListener adListener = baiduFeedAdLoader.listener;
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getAdListener(BaiduFeedAdLoader baiduFeedAdLoader) {
        long start = System.currentTimeMillis();
        AdListener adListener = baiduFeedAdLoader.listener;
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the inherited placement id, which is logged at exposure next to the unit id and ECPM
     * level.
     */
    public static String getPlacementId(BaiduFeedAdLoader baiduFeedAdLoader) {
        long start = System.currentTimeMillis();
        String placementId = baiduFeedAdLoader.placementId;
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    public static String getUnionClickTag(BaiduFeedAdLoader baiduFeedAdLoader) {
        long start = System.currentTimeMillis();
        String tag = baiduFeedAdLoader.tag;
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLpClosedTag(BaiduFeedAdLoader baiduFeedAdLoader) {
        long start = System.currentTimeMillis();
        String tag = baiduFeedAdLoader.tag;
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores the joined request-failure text; onNativeFail calls it before releaseLoading.
     */
    public static void reportNativeFailMessage(BaiduFeedAdLoader baiduFeedAdLoader, String message) {
        long start = System.currentTimeMillis();
        baiduFeedAdLoader.setLoadError(message);
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getNativeFailTag(BaiduFeedAdLoader baiduFeedAdLoader) {
        long start = System.currentTimeMillis();
        String tag = baiduFeedAdLoader.tag;
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores the joined no-fill text; onNoAd calls it before reportNoAdEnd.
     */
    public static void reportNoAdMessage(BaiduFeedAdLoader baiduFeedAdLoader, String message) {
        long start = System.currentTimeMillis();
        baiduFeedAdLoader.setLoadError(message);
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for no-fill logging, taken from the same inherited field as every other tag helper.
     */
    public static String getNoAdTag(BaiduFeedAdLoader baiduFeedAdLoader) {
        long start = System.currentTimeMillis();
        String tag = baiduFeedAdLoader.tag;
        long l = System.currentTimeMillis() - start;
        if (l > 1713753684477L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
}
