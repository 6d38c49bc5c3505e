package com.yao.guang.adcore.ad.loader.config;

/** The ids of one ad platform (its app id, key and secret, and its bidding type), as the server sends them. */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;

    @Override
    public String toString() {
        return "AdSourceIDConfig{platform=" + platform + ", bidType=" + bidType + "}";
    }
}
