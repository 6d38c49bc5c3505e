/*
 * Adapts the ad SDK's FullScreenVideoAd to the BaseAdLoader contract. loadAd builds the SDK ad
 * with an anonymous listener, sets the request parameters and the app id, and starts an
 * asynchronous load. The listener turns SDK callbacks into AdListener calls, into error reporting
 * through setError and notifyFailure, and into bidding price handling and win reports back to the
 * SDK. The listener reaches the adapter's fields and inherited methods through the public static
 * accessors, each of which takes the adapter as an explicit argument. The fullScreenAd field is
 * assigned only in loadAd, so loadAd must run before showAd or createSource, and before
 * notifyBiddingFailed can report to the SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/** FullVideoAdAdapter 类继承自 BaseAdLoader 类 */
public class FullVideoAdAdapter extends BaseAdLoader {

    /** FullVideoAdAdapter 构造函数 */
    public FullVideoAdAdapter(Context context, AdController3 controller, PositionConfigBean.PositionConfigItem configItem, AdListener listener, PanelState panelState, String slotId) {
        // 调用父类构造函数
        super(context, controller, configItem, listener, panelState, slotId);
    }

    /** 全屏视频广告实例 */
    private FullScreenVideoAd fullScreenAd;

    /**
     * 加载全屏视频广告
     * 该方法负责请求和加载全屏视频广告，并设置相关的监听器来处理广告事件。
     */
    @Override
    public void loadAd() {
        // Times only the synchronous part of loadAd, from building the SDK ad through load(); each
        // listener callback below keeps its own separate span.
        long startTime = System.currentTimeMillis();
        // 创建一个新的FullScreenVideoAd实例
        fullScreenAd = new FullScreenVideoAd(context, positionCode, new FullScreenVideoAd.FullScreenVideoAdListener() {
            /** 广告内容加载完成时的回调 */
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                // onAdLoaded only logs. The AdListener is told the ad is loaded later, in
                // onVideoDownloadSuccess, so a caller is not notified before the video itself has
                // been downloaded.
                LogHelper.logInfo(FullVideoAdAdapter.getSlotIdForLoad(FullVideoAdAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684479L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告加载失败回调
             *
             * @param message 错误信息
             */
            @Override
            public void onAdFailed(String message) {
                long startTime = System.currentTimeMillis();
                // Load failure: the SDK's message is logged with a prefix, then stored through
                // setError before notifyFailure runs, so the error is already recorded when the
                // failure is handled.
                LogHelper.logError(FullVideoAdAdapter.getSlotIdForFailure(FullVideoAdAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                FullVideoAdAdapter.setErrorMessageOnFailure(FullVideoAdAdapter.this, message);
                FullVideoAdAdapter.handleLoadFailure(FullVideoAdAdapter.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684479L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /** 广告展示时的回调 */
            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfo(FullVideoAdAdapter.getSlotIdForShow(FullVideoAdAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The null check and the call go through two different accessors, but both read
                // the same listener field, so the listener that was checked is the one invoked.
                if (FullVideoAdAdapter.getListenerForShowCheck(FullVideoAdAdapter.this) != null) {
                    FullVideoAdAdapter.getListenerForShow(FullVideoAdAdapter.this).onAdShown();
                }
                // Guards the bidding report in case fullScreenAd is unset. In loadAd the field is
                // assigned before load() is called, so on the normal path it is non-null here.
                if (FullVideoAdAdapter.getFullScreenAd(FullVideoAdAdapter.this) != null) {
                    // Logs the controller's unit id, the position code and the ECPM level the SDK
                    // reports, which is the same value passed to biddingSuccess just below.
                    LogHelper.logDebug(FullVideoAdAdapter.getSlotIdForShowLog(FullVideoAdAdapter.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + FullVideoAdAdapter.this.getController().fetchUnitId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + FullVideoAdAdapter.getPositionCode(FullVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + FullVideoAdAdapter.getFullScreenAd(FullVideoAdAdapter.this).getECPMLevel());
                    // 展示即视为竞价成功，上报当前ECPM
                    FullVideoAdAdapter.getFullScreenAd(FullVideoAdAdapter.this).biddingSuccess(FullVideoAdAdapter.getFullScreenAd(FullVideoAdAdapter.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684479L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /** 广告点击时的回调 */
            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfo(FullVideoAdAdapter.getSlotIdForClick(FullVideoAdAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A click is forwarded only when a listener is set; otherwise the event is only
                // logged.
                if (FullVideoAdAdapter.getListenerForClickCheck(FullVideoAdAdapter.this) != null) {
                    FullVideoAdAdapter.getListenerForClick(FullVideoAdAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684479L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /** 广告关闭时的回调 */
            @Override
            public void onAdClose(float closeTime) {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfo(FullVideoAdAdapter.getSlotIdForClose(FullVideoAdAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A close is forwarded as onAdClosed when a listener is set.
                if (FullVideoAdAdapter.getListenerForCloseCheck(FullVideoAdAdapter.this) != null) {
                    FullVideoAdAdapter.getListenerForClose(FullVideoAdAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684479L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /** 广告跳过时的回调 */
            @Override
            public void onAdSkip(float session) {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfo(FullVideoAdAdapter.getSlotIdForSkip(FullVideoAdAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A skip is reported to the listener as onSkippedVideo.
                if (FullVideoAdAdapter.getListenerForSkipCheck(FullVideoAdAdapter.this) != null) {
                    FullVideoAdAdapter.getListenerForSkip(FullVideoAdAdapter.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684479L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告播放完成时的回调
             */
            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfo(FullVideoAdAdapter.getSlotIdForCompletion(FullVideoAdAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Playback completion maps to onAdCompleted. As in the other callbacks, the check
                // and the call read the same listener field through different accessors.
                if (FullVideoAdAdapter.getListenerForCompletion(FullVideoAdAdapter.this) != null) {
                    FullVideoAdAdapter.getListenerForCompletionNotify(FullVideoAdAdapter.this).onAdCompleted();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684479L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /** 视频下载失败回调 */
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                // A video download failure is treated as a load failure. A fixed message is stored
                // through setError and notifyFailure follows, the same sequence as onAdFailed but
                // without a message from the SDK.
                LogHelper.logError(FullVideoAdAdapter.getSlotIdForDownloadFailure(FullVideoAdAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                FullVideoAdAdapter.setErrorMessage(FullVideoAdAdapter.this,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                FullVideoAdAdapter.handleDownloadFailure(FullVideoAdAdapter.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684479L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /** 视频下载成功回调 */
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfo(FullVideoAdAdapter.getSlotIdForDownloadSuccess(FullVideoAdAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // In bidding mode the price comes from the SDK's ECPM level, parsed by the
                // inherited parseRatio. It is applied before the listener hears onAdLoaded, so the
                // price is in place when the loaded notification goes out.
                if (FullVideoAdAdapter.this.isBidding()) {
                    // 竞价模式下按广告的ECPM设置价格
                    FullVideoAdAdapter self = FullVideoAdAdapter.this;
                    double price = self.parseRatio(FullVideoAdAdapter.getFullScreenAd(self).getECPMLevel());
                    // The double from parseRatio is autoboxed to Double for applyBiddingPrice,
                    // which hands it to the inherited applyPrice.
                    FullVideoAdAdapter.applyBiddingPrice(FullVideoAdAdapter.this, price);
                }
                // This is the only place the listener's onAdLoaded is called, so a success here
                // means the SDK's video download has finished, not just the ad response.
                if (FullVideoAdAdapter.getListenerForDownloadSuccess(FullVideoAdAdapter.this) != null) {
                    FullVideoAdAdapter.getListenerForLoaded(FullVideoAdAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684479L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);

        // 配置广告请求参数并加载广告
        fullScreenAd.setRequestParameters(buildRequestParameters().build());
        // The app id given to the SDK is the value of getSyncTime on the global config from
        // AppInitializer. It is set after the request parameters and before load().
        fullScreenAd.setAppSid(AppInitializer.getConfig().getSyncTime());
        // Starts the asynchronous request; everything after this point in the ad's life arrives
        // through the listener built above.
        fullScreenAd.load();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 获取关闭事件的广告槽位ID */
    public static String getSlotIdForClose(FullVideoAdAdapter self) {
        // Plain read of slotId for the onAdClose log. The static form lets the anonymous listener
        // reach the field through an explicit adapter reference.
        long startTime = System.currentTimeMillis();
        String slotId = self.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /** 获取加载广告的槽位ID */
    public static String getSlotIdForLoad(FullVideoAdAdapter self) {
        // Used by onAdLoaded for its log tag. Like the other slot id accessors, it returns slotId
        // unchanged, null included.
        long startTime = System.currentTimeMillis();
        String slotId = self.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /** 获取广告的位置标识 */
    public static String getPositionCode(FullVideoAdAdapter self) {
        // Returns positionCode, which loadAd also passes to the SDK constructor; onAdShow puts it
        // in its ECPM log.
        long startTime = System.currentTimeMillis();
        String positionCode = self.positionCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionCode;
    }

    /** 获取完成事件的监听器 */
    public static AdListener getListenerForCompletion(FullVideoAdAdapter self) {
        // Used by playCompletion for its null check. The listener is read at callback time, not
        // captured when loadAd ran.
        long startTime = System.currentTimeMillis();
        AdListener listener = self.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /** 获取展示日志使用的广告槽位ID */
    public static String getSlotIdForShowLog(FullVideoAdAdapter self) {
        // Supplies the log tag for the ECPM line in onAdShow.
        long startTime = System.currentTimeMillis();
        String slotId = self.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /** 获取关闭事件的监听器 */
    public static AdListener getListenerForClose(FullVideoAdAdapter self) {
        // Returns the listener that onAdClose invokes, after getListenerForCloseCheck has
        // confirmed it is non-null.
        long startTime = System.currentTimeMillis();
        AdListener listener = self.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /** 获取关闭事件检查的监听器 */
    public static AdListener getListenerForCloseCheck(FullVideoAdAdapter self) {
        // The null-check half of the close forwarding in onAdClose.
        long startTime = System.currentTimeMillis();
        AdListener listener = self.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /** 获取完成事件的广告槽位ID */
    public static String getSlotIdForCompletion(FullVideoAdAdapter self) {
        // Log tag for playCompletion.
        long startTime = System.currentTimeMillis();
        String slotId = self.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /** 获取跳过事件的监听器 */
    public static AdListener getListenerForSkip(FullVideoAdAdapter self) {
        // Returns the listener on which onAdSkip calls onSkippedVideo.
        long startTime = System.currentTimeMillis();
        AdListener listener = self.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /** 设置错误信息 */
    public static void setErrorMessage(FullVideoAdAdapter self, String error) {
        // Used by onVideoDownloadFailed to store its fixed message through the inherited setError.
        long startTime = System.currentTimeMillis();
        self.setError(error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 加载失败时设置错误信息的方法 */
    public static void setErrorMessageOnFailure(FullVideoAdAdapter self, String error) {
        // Used by onAdFailed with the SDK's message. It has the same body as setErrorMessage; both
        // delegate to setError.
        long startTime = System.currentTimeMillis();
        self.setError(error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 获取下载失败时的广告槽位ID */
    public static String getSlotIdForDownloadFailure(FullVideoAdAdapter self) {
        // Log tag for the download failure error log.
        long startTime = System.currentTimeMillis();
        String slotId = self.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /** 获取广告槽位ID */
    public static String getSlotIdForDownloadSuccess(FullVideoAdAdapter self) {
        // Log tag for onVideoDownloadSuccess.
        long startTime = System.currentTimeMillis();
        String slotId = self.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Used by onAdClick for its null check before getListenerForClick is called.
     */
    public static AdListener getListenerForClickCheck(FullVideoAdAdapter self) {
        long startTime = System.currentTimeMillis();
        AdListener listener = self.listener; // 返回FullVideoAdAdapter实例的listener字段
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /** 获取失败广告槽位ID的方法 */
    public static String getSlotIdForFailure(FullVideoAdAdapter self) {
        // Log tag for the onAdFailed error log.
        long startTime = System.currentTimeMillis();
        String slotId = self.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /** 获取广告点击事件的slotId */
    public static String getSlotIdForClick(FullVideoAdAdapter self) {
        // Log tag for onAdClick.
        long startTime = System.currentTimeMillis();
        String slotId = self.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /** 获取下载成功事件的监听器 */
    public static AdListener getListenerForDownloadSuccess(FullVideoAdAdapter self) {
        // The null-check half of the loaded notification in onVideoDownloadSuccess;
        // getListenerForLoaded supplies the listener that is actually called.
        long startTime = System.currentTimeMillis();
        AdListener listener = self.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /** 获取完成通知的监听器 */
    public static AdListener getListenerForCompletionNotify(FullVideoAdAdapter self) {
        // Returns the listener on which playCompletion calls onAdCompleted.
        long startTime = System.currentTimeMillis();
        AdListener listener = self.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /** 处理加载失败的情况 */
    public static void handleLoadFailure(FullVideoAdAdapter self) {
        // Called by onAdFailed after setErrorMessageOnFailure, so the error is stored before
        // notifyFailure runs.
        long startTime = System.currentTimeMillis();
        self.notifyFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener for onAdShown, after getListenerForShowCheck has returned non-null.
     */
    public static AdListener getListenerForShow(FullVideoAdAdapter self) {
        long startTime = System.currentTimeMillis();
        AdListener listener = self.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener on which onAdClick calls onAdClicked.
     */
    public static AdListener getListenerForClick(FullVideoAdAdapter self) {
        long startTime = System.currentTimeMillis();
        AdListener listener = self.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Called by onVideoDownloadFailed after setErrorMessage; it delegates to notifyFailure just as
     * handleLoadFailure does.
     */
    public static void handleDownloadFailure(FullVideoAdAdapter self) {
        long startTime = System.currentTimeMillis();
        self.notifyFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log tag for the first log line in onAdShow.
     */
    public static String getSlotIdForShow(FullVideoAdAdapter self) {
        long startTime = System.currentTimeMillis();
        String slotId = self.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * The null-check half of the forwarding to onAdShown in onAdShow.
     */
    public static AdListener getListenerForShowCheck(FullVideoAdAdapter self) {
        long startTime = System.currentTimeMillis();
        AdListener listener = self.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the SDK ad field, which is null until loadAd has run. onAdShow checks it for null,
     * while onVideoDownloadSuccess dereferences it directly.
     */
    public static FullScreenVideoAd getFullScreenAd(FullVideoAdAdapter self) {
        long startTime = System.currentTimeMillis();
        FullScreenVideoAd fullScreenAd = self.fullScreenAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenAd;
    }

    /**
     * Routes the bidding price to the inherited applyPrice; callers pass a double, which Java
     * boxes to Double.
     */
    public static void applyBiddingPrice(FullVideoAdAdapter self, Double price) {
        long startTime = System.currentTimeMillis();
        self.applyPrice(price);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener whose onAdLoaded is called from onVideoDownloadSuccess.
     */
    public static AdListener getListenerForLoaded(FullVideoAdAdapter self) {
        long startTime = System.currentTimeMillis();
        AdListener listener = self.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * The null-check half of the forwarding in onAdSkip.
     */
    public static AdListener getListenerForSkipCheck(FullVideoAdAdapter self) {
        long startTime = System.currentTimeMillis();
        AdListener listener = self.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Log tag for onAdSkip.
     */
    public static String getSlotIdForSkip(FullVideoAdAdapter self) {
        long startTime = System.currentTimeMillis();
        String slotId = self.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /** 当竞价失败时通知的方法 */
    @Override
    public void notifyBiddingFailed(AdLoader target) {
        // The base class handling runs first; the loss report to the SDK follows only when an SDK
        // ad exists.
        long startTime = System.currentTimeMillis();
        super.notifyBiddingFailed(target);
        // Without this guard, a bidding loss arriving before loadAd had created the ad would
        // dereference a null field.
        if (fullScreenAd != null) {
            // 获取竞价结果和加载器信息
            String bidResult = describeRatio();
            // Details built from the given loader by the inherited buildLoaderInfo. Its toString
            // goes into the log, and the map itself goes to biddingFail together with the ratio
            // text.
            HashMap loaderInfo = buildLoaderInfo(target);
            // 记录调试日志
            LogHelper.logDebug(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().fetchUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidResult + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo.toString());

            // 通知广告服务处理竞价失败
            fullScreenAd.biddingFail(bidResult, loaderInfo);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fixed source type for this adapter; no state is consulted.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Delegates straight to the SDK's show(). fullScreenAd is dereferenced without a check, so
     * calling this before loadAd throws NullPointerException. Playback events then come back
     * through the listener set in loadAd.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        fullScreenAd.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds no conditions of its own; the result is whatever BaseAdLoader.canLoad returns.
     */
    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        boolean canLoad = super.canLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canLoad;
    }

    /** 通过反射取出 SDK 内部持有的广告对象 */
    @Override
    public Object createSource() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reaches two levels into the SDK ad: it reads a named field of fullScreenAd, then a named
        // field of that object, and returns the inner value. The field names are computed at
        // runtime by StringDecoder. If either field is missing, ReflectUtils throws, and the
        // Throwable declared here passes to the caller. fullScreenAd must already be set by
        // loadAd.
        Object source = ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

}
