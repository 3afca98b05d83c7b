/*
 * Static entry points, mostly taking string arguments, that drive Android window, clipboard and
 * intent features and an ad SDK, and send results back as JavaScript source evaluated through
 * Cocos2dxJavascriptJavaBridge. Nearly every method reads the shared _appActivity, so init must
 * run first; only setScreenLight and executeJS check it through isValid. Before showing an ad,
 * each ad method registers a listener class from WaboSdkApi, and those listeners report events
 * back through OnRewardVideoAdLoadEvent. Window flags and the clipboard are changed on the UI
 * thread; scripts always run on the GL thread.
 */
package org.cocos2dx.javascript.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import com.wabosdk.waboandroidsdk.WaboAndroidSDK;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * js交互管理类
 */

public class JSNativeCommon {

    private static String TAG = "JSNativeCommon_xgs";

    /**
     * Set once by init and shared by every method below; it supplies the UI thread, the GL thread,
     * the window and the Context for toasts and intents.
     */
    static private Cocos2dxActivity _appActivity;

    /**
     * Must be called before any other method here; a later call replaces the stored activity.
     */
    public static void init(Cocos2dxActivity activity) {

        _appActivity = activity;
        Log.e("JSNativeCommon", "初始化JSNativeCommon  ");
    }

    /**
     * Only the exact string "1" turns keep-screen-on on; any other non-null value, such as "0" or
     * "true", clears it.
     */
    static void setScreenLight(String flag) {
        Log.e("JSNativeCommon", "js 调用是否开启屏幕常亮");

        // Skips the call when init has not run or the activity has no window, so a call made too
        // early does nothing.
        if (!isValid()) {
            return;
        }
        // Window flags must be changed on the UI thread, so the change is posted there and happens
        // after this method returns.
        _appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (flag.equals("1")) {
                    _appActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 应用运行时，保持屏幕高亮，不锁屏
                } else {
                    _appActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        });
    }

    public static void isOpenNotification(String s) {
        Log.e("JSNativeCommon ", s);
    }

    //取消广告
    public static void HideBannerAd(String message) {
        Log.d(TAG, "HideBannerAd");
        WaboAndroidSDK.getAdInstance().hideBanner();
    }

    /**
     * The message argument is ignored. It hands the shared activity to WaboSdkApi.init, which
     * starts SDK setup on a background thread and returns at once.
     */
    public static void InitSDK(String message) {

        WaboSdkApi.init(_appActivity);
    }

    public static void joinQQ(String qq) {
        Log.d(TAG, "joinQQ");
        try {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
            // When no installed app handles the URL, startActivity throws, and the catch below
            // prints the stack trace and shows a short toast asking the user to check the app is
            // installed.
            startActivityTracked(_appActivity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(_appActivity, "请检查是否安装QQ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Walks the full installed-package list and returns true on the first exact package-name
     * match; it returns false when the list is null or has no match.
     */
    private static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Needs init first, because _appActivity is used without isValid. The values are pasted
     * between single quotes unescaped, so they must not contain a quote; a null value becomes the
     * JS text 'null'.
     */
    public static void OnCommonEvent(String eventName, String eventData) {

        // This runnable already runs on the GL thread, and executeJS queues a second runnable
        // there, so the script runs one GL-thread pass later.
        _appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                JSNativeCommon.executeJS("AppSDKManager.Instance.OnCommonEvent('"
                        + eventName + "','" + eventData + "')");
            }
        });
    }

    /**
     * 插屏回调
     */
    public static void OnInterAdLoadEvent(String eventName, String eventData) {

        _appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                JSNativeCommon.executeJS("AppSDKManager.Instance.OnInterAdLoadEvent('"
                        + eventName + "','" + eventData + "')");
            }
        });
    }

    /**
     * 激励回调
     */
    public static void OnRewardVideoAdLoadEvent(String eventName, String eventData) {

        // Every ad listener in WaboSdkApi reports through this method, including interstitial,
        // banner and app-open events, so the JS handler tells ad types apart only by eventName.
        // The callers pass null data, which reaches JS as the string 'null'.
        _appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                JSNativeCommon.executeJS("AppSDKManager.Instance.OnRewardVideoAdLoadEvent('"
                        + eventName + "','" + eventData + "')");
            }
        });
    }


    /**
     * Same as InitSDK but with no argument.
     */
    public static void SDKInit() {
        InitSDK("");

    }

    public static void ShowBannerAd(String message) {
        //展示广告
        Log.d(TAG, "ShowBannerAd");
        // A fresh banner listener replaces any earlier one each time this is called.
        WaboAndroidSDK.getAdInstance().setWaboSDKBannerAdListener(new WaboSdkApi.WaboSdkApiBannerListener());
        DisplayMetrics dm = new DisplayMetrics();
        _appActivity.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Hiding first lets a repeated call re-show the banner instead of stacking a second one.
        WaboAndroidSDK.getAdInstance().hideBanner();
        WaboAndroidSDK.getAdInstance().showOrReShowBanner(1);
        // The arguments are 80% of the screen width, 100, 10% of the width and the screen height
        // minus 100. On a 1080x2340 screen that is 864, 100, 108 and 2240, which leaves a 10%
        // margin on each side of an 864-pixel strip.
        WaboAndroidSDK.getAdInstance().setBannerRect(dm.widthPixels * 0.8f, 100f, dm.widthPixels * 0.1f, dm.heightPixels - 100);
    }

    public static void ShowInterAd(String message) {
        //展示广告
        System.out.println("JSNativeCommon ShowInterAd message:" + message);
        WaboAndroidSDK.getAdInstance().setWaboSDKInterstitialAdListener(new WaboSdkApi.WaboSdkApiListener());
        // When no interstitial is ready, the failure goes to JS as the same "onVideoError" event
        // that rewarded videos use.
        if (WaboAndroidSDK.getAdInstance().hasInterstitial("")) {
            WaboAndroidSDK.getAdInstance().showInterstitial("");
        } else {
            OnRewardVideoAdLoadEvent("onVideoError", null);
        }
        // message is parsed only to check that it is JSON; the object is not kept, and a parse
        // error is printed and ignored after the ad call has already happened.
        try {
            new JSONObject(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void ShowOpenAd() {
        //展示广告
        Log.d(TAG, "ShowOpenAd");
        WaboAndroidSDK.getAdInstance().setWaboSDKAppOpenAdListener(new WaboSdkApi.WaboSdkApiOpenListener());

        // The listener is set just before this call, so the timeout, show, click and close events
        // of this request reach WaboSdkApiOpenListener.
        WaboAndroidSDK.getAdInstance().showAppOpenWithTimeout(10.0f);

    }

    public static void ShowVideoAd(String message) {
        //展示广告
        WaboAndroidSDK.getAdInstance().setWaboSDKRewardedVideoListener(new WaboSdkApi.WaboSdkApiRewardListener());
        // Readiness is checked first; when no reward ad is loaded, JS gets "onVideoError" at once
        // instead of waiting for a listener callback.
        boolean isReady = WaboAndroidSDK.getAdInstance().hasReward("");
        Log.d(TAG, "ShowVideoAd" + isReady);
        if (isReady) {
            WaboAndroidSDK.getAdInstance().showReward("");
        } else {
            OnRewardVideoAdLoadEvent("onVideoError", null);
        }
    }

    public static void copyToClipboard(String text) {
        // The catch covers only posting the runnable. Errors in the clipboard work happen later on
        // the UI thread and are not caught here.
        try {
            _appActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    android.content.ClipboardManager clipboard =
                            (android.content.ClipboardManager) _appActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", text);
                    clipboard.setPrimaryClip(clip);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when init has not run or script is null. Otherwise the script is queued for the
     * GL thread, so it runs after this method returns, in the order calls were queued.
     */
    public static void executeJS(final String script) {

        if (isValid() && script != null) {
            _appActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(script);
                }
            });
        }
    }

    /**
     * 判断是否可以使用js jsb
     */
    static boolean isValid() {
        // Both checks are needed: a stored activity may have no window yet, and window-based calls
        // would then fail.
        if (_appActivity != null && _appActivity.getWindow() != null) {
            return true;
        }
        Log.e("JSNativeCommon", "错误：没有初始化：JSNativeCommon.init(Activity)");
        return false;
    }

    /**
     * Logs a fixed trace line, returns quietly on a null intent, then passes the intent to
     * BrandSafetyUtils.detectAdClick before starting the activity. Exceptions from startActivity
     * reach the caller; joinQQ catches them.
     */
    public static void startActivityTracked(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {

            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "org.coco2dx");
        activity.startActivity(intent);
    }
}
