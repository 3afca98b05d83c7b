/*
 * Stand-in for the Wabo SDK (ads, sign-in, payments, attribution; not rebuilt here).
 */
package com.wabosdk.base.userpayment;

public interface UserPaymentInterface {
    void autoLoginAsync(boolean flag, SDKCallback<AutoLoginResult> callback);

    long getGameAccountId();

    String getSessionToken();

    void logout();

    void getUserInfoAsync(SDKCallback<UserInfoResult> callback);

    void bindWithTypeAsync(LOGIN_TYPE type, SDKCallback<UserInfoResult> callback);

    void startPayment(String itemId, String gameOrderId, SDKCallback<StartPaymentResult> callback);

    void consumeItem(long gameOrderId);

    void setIPurchaseItemsListener(IPurchaseItemsListener listener);

    void setGoogleListenerCallback(GoogleListenerCallback callback);

    ShopItemResult getShopItems();

    void getShopItemsAsync(SDKCallback<ShopItemResult> callback);
}
