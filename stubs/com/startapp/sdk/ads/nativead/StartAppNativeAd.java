// Stand-in for the StartApp SDK (ad service client, not rebuilt). A native ad loads with no network
// once StartAppSDK.init was given an app id; callbacks are posted to the main looper.
package com.startapp.sdk.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {}

    public void loadAd(NativeAdPreferences preferences, final AdEventListener listener) {
        final boolean initialized = StartAppSDK.isInitialized();
        new Handler(Looper.getMainLooper()).post(() -> {
            nativeAds.clear();
            if (initialized) nativeAds.add(new NativeAdDetails());
            if (listener == null) return;
            if (initialized) listener.onReceiveAd(this);
            else listener.onFailedToReceiveAd(this);
        });
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
