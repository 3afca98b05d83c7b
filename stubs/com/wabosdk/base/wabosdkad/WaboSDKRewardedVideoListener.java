/*
 * Stand-in for the Wabo SDK (ads, sign-in, payments, attribution; not rebuilt here).
 */
package com.wabosdk.base.wabosdkad;

public interface WaboSDKRewardedVideoListener {
    void onRewardedVideoAdPlayFail(String placementId, String errorCode, String errorMessage);

    void onRewardedVideoAdPlayStart(String placementId, WaboAdCallbackInfo info);

    void onRewardedVideoAdPlayClicked(String placementId, WaboAdCallbackInfo info);

    void onRewardedVideoAdPlayClosed(String placementId, WaboAdCallbackInfo info);

    void onReward(String placementId, WaboAdCallbackInfo info);
}
