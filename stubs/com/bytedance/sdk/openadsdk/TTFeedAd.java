// Stand-in for the CSJ (Pangle) ad SDK's feed ad (com.bytedance.sdk.openadsdk.TTFeedAd): called members only.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
}
