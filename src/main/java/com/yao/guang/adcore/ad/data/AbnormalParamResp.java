package com.yao.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The server's list of risky platforms: for each, which ad ids and position types are affected, the eCPM at or
 * below which cached ads are dropped, and whether bidding ads are included.
 */
@Data
public class AbnormalParamResp implements Serializable {
    private List<AbnormalParam> riskPlatforms;

    @Data
    public static class AbnormalParam implements Serializable {
        private String platform;
        private List<String> adIds;
        private List<Integer> adPosTypes;
        private double ecpm;
        private boolean includeBid;
    }
}
