// Stand-in for the Meta Audience Network SDK (ad service client, not rebuilt). A placement id loads
// with no network, an empty one fails; show() reports the ad displayed and dismissed. Callbacks
// are posted to the main looper and go to the listener set when they are delivered.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean valid = placementId != null && !placementId.isEmpty();
        main.post(() -> {
            loaded = valid;
            if (listener == null) return;
            if (valid) listener.onAdLoaded(this);
            else listener.onError(this, new AdError("Invalid placement id"));
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        main.post(() -> {
            if (listener == null) return;
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        });
        return true;
    }
}
