package com.yao.guang.adcore.ad.loader.config;

import java.io.Serializable;

/** Maps a product's own position id to the ad position id of the server's config. */
public class AdProdID2PosAdIDBean implements Serializable {
    public String productID;
    public String positionId;
}
