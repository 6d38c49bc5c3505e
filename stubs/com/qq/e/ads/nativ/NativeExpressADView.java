// Stand-in for the GDT ad SDK's express ad view (com.qq.e.ads.nativ.NativeExpressADView): a plain ad view that
// reports render, exposure (when attached), clicks and its close ("x") to the express listener.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.StandInAdServer;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;

import java.util.Map;

public class NativeExpressADView extends android.widget.FrameLayout implements IBidding {
    private final String positionId;
    private final int ecpm;
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, String positionId, int ecpm, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.positionId = positionId;
        this.ecpm = ecpm;
        this.listener = listener;
        StandInAdServer.dress(this, positionId, v -> listener.onADClicked(this), v -> {
            StandInAdServer.remove(this);
            listener.onADClosed(this);
        });
    }

    public void render() {
        listener.onRenderSuccess(this);
        StandInAdServer.onShown(this, () -> listener.onADExposure(this));
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getECPM() {
                return ecpm;
            }

            @Override
            public String getECPMLevel() {
                return String.valueOf(ecpm);
            }
        };
    }

    @Override
    public int getECPM() {
        return ecpm;
    }

    @Override
    public String getECPMLevel() {
        return String.valueOf(ecpm);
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
        StandInAdServer.remove(this);
    }
}
