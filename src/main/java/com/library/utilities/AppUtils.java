/*
 * Supplies fixed application identity and build flags, detects whether the device is a Kindle-type
 * tablet, and packs all of these into one Bundle of launch properties; initBaseAppProps is the
 * only method that combines the others.
 */
package com.library.utilities;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

public class AppUtils {
    static public String getApplicationId() {
        return "com.harborgazette.android.prod";
    }

    static public boolean isDebug() {
        return false;
    }

    /**
     * Checks the build's manufacturer and model strings first, and falls back to a class lookup
     * only when none match; a model such as "KFTRWI" matches by its "KF" prefix alone.
     */
    static public boolean isKindle() {
        if(Build.MANUFACTURER.contains("Amazon") ||
                (Build.MODEL.contains("Kindle") && Build.MODEL.contains("Fire")) ||
                Build.MODEL.startsWith("KF")) {
            return true;
        }

        // Amazon devices expose the ADM messaging class
        try {
            Class.forName("com.amazon.device.messaging.ADM");
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }

        return true;
    }

    /**
     * Returns a new Bundle on each call, so callers may merge extra keys into it without affecting
     * later calls.
     */
    static public Bundle initBaseAppProps(Context context) {
        Bundle params = new Bundle();
        params.putString("pSetup", "harborgazette_rn_3313");
        params.putString("machine", "https://gazette-app.example");
        params.putString("language", "en");
        params.putString("splashBgColor", "#FFFFFF");
        params.putString("loadingColor", "#000000");
        params.putString("androidVersionName", "");
        params.putString("appName", "Harbor Gazette");
        params.putString("appVersionName", "3.3.14");
        params.putString("appVersionCode", "2021072752");
        params.putString("amazonIapDeveloperSecret", "");
        params.putString("iosIapSharedSecret", "");
        params.putString("androidAppId", getApplicationId());
        params.putString("pushService", "firebase");
        params.putString("pushChannel", "PUSH_NOTIFICATION_TECNAVIA_CHANNEL");
        params.putString("pushChannelSilent", "PUSH_NOTIFICATION_TECNAVIA_SILENT_CHANNEL");
        params.putString("oneSignalAppId", "");
        params.putString("googleAdmobAppId ", "");
        params.putBoolean("isTecnaviaHelperApp", false);

        params.putBoolean("debugMode", isDebug());
        params.putDouble("densityDPI",  Utils.getDensityDpi(context));
        params.putBoolean("isKindle",  isKindle());

        return params;
    }
}
