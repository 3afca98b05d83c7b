/*
 * Stand-in for the Wabo SDK (ads, sign-in, payments, attribution; not rebuilt here).
 */
package com.wabosdk.base.wabosdkad;

public interface WaboSDKInterstitialAdListener {
    void onInterstitialAdShow(String placementId, WaboAdCallbackInfo info);

    void onInterstitialAdClose(String placementId, WaboAdCallbackInfo info);

    void onInterstitialAdClick(String placementId, WaboAdCallbackInfo info);
}
