// Stand-in for the CSJ (Pangle) ad SDK's constants (com.bytedance.sdk.openadsdk.TTAdConstant): called members only.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
