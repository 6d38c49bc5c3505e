/*
 * Loads, shows and reports a CSJ splash ad inside a bidding ad framework. releaseResources builds
 * an AdSlot with buildAdSlot and asks the SDK to load it. On render success it keeps the
 * CSJSplashAd, reports onAdLoaded and wires show, click and close events to the shared adListener;
 * on load or render failure it resets state and reports loadFailed. showSplashClickEye needs that
 * stored ad: it puts the ad's view into the panel container and, when useIcon is set, fills the
 * SplashAdAnimator singleton and a ClickEyeHandler for the click-eye animation. getBidRequestJson
 * derives a bidding token from the same slot construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * 开屏广告包装类
 */

public class SplashAdWrapper extends BiddingAdBase {
    /**
     * Read once from the position config in the constructor. It picks the custom AdSlot in
     * buildAdSlot, enables the click-eye setup in showSplashClickEye, and gates both the animator
     * reset and the close logging in the close path.
     */
    public final boolean useIcon;
    /**
     * Created in showSplashClickEye only when useIcon is set and the SDK returned a splash view;
     * it stays null otherwise.
     */
    public ClickEyeHandler clickEyeHandler;
    /**
     * Null until onSplashRenderSuccess stores it. showSplashClickEye does nothing while it is
     * null, and getExtraInfo and fetchMediaExtraInfo read it directly.
     */
    public CSJSplashAd splashAd;
    /**
     * Points at the SplashAdAnimator singleton once showSplashClickEye has run its click-eye
     * branch. handleCloseEvent reads its isAnimating flag and skips that check while this is null.
     */
    public SplashAdAnimator clickEyeManager;

    /**
     * Constructor
     */
    public SplashAdWrapper(Context context, AdController3 adController, PositionConfigBean.PositionConfigItem positionConfigItem,
                           AdListener adListener, PanelState container, String sourceKey) {
        // The base class receives the context, controller, listener, container state and source
        // key. The position config item must be non-null because its icon flag is read on the next
        // line.
        super(context, adController, positionConfigItem, adListener, container, sourceKey);
        this.useIcon = positionConfigItem.isUseIcon();
    }

