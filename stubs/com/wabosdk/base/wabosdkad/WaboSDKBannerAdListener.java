/*
 * Stand-in for the Wabo SDK (ads, sign-in, payments, attribution; not rebuilt here).
 */
package com.wabosdk.base.wabosdkad;

public interface WaboSDKBannerAdListener {
    void onAdClick(String placementId, WaboAdCallbackInfo info);

    void onAdImpress(String placementId, WaboAdCallbackInfo info);
}
