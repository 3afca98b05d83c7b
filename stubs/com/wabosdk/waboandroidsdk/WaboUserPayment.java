/*
 * Stand-in for the Wabo SDK's sign-in and payment services (no account server or store is
 * reached): guest accounts from its own counter, and a store that answers unpaid unless a
 * test's own call to setStorePays(true) makes it pay.
 */
package com.wabosdk.waboandroidsdk;

import com.wabosdk.base.userpayment.AutoLoginResult;
import com.wabosdk.base.userpayment.GoogleListenerCallback;
import com.wabosdk.base.userpayment.IPurchaseItemsListener;
import com.wabosdk.base.userpayment.LOGIN_TYPE;
import com.wabosdk.base.userpayment.PurchaseItems;
import com.wabosdk.base.userpayment.SDKCallback;
import com.wabosdk.base.userpayment.ShopItemResult;
import com.wabosdk.base.userpayment.StartPaymentResult;
import com.wabosdk.base.userpayment.State;
import com.wabosdk.base.userpayment.UnconsumeItem;
import com.wabosdk.base.userpayment.UserInfoResult;
import com.wabosdk.base.userpayment.UserPaymentInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class WaboUserPayment implements UserPaymentInterface {
    // Google Play Billing's response codes.
    private static final int BILLING_OK = 0;
    private static final int BILLING_UNAVAILABLE = 3;
    private static final int NOT_SIGNED_IN = 401;

    private long lastAccountId = 10000;
    private long accountId;
    private String sessionToken;
    private final List<LOGIN_TYPE> boundTypes = new ArrayList<>();
    private boolean storePays;
    public final List<UnconsumeItem> unconsumeItems = new ArrayList<>();
    public final List<String> shopItems = new ArrayList<>();
    private IPurchaseItemsListener purchaseItemsListener;
    private GoogleListenerCallback googleListenerCallback;

    public void setStorePays(boolean storePays) {
        this.storePays = storePays;
    }

    @Override
    public void autoLoginAsync(boolean flag, SDKCallback<AutoLoginResult> callback) {
        accountId = ++lastAccountId;
        sessionToken = UUID.randomUUID().toString();
        boundTypes.clear();
        callback.success(new AutoLoginResult());
    }

    @Override
    public long getGameAccountId() {
        return accountId;
    }

    @Override
    public String getSessionToken() {
        return sessionToken;
    }

    @Override
    public void logout() {
        accountId = 0;
        sessionToken = null;
        boundTypes.clear();
    }

    @Override
    public void getUserInfoAsync(SDKCallback<UserInfoResult> callback) {
        if (sessionToken == null) {
            callback.fail(new State(NOT_SIGNED_IN, "not signed in"));
        } else {
            callback.success(new UserInfoResult(accountId, new ArrayList<>(boundTypes)));
        }
    }

    @Override
    public void bindWithTypeAsync(LOGIN_TYPE type, SDKCallback<UserInfoResult> callback) {
        if (sessionToken != null && !boundTypes.contains(type)) {
            boundTypes.add(type);
        }
        getUserInfoAsync(callback);
    }

    @Override
    public void startPayment(String itemId, String gameOrderId, SDKCallback<StartPaymentResult> callback) {
        googleListenerCallback.callbackCode(storePays ? BILLING_OK : BILLING_UNAVAILABLE);
        if (!storePays) {
            callback.fail(new State(BILLING_UNAVAILABLE, "billing unavailable"));
            return;
        }
        callback.success(new StartPaymentResult());
        unconsumeItems.add(new UnconsumeItem(Long.parseLong(gameOrderId), itemId));
        purchaseItemsListener.getPurchaseItems(new PurchaseItems(new ArrayList<>(unconsumeItems)));
    }

    @Override
    public void consumeItem(long gameOrderId) {
        unconsumeItems.removeIf(item -> item.getGameOrderId() == gameOrderId);
    }

    @Override
    public void setIPurchaseItemsListener(IPurchaseItemsListener listener) {
        purchaseItemsListener = listener;
    }

    @Override
    public void setGoogleListenerCallback(GoogleListenerCallback callback) {
        googleListenerCallback = callback;
    }

    @Override
    public ShopItemResult getShopItems() {
        return new ShopItemResult(new ArrayList<>(shopItems));
    }

    @Override
    public void getShopItemsAsync(SDKCallback<ShopItemResult> callback) {
        callback.success(getShopItems());
    }
}
