/*
 * Stand-in for the SafeDK ad-monitoring SDK's brand-safety tracker: writes what it is given to the log.
 */
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;
import android.util.Log;

public class BrandSafetyUtils {
    public static void detectAdClick(Intent intent, String packageName) {
        Log.d("SafeDK", "detectAdClick " + intent + " " + packageName);
    }
}
