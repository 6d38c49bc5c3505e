package cn.zenbedex.mobrisk;

/**
 * Stand-in for the risk SDK's callback that receives the device token (the SDK is not served by any registry).
 */
public interface TDRiskCallback {
    void onEvent(String blackBox);
}
