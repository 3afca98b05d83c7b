/*
 * Checks the JS-to-native calls of JSNativeCommon against a started activity and the Wabo SDK
 * stubs. Screen, clipboard and intent effects are read back through Robolectric's shadows, and
 * each expected JS callback is read from the engine bridge stub's log lines. The ad tests share
 * one static WaboAd stub whose setAdsAvailable switch makes every ad unready, and that instance
 * outlives each test, so adsBackOn turns ads back on. Scripts are compared as whole ordered lists,
 * so an extra, missing or reordered script fails.
 */
package org.cocos2dx.javascript.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import com.wabosdk.base.wabosdkad.WaboAdCallbackInfo;
import com.wabosdk.waboandroidsdk.WaboAd;
import com.wabosdk.waboandroidsdk.WaboAndroidSDK;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

public class JSNativeCommonTest extends BridgeTest {
    /**
     * getAdInstance always returns this same static instance, so a switch set here is seen by
     * every caller of that getter.
     */
    private final WaboAd ad = WaboAndroidSDK.getAdInstance();

    @After
    public void adsBackOn() {
        ad.setAdsAvailable(true);
    }

    @Test
    public void setScreenLightKeepsTheScreenOnOnlyForOne() {
        JSNativeCommon.setScreenLight("1");
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        JSNativeCommon.setScreenLight("0");
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void copyToClipboardPutsTheTextOnTheClipboard() {
        JSNativeCommon.copyToClipboard("room 42");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("room 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void joinQQOpensTheChatOrToastsWithoutQQ() {
        JSNativeCommon.joinQQ("12345");
        // Robolectric records the intent instead of starting anything, and getNextStartedActivity
        // removes it from the queue, which the null check below relies on.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=12345", intent.getDataString());

        // From here Robolectric refuses intents that no installed activity can handle, as on a
        // device without QQ, so joinQQ must fall back to a toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        JSNativeCommon.joinQQ("12345");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("请检查是否安装QQ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void isOpenNotificationLogsTheSwitch() {
        JSNativeCommon.isOpenNotification("on");
        // The tag carries a trailing space, and getLogsForTag matches tags exactly, so the tag
        // without the space finds nothing.
        assertEquals(List.of("on"), logs("JSNativeCommon "));
    }

    @Test
    public void javaToJsCallsReachTheBridgeAndNullScriptsDoNot() {
        JSNativeCommon.OnCommonEvent("a", "b");
        JSNativeCommon.OnInterAdLoadEvent("x", null);
        JSNativeCommon.OnRewardVideoAdLoadEvent("x", null);
        JSNativeCommon.executeJS(null);
        // Null info reaches JS as the text 'null', while executeJS drops a null script, so four
        // calls give only three scripts.
        assertEquals(List.of("AppSDKManager.Instance.OnCommonEvent('a','b')",
                "AppSDKManager.Instance.OnInterAdLoadEvent('x','null')", adEvent("x")), scripts());
    }

    @Test
    public void showVideoAdRewardsOrReportsAnError() {
        JSNativeCommon.ShowVideoAd("{}");
        // The stub fires start, reward and close at once and in that order, so all three events
        // are there without idling any looper.
        assertEquals(List.of(adEvent("onAdShow"), adEvent("onRewardVerify"), adEvent("onAdClose")), scripts());

        // Empties the captured log, so the second half sees only its own scripts.
        ShadowLog.clear();
        ad.setAdsAvailable(false);
        JSNativeCommon.ShowVideoAd("{}");
        // With no reward ready, only the error event arrives, and no show events follow it.
        assertEquals(List.of(adEvent("onVideoError")), scripts());
    }

    @Test
    public void showInterAdShowsAndClosesOrReportsAnError() {
        JSNativeCommon.ShowInterAd("not json");
        // Input that is not JSON still shows the ad; after the close, JS is also told through
        // CallBack_WaboInterAdClose.
        assertEquals(List.of(adEvent("onAdShow"), adEvent("onAdClose"),
                "NativeJavaBridge.instance.CallBack_WaboInterAdClose();"), scripts());

        ShadowLog.clear();
        ad.setAdsAvailable(false);
        JSNativeCommon.ShowInterAd("{}");
        assertEquals(List.of(adEvent("onVideoError")), scripts());
    }

    @Test
    @Config(qualifiers = "w1080dp-h2340dp-mdpi")
    public void showBannerAdPlacesTheBannerAndHideBannerAdHidesIt() {
        JSNativeCommon.ShowBannerAd("{}");
        assertTrue(ad.bannerShowing);
        // The stub stores width, height, x, y. 864 is 0.8 of the 1080 width, x 108 centres the
        // banner ((1080 - 864) / 2), and y 2240 is the 2340 height less the 100-pixel banner
        // height.
        assertArrayEquals(new float[] {864, 100, 108, 2240}, ad.bannerRect, 0.01f);
        assertEquals(List.of(adEvent("onAdShow")), scripts());

        JSNativeCommon.HideBannerAd("{}");
        assertFalse(ad.bannerShowing);
    }

    @Test
    public void showOpenAdShowsOrTimesOutAfterTenSeconds() {
        JSNativeCommon.ShowOpenAd();
        assertEquals(List.of(adEvent("onAdShow"), adEvent("onAdClose")), scripts());

        ShadowLog.clear();
        ad.setAdsAvailable(false);
        JSNativeCommon.ShowOpenAd();
        // The stub posts the timeout on the main looper with the delay ShowOpenAd passes. At 9.9 s
        // nothing has fired; the next 0.1 s reaches 10 s, and the timeout arrives as an error
        // event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9900));
        assertEquals(List.of(), scripts());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(List.of(adEvent("onVideoError")), scripts());
    }

    @Test
    public void aClickOnTheOpenAdReachesJsAsABarClick() {
        JSNativeCommon.ShowOpenAd();
        // The stub never fires a click, so the test calls the listener itself; it comes after show
        // and close, which makes it the third script.
        ad.appOpenAdListener.onAppOpenAdClick("", new WaboAdCallbackInfo("", "app_open"));
        assertEquals(adEvent("onAdVideoBarClick"), scripts().get(2));
    }
}
