// Stand-in for the CSJ (Pangle) ad SDK's privacy controller (com.bytedance.sdk.openadsdk.TTCustomController).
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getDevImei() {
        return null;
    }

    public boolean alist() {
        return true;
    }

    public String getDevOaid() {
        return null;
    }
}
