/*
 * Each subclass test begins with a fresh AppActivity and a finished InitSDK. It then reads results
 * from Robolectric's captured log: SDK progress under the WaboSdkApi tag, and scripts under the
 * engine bridge's tag.
 */
package org.cocos2dx.javascript.common;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Starts the app as it starts on a device, then as the game's JS does: AppActivity, then InitSDK.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BridgeTest {
    protected AppActivity activity;

    @Before
    public void startLikeTheGame() throws InterruptedException {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        JSNativeCommon.InitSDK("");
        awaitLog("WaboSdkApi", "sdk init true");
    }

    public static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** The scripts that reached the engine's JavaScript bridge, in order. */
    public static List<String> scripts() {
        return logs("Cocos2dxJavascriptJavaBridge");
    }

    /** WaboSdkApi.init works on a thread of its own; this waits for its log line. */
    public static void awaitLog(String tag, String prefix) throws InterruptedException {
        // Polls every 10 ms, at most 500 times, so it gives up after about 5 seconds and returns
        // without failing; callers must assert on the line themselves.
        for (int i = 0; i < 500 && logs(tag).stream().noneMatch(m -> m.startsWith(prefix)); i++) {
            Thread.sleep(10);
        }
    }

    static String adEvent(String name) {
        // In these expectations every ad type reports through OnRewardVideoAdLoadEvent, with the
        // text null as the second argument.
        return "AppSDKManager.Instance.OnRewardVideoAdLoadEvent('" + name + "','null')";
    }
}
