// Stand-in for the GDT ad SDK's interstitial / full-screen ad (com.qq.e.ads.interstitial2.UnifiedInterstitialAD):
// called members only. loadAD / loadFullScreenAD answer through the listener (no-fill unless a test offered a fill,
// see com.qq.e.ads.StandInAdServer); show shows a plain view over the activity; its "x" closes it.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.StandInAdServer;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean fullScreen;
    private boolean loaded;

    public UnifiedInterstitialAD(Activity activity, String positionId, UnifiedInterstitialADListener listener) {
        this(activity, positionId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String positionId, UnifiedInterstitialADListener listener,
                                 Map<String, String> extras, String token) {
        super(positionId, token);
        this.activity = activity;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        mediaListener = listener;
    }

    public void loadAD() {
        fullScreen = false;
        load();
    }

    public void loadFullScreenAD() {
        fullScreen = true;
        load();
    }

    private void load() {
        StandInAdServer.load(positionId, new StandInAdServer.Answer() {
            @Override
            public void fill(int price) {
                ecpm = price;
                loaded = true;
                listener.onADReceive();
                listener.onRenderSuccess();
                listener.onVideoCached();
            }

            @Override
            public void fail(AdError error) {
                listener.onNoAD(error);
            }
        });
    }

    public boolean isValid() {
        return loaded;
    }

    public void show() {
        show(activity);
    }

    public void show(Activity showActivity) {
        if (!loaded) {
            listener.onNoAD(new AdError(StandInAdServer.ERROR_NO_FILL, "ad not loaded"));
            return;
        }
        loaded = false;
        FrameLayout view = new FrameLayout(showActivity);
        StandInAdServer.dress(view, positionId, v -> listener.onADClicked(), v -> {
            StandInAdServer.remove(view);
            if (fullScreen && mediaListener != null) {
                mediaListener.onVideoComplete();
                mediaListener.onVideoPageClose();
            }
            listener.onADClosed();
        });
        StandInAdServer.showFullScreen(showActivity, view);
        listener.onADOpened();
        listener.onADExposure();
        if (fullScreen && mediaListener != null) {
            mediaListener.onVideoStart();
        }
    }

    public void showFullScreenAD(Activity showActivity) {
        show(showActivity);
    }

    @Override
    public void destroy() {
        loaded = false;
    }
}
