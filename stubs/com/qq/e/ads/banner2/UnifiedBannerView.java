// Stand-in for the GDT ad SDK's banner view (com.qq.e.ads.banner2.UnifiedBannerView): called members only. loadAD
// answers through the listener (no-fill unless a test offered a fill, see com.qq.e.ads.StandInAdServer); once
// filled the view shows a plain banner, exposed when it is attached; its "x" closes it.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.ads.StandInAdServer;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedBannerView extends FrameLayout implements IBidding {
    private final String positionId;
    private final UnifiedBannerADListener listener;
    private int ecpm = -1;

    public UnifiedBannerView(Activity activity, String positionId, UnifiedBannerADListener listener) {
        this(activity, positionId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String positionId, UnifiedBannerADListener listener,
                             Map<String, String> extras, String token) {
        super(activity);
        this.positionId = positionId;
        this.listener = listener;
    }

    /**
     * The interval is ignored, so a filled banner never reloads by itself, unlike the GDT SDK,
     * which refreshes the banner at this interval.
     */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        StandInAdServer.load(positionId, new StandInAdServer.Answer() {
            @Override
            public void fill(int price) {
                ecpm = price;
                StandInAdServer.dress(UnifiedBannerView.this, positionId, v -> listener.onADClicked(), v -> {
                    StandInAdServer.remove(UnifiedBannerView.this);
                    listener.onADClosed();
                });
                listener.onADReceive();
                StandInAdServer.onShown(UnifiedBannerView.this, listener::onADExposure);
            }

            @Override
            public void fail(AdError error) {
                listener.onNoAD(error);
            }
        });
    }

    @Override
    public int getECPM() {
        return ecpm;
    }

    @Override
    public String getECPMLevel() {
        return ecpm < 0 ? null : String.valueOf(ecpm);
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return StandInAdServer.extraInfo(positionId);
    }

    @Override
    public void sendWinNotification(int price) {
        StandInAdServer.notice(positionId, "win " + price);
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
        StandInAdServer.notice(positionId, "loss " + price + " " + reason + " " + adnId);
    }

    public void destroy() {
        removeAllViews();
    }
}
