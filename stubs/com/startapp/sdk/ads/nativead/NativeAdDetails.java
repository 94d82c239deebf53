// Stand-in for the StartApp SDK (ad service client, not rebuilt): one loaded native ad, shown by
// the app in its own view and reporting that view's clicks.
package com.startapp.sdk.ads.nativead;

import android.view.View;

import java.util.List;

public class NativeAdDetails {
    NativeAdDetails() {}

    public String getTitle() {
        return "Ad";
    }

    public void registerViewForInteraction(View view, List<View> clickableViews, final NativeAdDisplayListener listener) {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> listener.adClicked(this));
        }
    }
}
