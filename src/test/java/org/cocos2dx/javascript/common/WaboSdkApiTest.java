/*
 * Drives WaboSdkApi's sign-in, binding, payment, shop and upload calls against the WaboUserPayment
 * stub. It checks the scripts that reach JS through the bridge log and the lines WaboSdkApi logs
 * under its own tag. The stub is one static instance shared by all tests, so backToAnUnpaidStore
 * restores the store switch and the shop list after each test; sign-in state is not reset between
 * tests.
 */
package org.cocos2dx.javascript.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wabosdk.base.userpayment.LOGIN_TYPE;
import com.wabosdk.waboandroidsdk.WaboAndroidSDK;
import com.wabosdk.waboandroidsdk.WaboUserPayment;

import org.junit.After;
import org.junit.Test;

import java.util.List;

public class WaboSdkApiTest extends BridgeTest {
    /**
     * The cast holds because the interface getter returns the WaboUserPayment stub, whose switches
     * and lists a test can reach.
     */
    private final WaboUserPayment sdk = (WaboUserPayment) WaboAndroidSDK.getUserPaymentInterface();

    @After
    public void backToAnUnpaidStore() {
        sdk.setStorePays(false);
        sdk.shopItems.clear();
    }

    private static boolean logged(String prefix) {
        return logs("WaboSdkApi").stream().anyMatch(m -> m.startsWith(prefix));
    }

    @Test
    public void loginSendsTheAccountToJs() {
        WaboSdkApi.Login();
        // Read after Login, so the expected JSON carries whatever id and token that sign-in got:
        // the next id from the stub's counter and a random token.
        assertEquals(List.of("NativeJavaBridge.instance.CallBack_WaboSdkLoginSuccess('{\"userId\":\""
                + sdk.getGameAccountId() + "\",\"token\":\"" + sdk.getSessionToken() + "\"}');"), scripts());
    }

    @Test
    public void userInfoAndBindNeedASignedInAccount() {
        WaboSdkApi.Login();
        WaboSdkApi.BingLoginStatus(LOGIN_TYPE.GOOGLE);
        WaboSdkApi.GetUserInfoAsync();
        assertTrue(logged("bind success:"));
        // One GOOGLE bind shows as [GOOGLE]; the stub skips a type that is already bound, so a
        // second bind would not add it again.
        assertTrue(logged("success UserInfoResult{accountId=" + sdk.getGameAccountId() + ", bound=[GOOGLE]}"));

        // Logout clears the token, and the stub's signed-in checks test that token, so both calls
        // below fail with 401.
        WaboSdkApi.Logout();
        WaboSdkApi.GetUserInfoAsync();
        WaboSdkApi.BingLoginStatus(LOGIN_TYPE.GOOGLE);
        assertTrue(logged("fail State{code=401, msg=not signed in}"));
        assertTrue(logged("bind fail 401 not signed in"));
    }

    @Test
    public void payIsOnlyLoggedWhileTheStoreDoesNotPay() {
        // The store does not pay by default, so the stub reports billing code 3 and fails the
        // payment; no success script is sent.
        WaboSdkApi.Pay("gem_100", "7001");
        assertEquals(List.of(), scripts());
        assertTrue(logged("fail to startPayment with 3 billing unavailable"));
    }

    @Test
    public void paidOrdersReachJsAndAreConsumed() {
        sdk.setStorePays(true);
        // Order ids must be numeric strings, as the stub parses them to long.
        WaboSdkApi.Pay("gem_100", "7001");
        WaboSdkApi.Pay("gem_500", "7002");
        String paid = "NativeJavaBridge.instance.CallBack_WaboPaySuccess();";
        assertEquals(List.of(paid, paid), scripts());
        // Each paid order is handed to the purchase listener and then consumed by its order id, so
        // after both orders the stub's unconsumed list is empty.
        assertEquals(List.of(), sdk.unconsumeItems);
    }

    @Test
    public void goodsInfoLogsTheShopItems() {
        sdk.shopItems.addAll(List.of("gem_100", "gem_500"));
        WaboSdkApi.GetGoodsInfo();
        WaboSdkApi.GetGoodsInfoAsync();
        assertTrue(logged("GetGoodsInfo1[gem_100, gem_500]"));
        assertTrue(logged("GetGoodsInfoAsync1[gem_100, gem_500]"));
    }

    @Test
    public void uploadIntoGameReachesTheSdk() {
        WaboSdkApi.UploadIntoGame("42", "hero", "s1", "East");
        // The SDK stub keeps the four uploaded values in static fields, read back here in the
        // order they were passed.
        assertEquals(List.of("42", "hero", "s1", "East"), List.of(WaboAndroidSDK.gameUserId,
                WaboAndroidSDK.gameUserName, WaboAndroidSDK.serverId, WaboAndroidSDK.serverName));
    }
}
