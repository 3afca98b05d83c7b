/*
 * Stand-in for the Wabo SDK (ads, sign-in, payments, attribution; not rebuilt here).
 */
package com.wabosdk.base;

public interface WaboCallback {
    void callback(boolean success, String message);
}
