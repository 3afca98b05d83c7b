/*
 * Stand-in for the Wabo SDK (ads, sign-in, payments, attribution; not rebuilt here).
 */
package com.wabosdk.base.userpayment;

public interface GoogleListenerCallback {
    void callbackCode(int code);
}
