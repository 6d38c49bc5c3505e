// Stand-in for the GDT ad SDK's base of its ad objects (com.qq.e.ads.LiteAbstractAD): the price and the win/loss
// notices that bidding reads and sends.
package com.qq.e.ads;

import com.qq.e.comm.pi.IBidding;

import java.util.Map;

public abstract class LiteAbstractAD implements IBidding {
    protected final String positionId;
    protected final String token;
    protected int ecpm = -1;

    protected LiteAbstractAD(String positionId, String token) {
        this.positionId = positionId;
        this.token = token;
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
    }
}
