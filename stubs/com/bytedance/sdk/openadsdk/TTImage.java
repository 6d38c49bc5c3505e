// Stand-in for the CSJ (Pangle) ad SDK's ad image (com.bytedance.sdk.openadsdk.TTImage): called members only.
package com.bytedance.sdk.openadsdk;

public class TTImage {
    private final String imageUrl;

    public TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
