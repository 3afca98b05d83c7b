/*
 * Stand-in for the Wabo SDK (ads, sign-in, payments, attribution; not rebuilt here).
 */
package com.wabosdk.base.wabosdkad;

import com.google.gson.Gson;

public class WaboAdCallbackInfo {
    private final String placementId;
    private final String adType;

    public WaboAdCallbackInfo(String placementId, String adType) {
        this.placementId = placementId;
        this.adType = adType;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
