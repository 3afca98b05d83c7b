/*
 * Stand-in for the Wabo SDK (ads, sign-in, payments, attribution; not rebuilt here).
 */
package com.wabosdk.base.userpayment;

public interface SDKCallback<T> {
    void success(T result);

    void fail(State state);
}
