// Stand-in for the GDT ad SDK's splash ad (com.qq.e.ads.splash.SplashAD): called members only. fetchAdOnly answers
// through the listener (no-fill unless a test offered a fill, see com.qq.e.ads.StandInAdServer); showAd adds a plain
// view to the container; its "x" dismisses it.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.StandInAdServer;
import com.qq.e.comm.util.AdError;

public class SplashAD extends LiteAbstractAD {
    private static final long LIFETIME_MS = 30 * 60 * 1000L;

    private final SplashADListener listener;
    private final int timeout;
    private boolean loaded;

    public SplashAD(Context context, String positionId, SplashADListener listener, int timeout) {
        this(context, positionId, listener, timeout, null);
    }

    public SplashAD(Context context, String positionId, SplashADListener listener, int timeout, String token) {
        super(positionId, token);
        this.listener = listener;
        this.timeout = timeout;
    }

    public void fetchAdOnly() {
        StandInAdServer.load(positionId, new StandInAdServer.Answer() {
            @Override
            public void fill(int price) {
                ecpm = price;
                loaded = true;
                listener.onADLoaded(System.currentTimeMillis() + LIFETIME_MS);
            }

            @Override
            public void fail(AdError error) {
                listener.onNoAD(error);
            }
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded || container == null) {
            listener.onNoAD(new AdError(StandInAdServer.ERROR_NO_FILL, "ad not loaded"));
            return;
        }
        loaded = false;
        FrameLayout view = new FrameLayout(container.getContext());
        StandInAdServer.dress(view, positionId, v -> listener.onADClicked(), v -> {
            StandInAdServer.remove(view);
            listener.onADDismissed();
        });
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADPresent();
        listener.onADExposure();
        listener.onADTick(timeout);
    }
}