    // 供回调使用的静态访问方法
    public static AdListener getAdListener(SplashAdWrapper wrapper) {
        // Each accessor from here to getSkipListener only reads adListener or positionId from the
        // given wrapper, or forwards to one base method. The anonymous SDK listeners in
        // releaseResources call them with SplashAdWrapper.this.
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the position id used as the log tag when rendering fails.
     */
    public static String getRenderFailPositionId(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = wrapper.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static AdListener getFallbackListener(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Forwards the combined error text to the base loadFailed. Load failures arrive here, and
     * render failures arrive through notifyRenderError, which does the same.
     */
    public static void notifyLoadError(SplashAdWrapper wrapper, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.loadFailed(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; onSplashAdClose calls onAdClosed through it for close type 3.
     */
    public static AdListener getRenderListener(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used as the null check before the show event is forwarded as onAdRequested.
     */
    public static AdListener getShowListener(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Log tag for onSplashLoadFail.
     */
    public static String getPositionId(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = wrapper.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getCloseSlotId(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = wrapper.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Calls the base resetState; onSplashLoadFail runs it before loadFailed.
     */
    public static void resetLoadState(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.resetState();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; onSplashRenderSuccess calls onAdLoaded through it.
     */
    public static AdListener getCloseListener(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getClickSlotId(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = wrapper.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns adListener; onSplashAdShow calls onAdRequested through it.
     */
    public static AdListener getSplashListener(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Makes the same base resetState call as resetLoadState, but is used from onSplashRenderFail.
     */
    public static void resetRenderState(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.resetState();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getShowSlotId(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = wrapper.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns adListener; onSplashAdClose calls onAdClosed through it for close type 1.
     */
    public static AdListener getClosedListener(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used only as the null check before onAdLoaded. The call itself goes through
     * getCloseListener, which returns the same field.
     */
    public static AdListener getRenderCheckListener(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getRenderSlotId(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = wrapper.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Forwards to loadFailed just as notifyLoadError does, so a render failure is reported to the
     * base class as a load failure.
     */
    public static void notifyRenderError(SplashAdWrapper wrapper, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.loadFailed(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getClickSlotIdForShow(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = wrapper.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Used as the null check for close types 2 and 4, ahead of the reward and close calls.
     */
    public static AdListener getClickListener(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getShowCheckListener(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCloseEventSlotId(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = wrapper.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static AdListener getCloseCheckListener(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; onSplashAdClose calls onAdRewarded through it for close types 2 and 4.
     */
    public static AdListener getCloseAdHolder(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getClickCheckListener(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; onSplashAdClose calls onAdClosed through it for any close type other
     * than 1 to 4.
     */
    public static AdListener getClosedCallback(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Log tag for close types 2 and 4 in onSplashAdClose.
     */
    public static String getSkipSlotId(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = wrapper.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static AdListener getSkipListener(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Starts loading the splash ad. It builds the slot, creates the native loader through the base
     * class, and registers one listener for load and render outcomes; every result then arrives
     * through the callbacks below.
     */
    @Override
    public void releaseResources() {
        long currentTimeMillis = System.currentTimeMillis();
        // The slot depends on useIcon and on the container size at the moment of this call. A
        // container that has not been laid out yet yields screen-sized or default dimensions; see
        // buildAdSlot.
        AdSlot adSlot = buildAdSlot();
        TTAdNative adNative = createAdNative2();
        // The trailing 5000 is the load timeout in milliseconds that is passed to the SDK.
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {

            // A failed render is not stored in splashAd, so after this path showSplashClickEye
            // finds no new ad to show.
            @Override
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError csjAdError) {
                long currentTimeMillis = System.currentTimeMillis();
                resetRenderState(SplashAdWrapper.this);
                // The SDK error code and message are combined into one string, which becomes the
                // failure text for loadFailed.
                notifyRenderError(SplashAdWrapper.this, csjAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                LogHelper.logInfo(getRenderFailPositionId(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713753684003L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                long currentTimeMillis1 = System.currentTimeMillis();
                LogHelper.logInfo(getRenderSlotId(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Storing the ad here is what lets showSplashClickEye, getExtraInfo and
                // fetchMediaExtraInfo work; before this point they see null.
                SplashAdWrapper.this.splashAd = splashAd;
                // Hands the SDK's media extra info to the base class before the listener learns
                // that the ad is ready.
                reportExtras(splashAd.getMediaExtraInfo());
                // 开屏展示广告渲染成功
                if (getRenderCheckListener(SplashAdWrapper.this) != null) {
                    // The null check and the call both read the same adListener field, so a null
                    // listener simply skips onAdLoaded.
                    getCloseListener(SplashAdWrapper.this).onAdLoaded();
                }
                // 4 为下载类广告
                if (splashAd.getInteractionType() == 4) {
                    splashAd.setDownloadListener(new AppDownloadListener());
                }
                // Event listeners are attached only after render success, so show, click and close
                // events are wired only for ads that rendered.
                splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClick(CSJSplashAd splashAd) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Click events log under the position id and are forwarded as onAdClicked
                        // when a listener is set.
                        LogHelper.logInfo(getClickSlotIdForShow(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickCheckListener(SplashAdWrapper.this) != null) {
                            getAdListener(SplashAdWrapper.this).onAdClicked();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713753683982L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd splashAd, int closeType) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Logs the raw close type appended to a decoded text. handleCloseEvent
                        // then records the click-eye state before any listener is told of the
                        // close.
                        LogHelper.logInfo(getCloseEventSlotId(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + closeType);
                        // 处理关闭事件
                        handleCloseEvent(SplashAdWrapper.this);
                        // Branches on closeType. Types 1 and 3 report onAdClosed; types 2 and 4
                        // report onAdRewarded and then onAdClosed; any other value falls back to
                        // onAdClosed. For example, closeType 4 with a non-null listener gives two
                        // calls, onAdRewarded then onAdClosed. Each branch is skipped entirely
                        // when adListener is null.
                        if (closeType == 1) {
                            LogHelper.logInfo(getCloseSlotId(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getCloseCheckListener(SplashAdWrapper.this) != null) {
                                getClosedListener(SplashAdWrapper.this).onAdClosed();
                            }
                        } else if (closeType == 2 || closeType == 4) {
                            LogHelper.logInfo(getSkipSlotId(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getClickListener(SplashAdWrapper.this) != null) {
                                // onAdRewarded is called first, so the listener sees the reward
                                // before the close.
                                getCloseAdHolder(SplashAdWrapper.this).onAdRewarded();
                                // 回调广告关闭事件
                                getSkipListener(SplashAdWrapper.this).onAdClosed();
                            }
                        } else if (closeType == 3) {
                            LogHelper.logInfo(getClickSlotId(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getShowCheckListener(SplashAdWrapper.this) != null) {
                                getRenderListener(SplashAdWrapper.this).onAdClosed();
                            }
                        } else if (getFallbackListener(SplashAdWrapper.this) != null) {
                            getClosedCallback(SplashAdWrapper.this).onAdClosed();
                        }
                        // 点睛动画未开始时重置
                        boolean animating = SplashAdAnimator.getInstance().isAnimating;
                        // When useIcon is set but isAnimating was never raised by
                        // onSplashClickEyeReadyToShow, the animator is reset here. If the
                        // animation did start, the reset is left to
                        // ClickEyeHandler.onSplashClickEyeClose.
                        if (useIcon && !animating) {
                            SplashAdAnimator.getInstance().reset();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713753683982L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd splashAd) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogHelper.logInfo(getShowSlotId(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // 开屏展示广告被展现
                        if (getShowListener(SplashAdWrapper.this) != null) {
                            // A show event is forwarded as onAdRequested, guarded by the same
                            // adListener null check as the other events.
                            getSplashListener(SplashAdWrapper.this).onAdRequested();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713753683981L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1713753684003L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A successful load alone notifies nobody; onAdLoaded waits for onSplashRenderSuccess.
            @Override
            public void onSplashLoadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713753684003L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                long currentTimeMillis = System.currentTimeMillis();
                // 加载失败
                resetLoadState(SplashAdWrapper.this);
                // After the state reset above, reports the SDK error code and message, joined into
                // one string, through the base loadFailed.
                notifyLoadError(SplashAdWrapper.this, csjAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                LogHelper.logInfo(getPositionId(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713753684003L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, 5000);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 展示开屏广告；开启点睛时设置点睛监听并记录点睛动画所需参数
     *
     * @param activity 展示广告的页面
     */
    @Override
    public void showSplashClickEye(Activity activity) {
        // splashAd, panelState and its container must all be present; otherwise nothing is shown
        // and no click-eye state is set up. Calling this before render success therefore has no
        // effect.
        long currentTimeMillis = System.currentTimeMillis();
        if (splashAd != null && panelState != null && panelState.getContainer() != null) {
            // Shows the ad in the panel container first; the click-eye setup below then works on
            // the view the SDK returns from getSplashView.
            splashAd.showSplashView(panelState.getContainer());
            if (useIcon) {
                LogHelper.logWarn(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                CSJSplashAd csjSplashAd = splashAd;
                View splashView = csjSplashAd.getSplashView();
                if (splashView != null) {
                    // The handler receives the panel's selected flag as clickEyeEnabled, which
                    // decides whether onSplashClickEyeReadyToShow actually transfers the view.
                    clickEyeHandler = new ClickEyeHandler(activity, csjSplashAd, panelState.getContainer(), splashView, panelState.getSelected());
                    csjSplashAd.setSplashClickEyeListener(clickEyeHandler);
                    // The animator comes from getInstance, so the assignments below overwrite
                    // whatever ad, view and geometry an earlier splash stored there.
                    clickEyeManager = SplashAdAnimator.getInstance();
                    View decorView = activity.getWindow().getDecorView();
                    // Because the ad is held through a SoftReference, the size lookup below checks
                    // get() for null before reading the click-eye size.
                    clickEyeManager.splashAdRef = new SoftReference<>(csjSplashAd);
                    clickEyeManager.cachedView = splashView;
                    // Writes the splash view's on-screen position into the animator's existing
                    // location array.
                    splashView.getLocationOnScreen(clickEyeManager.location);
                    // The default size is the activity's decor view size at this moment; Android
                    // reports zero for a view that has not been laid out yet.
                    clickEyeManager.defaultWidth = decorView.getWidth();
                    clickEyeManager.defaultHeight = decorView.getHeight();
                    Context appContext = AppInitializer.getAppContext();
                    // Takes the smaller of the display's height and width so the fallback size
                    // does not depend on orientation; for a 1080x2340 display it is 1080.
                    int screenShortSide = Math.min(appContext.getApplicationContext().getResources().getDisplayMetrics().heightPixels,
                            appContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels);
                    SoftReference<CSJSplashAd> splashAdRef = clickEyeManager.splashAdRef;
                    if (splashAdRef != null && splashAdRef.get() != null
                            && clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
                        // When the SDK supplies a click-eye size in dp, index 0 becomes the width
                        // and index 1 the height, each converted to pixels. Otherwise, with a
                        // short side of 1080, the width is round(324.0) = 324 and the height is
                        // round(324 * 16 / 9.0) = 576.
                        clickEyeManager.width = ViewUtils.dpToPx(appContext, clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
                        clickEyeManager.height = ViewUtils.dpToPx(appContext,
                                clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
                    } else {
                        // 未提供点睛尺寸时，宽取屏幕短边的 30%，高宽比 16:9
                        clickEyeManager.height = Math.round((clickEyeManager.width = Math.round(screenShortSide * 0.3F)) * 16 / 9.0F);
                    }
                }
            } else {
                // Without useIcon the ad is shown with no click-eye listener and only an info log.
                LogHelper.logInfo(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告信息参数
     *
     * @return 开屏广告具体实例
     */
    @Override
    public Object getExtraInfo() {
        // Returns the stored CSJSplashAd itself, or null before a successful render.
        long currentTimeMillis = System.currentTimeMillis();
        CSJSplashAd splashAd = this.splashAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAd;
    }

    /**
     * 通过反射读取广告内部的媒体参数
     *
     * @return 媒体参数
     */
    @Override
    public Object fetchMediaExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads two nested object fields of the splash ad by reflection, then calls a method on
        // the inner object and casts its result to JSONObject. A missing member, or a result of
        // another type, surfaces as an exception to the caller.
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }


    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // A fixed value: every instance of this wrapper reports SPLASH.
        AdSourceType type = AdSourceType.SPLASH;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * 用于开屏点睛广告的监听
     */
    public static class ClickEyeHandler implements CSJSplashAd.SplashClickEyeListener {
        /**
         * Held softly so a finished activity can be collected; onSplashClickEyeReadyToShow skips
         * the transfer once the activity is gone.
         */
        public SoftReference<Activity> activityRef;
        public CSJSplashAd splashAd;
        public ViewGroup container;
        public View splashView;
        /**
         * Copied from the panel's selected flag. When false, the ready callback only marks the
         * animator as animating and does not transfer the view.
         */
        public boolean clickEyeEnabled = false;

        public ClickEyeHandler(Activity activity, CSJSplashAd splashAd, ViewGroup container, View splashView, boolean clickEyeEnabled) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.splashView = splashView;
            this.clickEyeEnabled = clickEyeEnabled;
        }


        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd csjSplashAd) {
            long currentTimeMillis = System.currentTimeMillis();
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Set before the checks below, so the flag is raised even when the transfer is
            // skipped; the reset check in onSplashAdClose reads this flag.
            SplashAdAnimator.getInstance().isAnimating = true;
            if (activityRef.get() != null && splashAd != null && container != null) {
                if (clickEyeEnabled) {
                    // Hands the splash view and its container to the animator's transferView,
                    // together with an adapter built from this handler and the SDK's ad.
                    SplashAdAnimator.getInstance().transferView(splashView, container, new SplashClickEyeAdapter(this, csjSplashAd));
                }
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713753684009L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            long currentTimeMillis = System.currentTimeMillis();
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            SplashAdAnimator splashAdAnimator = SplashAdAnimator.getInstance();
            // Clears the shared animator when the click-eye closes. This covers the case where
            // onSplashAdClose skipped its reset because isAnimating was true.
            splashAdAnimator.reset();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713753684009L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            // A click on the click-eye only logs; no listener is notified from here.
            long currentTimeMillis = System.currentTimeMillis();
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713753684009L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 广告关闭时记录点睛状态；调试包下未展示点睛时弹出提示
     */
    public static void handleCloseEvent(SplashAdWrapper wrapper) {
        // Called at the start of every onSplashAdClose, before any close listener runs.
        long currentTimeMillis = System.currentTimeMillis();
        // If useIcon is set but the animator is null because showSplashClickEye never reached its
        // click-eye branch, neither branch runs and nothing is logged.
        if (wrapper.useIcon && wrapper.clickEyeManager != null) {
            boolean flag = wrapper.clickEyeManager.isAnimating;
            // The message ends with the flag value, so it reads as a decoded prefix followed by
            // true or false.
            String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + flag;
            LogHelper.logWarn(null, text);
            if (AppInitializer.isDebugBuild() && !flag) {
                Toast.makeText(wrapper.context, text, Toast.LENGTH_SHORT).show();
            }
        } else if (!wrapper.useIcon) {
            LogHelper.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建 TTAdSlot
     *
     * @return AdSlot
     */
    public final AdSlot buildAdSlot() {
        // Every call returns a new slot; releaseResources and getBidRequestJson each build their
        // own.
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot csjAdSlot;
        // With useIcon the slot is assembled here from the container size and bid data; otherwise
        // the base createAdSlot supplies it.
        if (this.useIcon) {
            // Starts at 1080x1920, a size that stays in place only when the container is null.
            AdSlot.Builder adSlotBuilder = new AdSlot.Builder().setCodeId(codeId)
                    .setImageAcceptedSize(1080, 1920);

            ViewGroup container = panelState.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                // Uses the container's laid-out size when both sides are positive; for example, a
                // 1080x2200 container gives 1080x2200. A zero width or height falls back to the
                // app screen size.
                if (width > 0 && height > 0) {
                    adSlotBuilder.setImageAcceptedSize(width, height);
                } else {
                    adSlotBuilder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // 竞价请求填入
            if (!TextUtils.isEmpty(bidAdm)) {
                // Only a non-null, non-empty bidAdm is attached, since TextUtils.isEmpty treats
                // null and an empty string alike.
                adSlotBuilder.withBid(bidAdm);
            }
            // 填入配置
            applyBuilderConfig(adSlotBuilder);
            // The slot is built only after the base class has applied its configuration to the
            // builder.
            csjAdSlot = adSlotBuilder.build();
        } else {
            // 全屏展示
            csjAdSlot = createAdSlot();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return csjAdSlot;
    }

    /**
     * 获取竞价 token
     *
     * @return 竞价 token
     */
    @Override
    public String getBidRequestJson() {
        long currentTimeMillis = System.currentTimeMillis();
        // Uses the same slot construction as the load path, so the token matches the later load as
        // long as the container size and bidAdm have not changed in between.
        AdSlot csjAdSlot = buildAdSlot();
        TTAdManager adManager = TTAdSdk.getAdManager();
        // Passes the slot with the fixed arguments true and 3 to the SDK manager and returns the
        // token it gives back.
        String biddingToken = adManager.getBiddingToken(csjAdSlot, true, 3);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684002L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }


}
