/*
 * Stand-in for the Wabo SDK (ads, sign-in, payments, attribution; not rebuilt here).
 */
package com.wabosdk.base.userpayment;

import java.util.List;

public class ShopItemResult {
    private final List<String> items;

    public ShopItemResult(List<String> items) {
        this.items = items;
    }

    public List<String> getItems() {
        return items;
    }
}
