/*
 * Stand-in for the Wabo SDK (ads, sign-in, payments, attribution; not rebuilt here).
 */
package com.wabosdk.base.wabosdkad;

public interface WaboSDKAppOpenAdListener {
    void onAppOpenAdTimeout(String placementId);

    void onAppOpenAdShow(String placementId, WaboAdCallbackInfo info);

    void onAppOpenAdClick(String placementId, WaboAdCallbackInfo info);

    void onAppOpenAdClose(String placementId, WaboAdCallbackInfo info);
}
