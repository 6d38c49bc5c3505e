// Stand-in for the CSJ (Pangle) ad SDK's ad manager (com.bytedance.sdk.openadsdk.TTAdManager): called members only.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);

    String getBiddingToken(AdSlot adSlot, boolean express, int adType);
}
