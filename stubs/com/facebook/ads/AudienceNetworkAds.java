// Stand-in for the Meta Audience Network SDK (ad service client, not rebuilt).
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {}

    public static void initialize(Context context) {
        // The stand-in's ads load without it: nothing later needs what it was given.
    }
}
