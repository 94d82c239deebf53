// Stand-in for the Google Mobile Ads SDK before version 20 (ad service client, not rebuilt). It
// shows the native ad as a plain placeholder that reports clicks.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class UnifiedNativeAdView extends FrameLayout {
    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(final UnifiedNativeAd ad) {
        TextView headline = new TextView(getContext());
        headline.setText(ad.getHeadline());
        headline.setGravity(Gravity.CENTER);
        headline.setBackgroundColor(Color.rgb(30, 130, 60));
        headline.setTextColor(Color.WHITE);
        removeAllViews();
        addView(headline);
        setOnClickListener(v -> ad.performClick(null));
    }
}
