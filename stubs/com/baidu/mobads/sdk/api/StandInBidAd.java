// Stand-in for what the Baidu ad SDK's ads share (not a class of the real SDK): the ad place, the app sid, the price
// (eCPM level) and the bidding result notices (biddingSuccess / biddingFail), which it keeps in StandInAdServer.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

abstract class StandInBidAd {
    final String adPlaceId;
    String appSid;

    StandInBidAd(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public String getECPMLevel() {
        return StandInAdServer.priceOf(adPlaceId);
    }

    /** The ad won the bid at this price: the win notice. */
    public void biddingSuccess(String ecpm) {
        StandInAdServer.notice(adPlaceId, "win " + ecpm);
    }

    /** The ad lost the bid: the loss notice, with why (the winner's price and platform). */
    public void biddingFail(String reason, HashMap<String, Object> winnerInfo) {
        StandInAdServer.notice(adPlaceId, "loss " + reason + " " + winnerInfo);
    }
}
