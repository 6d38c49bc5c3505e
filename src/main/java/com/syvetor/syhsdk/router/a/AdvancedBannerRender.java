package com.syvetor.syhsdk.router.a;

import android.view.ViewGroup;

import unnamed.BannerImageHelper;

/** The image binder of a host-defined banner layout (BannerViewWrapper): the ad's image or media view fills the banner container. */
public class AdvancedBannerRender extends BannerImageHelper {

    public AdvancedBannerRender(ViewGroup container) {
        super(container);
    }
}
