// Stand-in for the GDT ad SDK's bidding interface (com.qq.e.comm.pi.IBidding): called members only.
package com.qq.e.comm.pi;

import java.util.Map;

public interface IBidding {
    int getECPM();

    String getECPMLevel();

    Map<String, Object> getExtraInfo();

    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String adnId);
}
