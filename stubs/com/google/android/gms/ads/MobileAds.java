// Stand-in for the Google Mobile Ads SDK before version 20 (ad service client, not rebuilt).
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context) {
        // The stand-in's ads load without it: nothing later needs what it was given.
    }
}
