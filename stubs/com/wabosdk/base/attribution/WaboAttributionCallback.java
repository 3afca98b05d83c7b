/*
 * Stand-in for the Wabo SDK (ads, sign-in, payments, attribution; not rebuilt here).
 */
package com.wabosdk.base.attribution;

public interface WaboAttributionCallback {
    void getAttribution(WaboAttributionInfo waboAttributionInfo);
}
