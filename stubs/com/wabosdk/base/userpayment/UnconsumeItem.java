/*
 * Stand-in for the Wabo SDK (ads, sign-in, payments, attribution; not rebuilt here).
 */
package com.wabosdk.base.userpayment;

public class UnconsumeItem {
    private final long gameOrderId;
    private final String itemId;

    public UnconsumeItem(long gameOrderId, String itemId) {
        this.gameOrderId = gameOrderId;
        this.itemId = itemId;
    }

    public long getGameOrderId() {
        return gameOrderId;
    }

    public String getItemId() {
        return itemId;
    }
}
