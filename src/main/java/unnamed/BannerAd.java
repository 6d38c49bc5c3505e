/*
 * Wraps the com.qq.e UnifiedBannerView as a bidding banner ad. releaseResources builds the view
 * with an anonymous listener and starts loading. The listener reports price and extra info, and
 * forwards load, exposure, click and close events to the inherited adListener. On a failed load,
 * onNoAD reports the error once, guarded by loadFailed. loadBidAd, loadAd and addBannerToContainer
 * act only after releaseResources has created bannerView. The static accessors let the listener
 * reach private and inherited members, and most methods time themselves and print only when
 * elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class BannerAd extends BaseRewardAd {
    /**
     * Only onNoAD sets this, and only to true, so the stop-and-report path in onNoAD runs at most
     * once per instance.
     */
    private boolean loadFailed;    // 加载失败标志位
    /**
     * Null until releaseResources runs with a non-null activity. extractAdInfoJson and the
     * listener callbacks dereference it without a check, so they rely on it being set first.
     */
    private UnifiedBannerView bannerView;   // banner广告

    public BannerAd(Context context, AdController3 controller, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, PanelState panel, String posId) {
        super(context, controller, positionConfigItem, adListener, panel, posId);
    }

    /**
     * Each static getter from here to getExposureCallback returns the same adListener field. The
     * listener uses one getter as a null check and another to make the call, and both read that
     * one field.
     */
    public static AdListener getReceiveCallback(BannerAd ad) {
        // Times the field read. The elapsed milliseconds are printed with a decoded suffix only
        // when they exceed the constant below; the same pattern repeats in the methods that
        // follow.
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // 耗时超过阈值时输出
        if (elapsed > 1713753684594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getClickListener(BannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getExposureListener(BannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getClickCallback(BannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getCloseListener(BannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Forwards to the inherited reportError so the anonymous listener can report a failure with
     * this instance.
     */
    public static void notifyError(BannerAd ad, String error) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.reportError(error);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to the inherited onLoadStop for the listener's failure path.
     */
    public static void notifyLoadStop(BannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.onLoadStop();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getLoadedListener(BannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getCloseCallback(BannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getExposureCallback(BannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the view, or null before releaseResources has created it.
     */
    public static UnifiedBannerView getBannerView(BannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedBannerView view = ad.bannerView;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns the value it stored, not the previous one. For example, setLoadFailed(ad, true)
     * returns true.
     */
    public static boolean setLoadFailed(BannerAd ad, boolean loadFailed) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.loadFailed = loadFailed;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadFailed;
    }

    /**
     * Read by onNoAD before it reports, so a second onNoAD on the same instance does nothing.
     */
    public static boolean isLoadFailed(BannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean failed = ad.loadFailed;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return failed;
    }

    public static String getPosId(BannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String posId = ad.posId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    @Override
    public void loadBidAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (bannerView != null) {
            bannerView.sendWinNotification(biddingPrice);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd(String errorName, int code) {
        long currentTimeMillis = System.currentTimeMillis();
        if (bannerView != null) {
            LogHelper.logDebug(posId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().fetchUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorName + StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
            bannerView.sendLossNotification(code, 1, errorName);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks a chain of ten fields by reflection, starting at bannerView, and casts the last value
     * to JSONObject. Each step names the class to search: the value's own class, its superclass,
     * or its superclass's superclass. If bannerView or any intermediate value is null, the next
     * getClass call throws NullPointerException, and any failure propagates as Throwable.
     */
    public JSONObject extractAdInfoJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object firstValue = ReflectionUtils.getFieldValue(bannerView, bannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This step searches two levels up the hierarchy of the first value rather than its own
        // class.
        Object secondValue = ReflectionUtils.getFieldValue(firstValue, firstValue.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object thirdValue = ReflectionUtils.getFieldValue(secondValue, secondValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object fourthValue = ReflectionUtils.getFieldValue(thirdValue, thirdValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object fifthValue = ReflectionUtils.getFieldValue(fourthValue, fourthValue.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object sixthValue = ReflectionUtils.getFieldValue(fifthValue, fifthValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object seventhValue = ReflectionUtils.getFieldValue(sixthValue, sixthValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object eighthValue = ReflectionUtils.getFieldValue(seventhValue, seventhValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object ninthValue = ReflectionUtils.getFieldValue(eighthValue, eighthValue.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The final value is cast directly, so a field of another type throws ClassCastException
        // here.
        JSONObject object = (JSONObject) ReflectionUtils.getFieldValue(ninthValue, ninthValue.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public Object getAdData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = extractAdInfoJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void addBannerToContainer(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (bannerView != null && panel != null && panel.getContainer() != null && bannerView.getParent() == null) {
            panel.getContainer().addView(bannerView);
            RemoveListenerHelper.attachRemoveListener(panel.getContainer(), bannerView, this::destroyAd);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 释放广告资源
     */
    @Override
    public void destroyAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent cleanup runs first. bannerView.destroy is skipped when loading never created
        // the view.
        super.destroyAd();
        LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (bannerView != null) {
            bannerView.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void releaseResources() {
        long currentTimeMillis = System.currentTimeMillis();
        if (getActivity() == null) {
            String error = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.logInfo(posId, error);
            onLoadStop();
            reportError(error);
            if (AppInitializer.getConfig().isDebug()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorPrefix + " " + error, Toast.LENGTH_SHORT).show();
            }
        } else {
            // The callbacks reach the outer instance's private fields through the static accessors
            // above.
            UnifiedBannerADListener bannerListener = new UnifiedBannerADListener() {
                /**
                 * 获取广告数据成功回调
                 */
                @Override
                public void onADReceive() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The price and extra info are recorded before onAdLoaded fires, so the
                    // listener sees them already applied.
                    reportPrice(bannerView.getECPM(), bannerView.getECPMLevel());
                    applyExtraParam(bannerView.getExtraInfo());
                    // The null check uses getReceiveCallback but the call uses getLoadedListener;
                    // both return adListener.
                    if (BannerAd.getReceiveCallback(BannerAd.this) != null) {
                        BannerAd.getLoadedListener(BannerAd.this).onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713753684594L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                /**
                 * 广告曝光回调
                 */
                @Override
                public void onADExposure() {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (BannerAd.getExposureCallback(BannerAd.this) != null) {
                        // Exposure is forwarded as onAdRequested.
                        BannerAd.getExposureListener(BannerAd.this).onAdRequested();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713753684594L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADClosed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (BannerAd.getCloseCallback(BannerAd.this) != null) {
                        BannerAd.getCloseListener(BannerAd.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713753684594L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADClicked() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Both accessors read adListener, so the click is forwarded only when a
                    // listener exists.
                    if (BannerAd.getClickCallback(BannerAd.this) != null) {
                        BannerAd.getClickListener(BannerAd.this).onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713753684594L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADLeftApplication() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Leaving the application is not forwarded to adListener.
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713753684594L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onNoAD(AdError error) {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogHelper.logInfo(BannerAd.getPosId(BannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode());
                    // Skips everything after the first failure, so duplicate no-ad callbacks
                    // neither report again nor repeat sendBidRequest.
                    if (!BannerAd.isLoadFailed(BannerAd.this)) {
                        // Runs before onLoadStop and reportError, in that order, and loadFailed is
                        // set last.
                        sendBidRequest("", 0, 3);
                        BannerAd.notifyLoadStop(BannerAd.this);
                        // The reported text is the error code, a decoded separator, then the error
                        // message.
                        BannerAd.notifyError(BannerAd.this, error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                        BannerAd.setLoadFailed(BannerAd.this, true);
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713753684594L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };

            Activity activity = getActivity();
            // A null or empty slotId uses the three-argument constructor. Otherwise null and
            // slotId are passed as the extra arguments.
            if (TextUtils.isEmpty(slotId)) {
                bannerView = new UnifiedBannerView(activity, appId, bannerListener);
            } else {
                bannerView = new UnifiedBannerView(activity, appId, bannerListener, null, slotId);
            }
            bannerView.setRefresh(0);  // 设置广告刷新时间为0
            // Starts the request. Success or failure arrives later through bannerListener's
            // onADReceive or onNoAD.
            bannerView.loadAD();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
