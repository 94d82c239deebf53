// Stand-in for the Meta Audience Network SDK (ad service client, not rebuilt). A placement id loads
// with no network, an empty one fails; callbacks are posted to the main looper and go to the
// listener set when they are delivered.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd implements Ad {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean valid = placementId != null && !placementId.isEmpty();
        main.post(() -> {
            if (listener == null) return;
            if (valid) listener.onAdLoaded(this);
            else listener.onError(this, new AdError("Invalid placement id"));
        });
    }

    /** NativeAdView's placeholder reports its clicks here. */
    void onClicked() {
        if (listener != null) listener.onAdClicked(this);
    }
}
