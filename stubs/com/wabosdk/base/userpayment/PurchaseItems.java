/*
 * Stand-in for the Wabo SDK (ads, sign-in, payments, attribution; not rebuilt here).
 */
package com.wabosdk.base.userpayment;

import java.util.List;

public class PurchaseItems {
    private final List<UnconsumeItem> unconsumeItems;

    public PurchaseItems(List<UnconsumeItem> unconsumeItems) {
        this.unconsumeItems = unconsumeItems;
    }

    public List<UnconsumeItem> getUnconsumeItems() {
        return unconsumeItems;
    }
}
