/*
 * Stand-in for the Wabo SDK's entry point (the SDK is not rebuilt here): hands out the ad,
 * attribution and sign-in/payment stand-ins, and keeps what uploadIntoGame was told.
 */
package com.wabosdk.waboandroidsdk;

import android.app.Activity;
import android.util.Log;

import com.wabosdk.base.WaboCallback;
import com.wabosdk.base.attribution.WaboAttributionInfo;
import com.wabosdk.base.userpayment.UserPaymentInterface;

public class WaboAndroidSDK {
    private static final String TAG = "WaboAndroidSDK";
    private static final WaboAd adInstance = new WaboAd();
    private static final WaboAttribution attrInstance = new WaboAttribution();
    private static final WaboUserPayment userPayment = new WaboUserPayment();

    public static String gameUserId;
    public static String gameUserName;
    public static String serverId;
    public static String serverName;

    public static WaboAd getAdInstance() {
        return adInstance;
    }

    public static WaboAttribution getAttrInstance() {
        return attrInstance;
    }

    public static UserPaymentInterface getUserPaymentInterface() {
        return userPayment;
    }

    public static void sdkInit(Activity activity, WaboCallback callback) {
        // No ad network brought this install, so attribution reports it as organic.
        attrInstance.report(new WaboAttributionInfo("organic"));
        callback.callback(true, "initialized for " + activity.getPackageName());
    }

    public static void uploadIntoGame(String gameUserId, String gameUserName, String serverId, String serverName) {
        WaboAndroidSDK.gameUserId = gameUserId;
        WaboAndroidSDK.gameUserName = gameUserName;
        WaboAndroidSDK.serverId = serverId;
        WaboAndroidSDK.serverName = serverName;
        Log.d(TAG, "uploadIntoGame " + gameUserId + " " + gameUserName + " " + serverId + " " + serverName);
    }
}
