/*
 * Stand-in for the Wabo SDK's attribution service (not rebuilt here): keeps the callback and
 * reports to it what sdkInit hands over.
 */
package com.wabosdk.waboandroidsdk;

import com.wabosdk.base.attribution.WaboAttributionCallback;
import com.wabosdk.base.attribution.WaboAttributionInfo;

public class WaboAttribution {
    private WaboAttributionCallback callback;

    public void setWaboAttributionCallback(WaboAttributionCallback callback) {
        this.callback = callback;
    }

    void report(WaboAttributionInfo info) {
        if (callback != null) {
            callback.getAttribution(info);
        }
    }
}
