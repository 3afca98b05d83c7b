/*
 * Stand-in for the Wabo SDK (ads, sign-in, payments, attribution; not rebuilt here).
 */
package com.wabosdk.base.attribution;

public class WaboAttributionInfo {
    private final String network;

    public WaboAttributionInfo(String network) {
        this.network = network;
    }
}
