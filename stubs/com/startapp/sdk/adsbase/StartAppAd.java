// Stand-in for the StartApp SDK (ad service client, not rebuilt). An interstitial loads with no
// network once StartAppSDK.init was given an app id; showAd reports it displayed and hidden, or not
// displayed when it had not loaded. Callbacks are posted to the main looper.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppAd extends Ad {
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    public StartAppAd(Context context) {}

    public static void disableSplash() {
        // The stand-in shows no splash screen: there is nothing to turn off.
    }

    public void loadAd() {
        final boolean initialized = StartAppSDK.isInitialized();
        main.post(() -> ready = initialized);
    }

    public boolean isReady() {
        return ready;
    }

    public boolean showAd(final AdDisplayListener listener) {
        final boolean shown = ready;
        ready = false;
        main.post(() -> {
            if (listener == null) return;
            if (shown) {
                listener.adDisplayed(this);
                listener.adHidden(this);
            } else {
                listener.adNotDisplayed(this);
            }
        });
        return shown;
    }
}
