// Stand-in for the StartApp SDK (ad service client, not rebuilt). It keeps the app id that its
// ads need before they load.
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppSDK {
    static String appId;

    private StartAppSDK() {}

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        StartAppSDK.appId = appId;
    }

    /** True once init was given an app id; ads fail to load before that. */
    public static boolean isInitialized() {
        return appId != null && !appId.isEmpty();
    }
}
