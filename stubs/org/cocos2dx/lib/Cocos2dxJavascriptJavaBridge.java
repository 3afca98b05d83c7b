/*
 * Stand-in for the Cocos2d-x engine's JavaScript VM (not rebuilt here): evalString writes the
 * script to the Android log under this class's tag, so a run shows what the game's JS would receive.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    private static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.d(TAG, value);
    }
}
