/*
 * Wraps the ad and user-payment SDK for the game: init registers ad listeners and an attribution
 * logger, then starts the SDK on a background thread, and the init callback stores the payment
 * interface in userPayment. Login, payment, shop and bind calls all go through that shared
 * interface, and their outcomes reach JavaScript through JSNativeCommon.executeJS. The four nested
 * listener classes turn ad SDK events into short event names (onAdShow, onAdClose,
 * onAdVideoBarClick, onRewardVerify, onVideoError) sent through
 * JSNativeCommon.OnRewardVideoAdLoadEvent. This class keeps its own activity reference, set by
 * init.
 */
package org.cocos2dx.javascript.common;

import android.util.Log;

import com.google.gson.Gson;
import com.wabosdk.base.WaboCallback;
import com.wabosdk.base.attribution.WaboAttributionCallback;
import com.wabosdk.base.attribution.WaboAttributionInfo;
import com.wabosdk.base.userpayment.AutoLoginResult;
import com.wabosdk.base.userpayment.GoogleListenerCallback;
import com.wabosdk.base.userpayment.IPurchaseItemsListener;
import com.wabosdk.base.userpayment.LOGIN_TYPE;
import com.wabosdk.base.userpayment.OneTimeItemList;
import com.wabosdk.base.userpayment.PurchaseItems;
import com.wabosdk.base.userpayment.SDKCallback;
import com.wabosdk.base.userpayment.ShopItemResult;
import com.wabosdk.base.userpayment.StartPaymentResult;
import com.wabosdk.base.userpayment.State;
import com.wabosdk.base.userpayment.SubscriptionData;
import com.wabosdk.base.userpayment.UnconsumeItem;
import com.wabosdk.base.userpayment.UserInfoResult;
import com.wabosdk.base.userpayment.UserPaymentInterface;
import com.wabosdk.base.wabosdkad.WaboAdCallbackInfo;
import com.wabosdk.base.wabosdkad.WaboSDKAppOpenAdListener;
import com.wabosdk.base.wabosdkad.WaboSDKBannerAdListener;
import com.wabosdk.base.wabosdkad.WaboSDKInterstitialAdListener;
import com.wabosdk.base.wabosdkad.WaboSDKRewardedVideoListener;
import com.wabosdk.waboandroidsdk.WaboAndroidSDK;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class WaboSdkApi {
    private  static  String TAG = "WaboSdkApi";
    /**
     * Null until the SDK init callback runs or Login fetches it. All payment methods except Login
     * dereference it without a check.
     */
    private static UserPaymentInterface userPayment;
    /**
     * Kept separate from JSNativeCommon's activity; only init sets it, and only sdkInit reads it.
     */
    private static Cocos2dxActivity _appActivity;
    public static void init(Cocos2dxActivity appActivity){
        _appActivity = appActivity;
        // All setup runs on a new background thread, so init returns before the SDK is ready, and
        // each call starts another thread.
        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                final Gson gson = new Gson();
                // Listeners are registered before sdkInit so that no ad event fired during or soon
                // after start-up is lost. The ad methods in JSNativeCommon register fresh
                // instances again before each show.
                WaboAndroidSDK.getAdInstance().setWaboSDKRewardedVideoListener(new WaboSdkApi.WaboSdkApiRewardListener());
                WaboAndroidSDK.getAdInstance().setWaboSDKInterstitialAdListener(new WaboSdkApi.WaboSdkApiListener());
                WaboAndroidSDK.getAdInstance().setWaboSDKBannerAdListener(new WaboSdkApi.WaboSdkApiBannerListener());
                // Attribution info is only logged as JSON through Gson; nothing is sent to JS.
                WaboAndroidSDK.getAttrInstance().setWaboAttributionCallback(new WaboAttributionCallback() {
                    @Override
                    public void getAttribution(WaboAttributionInfo waboAttributionInfo) {
                        Log.d(TAG,"getting info"+gson.toJson(waboAttributionInfo));
                    }
                });
                WaboCallback waboSDKInitCallback=new WaboCallback() {
                    @Override
                    public void callback(boolean success, String message) {
                        // userPayment is set only when this callback fires, whether success is
                        // true or false. Pay, Logout, GetGoodsInfo and the other payment calls use it
                        // directly and need this to have happened first. Only Login fetches the
                        // interface itself when it is still null.
                        userPayment = WaboAndroidSDK.getUserPaymentInterface(); //初始化完成后调用
                        Log.d(TAG,"sdk init "+success+" "+message);

                    }
                };
                Log.d(TAG,"sdk init ");
                WaboAndroidSDK.sdkInit(_appActivity, waboSDKInitCallback);

            }
        });
        th.start();
    }
    /**
     * Holds the game order id of the last item consumed in SetPayCallBack; -1 means none has been
     * consumed since start-up.
     */
    private static long OrderId = -1l;
    /**
     * Registers the purchase listeners first, so the result of this payment reaches them. The
     * startPayment callbacks only log a failure; success is reported through the purchase-items
     * listener instead.
     */
    public static void Pay(String itemId,String gameOrderId){
        SetPayCallBack();

        userPayment.startPayment(itemId, gameOrderId, new SDKCallback<StartPaymentResult>() {
            @Override
            public void success(StartPaymentResult success) {

            }
            @Override
            public void fail(State fail) {
                Log.d(TAG,"fail to startPayment with "+fail.getCode()+" "+fail.getMsg());
            }
        });

    }
    /**
     * Replaces the purchase and store listeners on userPayment each time it is called, so only the
     * latest registration is active.
     */
    public static void SetPayCallBack(){
        IPurchaseItemsListener itemslistener = new IPurchaseItemsListener() { //支付回调入口
            @Override
            public void getPurchaseItems(PurchaseItems purchaseItems) { //购买的商品
                // JS is told of success before any item is consumed, and once per callback, not
                // once per item.
                JSNativeCommon.executeJS("NativeJavaBridge.instance.CallBack_WaboPaySuccess();");
                Log.d(TAG,"find UnconsumeItem "+purchaseItems.getUnconsumeItems().size() + " item");
                // Each unconsumed item is consumed by its game order id, so a purchase reported
                // again in a later callback is not delivered twice. For two items, OrderId ends as
                // the second one's id.
                for (UnconsumeItem item :purchaseItems.getUnconsumeItems()) {
                        Log.d(TAG,"find UnconsumeItem "+item.getGameOrderId()+" "+item.getItemId()+" and consumeIt");
                        OrderId = item.getGameOrderId();
                        userPayment.consumeItem(item.getGameOrderId());
                }
            }
            @Override
            public void getOneTimeItems(OneTimeItemList oneTimeItems) {
                JSNativeCommon.executeJS("NativeJavaBridge.instance.CallBack_WaboPaySuccess();");
                Log.d(TAG,"find OneTimeItemList "+oneTimeItems);
            }
            @Override
            public void getSubscriptionItems(SubscriptionData subscriptionData) {
                Log.d(TAG,"find subscription "+subscriptionData);
            }
        };
        userPayment.setIPurchaseItemsListener(itemslistener);
        userPayment.setGoogleListenerCallback(new GoogleListenerCallback() {
            @Override
            public void callbackCode(int code) {
                Log.d(TAG,"get google callback "+code);
            }
        });
    }
    public static void UploadIntoGame(String gameUserId,String gameUserName,String serverId,String serverName){
        Log.d(TAG,"UploadIntoGame");
        WaboAndroidSDK.uploadIntoGame(gameUserId,gameUserName,serverId,serverName);
    }
    /**
     * Synchronous fetch; it uses getItems() without a null check, so it needs a result from the
     * SDK with items present.
     */
    public static void GetGoodsInfo(){
        ShopItemResult fetchShopResult = userPayment.getShopItems(); //获取商品列表




        Log.d(TAG,"GetGoodsInfo1"+fetchShopResult.getItems().toString());
        Log.d(TAG,"GetGoodsInfo2"+fetchShopResult.getItems());
    }
    public static void GetUserInfoAsync(){
        userPayment.getUserInfoAsync(new SDKCallback<UserInfoResult>() { //获取用户信息异步
            @Override
            public void success(UserInfoResult success) {
                Log.d(TAG,"success "+success);

            }
            @Override
            public void fail(State fail) {
                Log.d(TAG,"fail "+fail);
            }
        });
    }
    /**
     * Async form of GetGoodsInfo; the items are logged in the callback and are not passed to JS.
     */
    public static void GetGoodsInfoAsync(){
        userPayment.getShopItemsAsync(new SDKCallback<ShopItemResult>() { //异步获取商品详情
            @Override
            public void success(ShopItemResult success) {
                Log.d(TAG,"GetGoodsInfoAsync1"+success.getItems().toString());
                Log.d(TAG,"GetGoodsInfoAsync2"+success.getItems());
            }
            @Override
            public void fail(State fail) {
                Log.d(TAG,"GetGoodsInfoAsync fail "+fail.getCode()+" "+fail.getMsg());
            }
        });
    }
    /**
     * Called from the Login success callback; it reads the account id and session token from
     * userPayment. For id 42 and token "abc", JS receives
     * CallBack_WaboSdkLoginSuccess('{"userId":"42","token":"abc"}').
     */
    private static void LoginSuccess(){
        long userId = userPayment.getGameAccountId();
        String token = userPayment.getSessionToken();
        JSONObject jobj = new JSONObject();
        try {
            // The id is sent as a string, not a number.
            jobj.put("userId", Long.toString(userId));
            jobj.put("token", token);
            // The JSON is placed between single quotes, so a token holding a single quote would
            // break the script.
            JSNativeCommon.executeJS("NativeJavaBridge.instance.CallBack_WaboSdkLoginSuccess('"+jobj.toString()+"');");
            Log.d(TAG,"LoginSuccess "+jobj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static void Logout(){
        userPayment.logout();
    }
    /**
     * The only payment method that loads userPayment itself, so it may be called before the init
     * callback has fired. A failed auto-login is only logged; JS gets nothing.
     */
    public static void Login(){
        Log.d(TAG,"Login");
        if(userPayment==null){
            userPayment = WaboAndroidSDK.getUserPaymentInterface();
        }
        Log.d(TAG,"up=======》"+WaboAndroidSDK.getUserPaymentInterface());
        userPayment.autoLoginAsync(false, new SDKCallback<AutoLoginResult>() {
            @Override
            public void success(AutoLoginResult success) {
                Log.d(TAG,"autoLoginAsync success");
                LoginSuccess();
            }
            @Override
            public void fail(State fail) {
                Log.d(TAG,"autoLogin fail "+fail.toString());
            }
        });

    }
    /**
     * Binds the current account to the given login type; the outcome is only logged.
     */
    public static void BingLoginStatus(LOGIN_TYPE type){
        userPayment.bindWithTypeAsync(type, new SDKCallback<UserInfoResult>() {
            @Override
            public void success(UserInfoResult success) {
                Log.d(TAG,"bind success:");
            }
            @Override
            public void fail(State fail) {
                Log.d(TAG,"bind fail "+fail.getCode()+" "+fail.getMsg());
            }
        });
    }

    public static void ConsumeItem(){
    }


    /**
     * 激励视频广告回调监听
     */
    public static class WaboSdkApiRewardListener implements WaboSDKRewardedVideoListener {

        /**
         * A play failure reaches JS as "onVideoError", the same event ShowVideoAd sends when no ad
         * is ready.
         */
        @Override
        public void onRewardedVideoAdPlayFail(String placementId, String errorCode, String errorMessage) {
            JSNativeCommon.OnRewardVideoAdLoadEvent("onVideoError", null);
            Log.d(TAG, "onRewardedVideoAdPlayFail "+errorMessage);
        }

        @Override
        public void onRewardedVideoAdPlayStart(String placementId, WaboAdCallbackInfo adWaboCallbackInfo) {
            JSNativeCommon.OnRewardVideoAdLoadEvent("onAdShow", null);
            Log.d(TAG, "onRewardedVideoAdPlayStart "+adWaboCallbackInfo.toJson());
        }

        @Override
        public void onRewardedVideoAdPlayClicked(String placementId, WaboAdCallbackInfo adWaboCallbackInfo) {
            JSNativeCommon.OnRewardVideoAdLoadEvent("onAdVideoBarClick", null);
            Log.d(TAG, "onRewardedVideoAdPlayClicked "+adWaboCallbackInfo.toJson());
        }

        @Override
        public void onRewardedVideoAdPlayClosed(String placementId, WaboAdCallbackInfo adWaboCallbackInfo) {
            JSNativeCommon.OnRewardVideoAdLoadEvent("onAdClose", null);
            Log.d(TAG, "onRewardedVideoAdPlayClosed "+adWaboCallbackInfo.toJson());
        }

        @Override
        public void onReward(String placementId, WaboAdCallbackInfo adWaboCallbackInfo) {
            JSNativeCommon.OnRewardVideoAdLoadEvent("onRewardVerify", null);
            Log.d(TAG, "onRewarded "+adWaboCallbackInfo.toJson());
        }
    }

    /**
     * 插屏广告回调
     */
    public static class WaboSdkApiListener implements WaboSDKInterstitialAdListener {
        final Gson gson = new Gson();
        /**
         * 插屏广告展示回调
         */
        @Override
        public void onInterstitialAdShow(String placementId, WaboAdCallbackInfo adWaboCallbackInfo) {
            JSNativeCommon.OnRewardVideoAdLoadEvent("onAdShow", null);
            Log.d(TAG, "onInterstitialAdShow "+adWaboCallbackInfo.toJson());
        }

        /**
         * 插屏广告关闭回调
         */
        @Override
        public void onInterstitialAdClose(String placementId, WaboAdCallbackInfo adWaboCallbackInfo) {
            // Two signals go to JS on close: the shared "onAdClose" event first, then the
            // interstitial-only CallBack_WaboInterAdClose.
            JSNativeCommon.OnRewardVideoAdLoadEvent("onAdClose", null);
            JSNativeCommon.executeJS("NativeJavaBridge.instance.CallBack_WaboInterAdClose();");
            Log.d(TAG, "onInterstitialAdClose "+adWaboCallbackInfo.toJson());
        }

        /**
         * 插屏广告点击回调
         */
        @Override
        public void onInterstitialAdClick(String placementId, WaboAdCallbackInfo adWaboCallbackInfo) {
            JSNativeCommon.OnRewardVideoAdLoadEvent("onAdVideoBarClick", null);
            Log.d(TAG, "onInterstitialAdClick "+adWaboCallbackInfo.toJson());
        }
    }

    /**
     * Banner events reuse the rewarded-video event names; a banner impression sends "onAdShow",
     * the same as a video starting.
     */
    public static class WaboSdkApiBannerListener implements WaboSDKBannerAdListener {

        final Gson gson = new Gson();

        @Override
        public void onAdClick(String placementId, WaboAdCallbackInfo adWaboCallbackInfo) {
            JSNativeCommon.OnRewardVideoAdLoadEvent("onAdVideoBarClick", null);
            Log.d(TAG, "onAdClick "+adWaboCallbackInfo.toJson());
        }

        @Override
        public void onAdImpress(String placementId, WaboAdCallbackInfo adWaboCallbackInfo) {
            JSNativeCommon.OnRewardVideoAdLoadEvent("onAdShow", null);
            Log.d(TAG, "onAdImpress "+adWaboCallbackInfo.toJson());
        }
    }

    /**
     * Used by ShowOpenAd. A timeout sends "onVideoError", so JS cannot tell it apart from a failed
     * video by event name alone.
     */
    public static class WaboSdkApiOpenListener implements WaboSDKAppOpenAdListener{

        @Override
        public void onAppOpenAdTimeout(String placementId) {
            JSNativeCommon.OnRewardVideoAdLoadEvent("onVideoError", null);
            Log.d(TAG, "onAppOpenAdTimeout "+placementId);
        }

        @Override
        public void onAppOpenAdShow(String placementId, WaboAdCallbackInfo waboAdCallbackInfo) {
            JSNativeCommon.OnRewardVideoAdLoadEvent("onAdShow", null);
            Log.d(TAG, "onAppOpenAdShow "+waboAdCallbackInfo.toJson());
        }

        @Override
        public void onAppOpenAdClick(String placementId, WaboAdCallbackInfo waboAdCallbackInfo) {
            JSNativeCommon.OnRewardVideoAdLoadEvent("onAdVideoBarClick", null);
            Log.d(TAG, "onAdVideoBarClick "+waboAdCallbackInfo.toJson());
        }

        @Override
        public void onAppOpenAdClose(String placementId, WaboAdCallbackInfo waboAdCallbackInfo) {
            JSNativeCommon.OnRewardVideoAdLoadEvent("onAdClose", null);
            Log.d(TAG, "onAppOpenAdClose "+waboAdCallbackInfo.toJson());
        }
    }
}
