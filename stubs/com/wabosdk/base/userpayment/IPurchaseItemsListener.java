/*
 * Stand-in for the Wabo SDK (ads, sign-in, payments, attribution; not rebuilt here).
 */
package com.wabosdk.base.userpayment;

public interface IPurchaseItemsListener {
    void getPurchaseItems(PurchaseItems purchaseItems);

    void getOneTimeItems(OneTimeItemList oneTimeItems);

    void getSubscriptionItems(SubscriptionData subscriptionData);
}
