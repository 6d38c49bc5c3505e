/*
 * Wraps the ad SDK's AdView as an AdLoader. loadAd creates the view and registers a listener. The
 * listener's first ready callback puts the view into the panel container but keeps the container
 * hidden, and showAd later makes the container visible. The atomic loaded flag is the state shared
 * between the SDK callback and canShowAd, so callers should show only after canShowAd returns
 * true. Show, click, close and failure callbacks are passed to the inherited listener unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 百度 AdView 广告加载器
 */
@Deprecated
public class BaiduAdViewLoader extends AdLoader {
    
    /**
     * Set by the first onAdReady and never reset here, so a second ready callback neither adds the
     * view again nor reports another load.
     */
    private final AtomicBoolean loaded = new AtomicBoolean(false);
    /**
     * Replaced on every requestAd call; addAdViewToContainer adds whichever instance is current at
     * that moment.
     */
    private AdView adView;
    
    public BaiduAdViewLoader(Context context,
            AdController3 adController,
            PositionConfigBean.PositionConfigItem positionConfig,
            AdListener adListener,
            PanelState panelState,
            String loaderName) {
        super(context, adController, positionConfig, adListener, panelState, loaderName);
    }
    
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // loadAd returns after the view and its listener are set up; load results arrive later
        // through the listener callbacks.
        requestAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public boolean canShowAd() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reads the flag written by onAdReady; AtomicBoolean makes a write from the SDK callback
        // thread visible here.
        return loaded.get();
    }
    
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Only changes visibility, because addAdViewToContainer already added the view while
        // hidden; calling this before onAdReady shows an empty container.
        panelState.getContainer().setVisibility(View.VISIBLE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /** Loads the banner: the view is put in the container, hidden, once its ad is ready; showAd shows it. */
    private void requestAd() {
        adView = new AdView(context, placementId);
        adView.setListener(new AdView.AdViewListener() {
            @Override
            public void onAdReady(AdView view) {
                // compareAndSet lets exactly one ready callback through even if several arrive, so
                // the view is added once and onAdLoaded fires once.
                if (loaded.compareAndSet(false, true)) {
                    addAdViewToContainer();
                    // listener is inherited and may be null; every callback checks it and
                    // otherwise drops the event.
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onAdShow(JSONObject info) {
                if (listener != null) {
                    listener.onAdShown();
                }
            }

            @Override
            public void onAdClick(JSONObject info) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdClose(JSONObject info) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String reason) {
                if (listener != null) {
                    // The reason is passed through unchanged; loaded stays false, so canShowAd
                    // keeps returning false.
                    listener.onAdFailed(reason);
                }
            }
        });
    }

    private void addAdViewToContainer() {
        long startTime = System.currentTimeMillis();
        // Hiding the container before addView keeps the banner out of sight until showAd runs.
        panelState.getContainer().setVisibility(View.GONE);
        // MATCH_PARENT for both width and height makes the banner fill the container.
        panelState.getContainer().addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        // Only delegates to the parent; adView and loaded are left as they are.
        super.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    
}
