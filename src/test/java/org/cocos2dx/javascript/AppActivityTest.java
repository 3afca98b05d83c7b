/*
 * Starts the app as a device does, then calls InitSDK as the game's JS does. It checks that SDK
 * init completes and logs account info, and that executeJS passes a script to the engine bridge
 * unchanged.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.javascript.common.BridgeTest;
import org.cocos2dx.javascript.common.JSNativeCommon;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startsInitsTheSdkAndReachesTheEngineBridge() throws InterruptedException {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        JSNativeCommon.InitSDK("");
        BridgeTest.awaitLog("WaboSdkApi", "sdk init true");
        assertTrue(BridgeTest.logs("WaboSdkApi").stream().anyMatch(m -> m.startsWith("getting info")));

        JSNativeCommon.executeJS("cc.log('started')");
        // The whole list is compared, so this also proves that start-up and InitSDK sent no script
        // of their own.
        assertEquals(List.of("cc.log('started')"), BridgeTest.scripts());
    }
}
