// Stand-in for the Meta Audience Network SDK (ad service client, not rebuilt): renders a loaded
// native ad as a plain placeholder that reports its clicks.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class NativeAdView {
    private NativeAdView() {}

    public static View render(Context context, final NativeAd nativeAd) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(60, 90, 150));
        view.setTextColor(Color.WHITE);
        view.setOnClickListener(v -> nativeAd.onClicked());
        return view;
    }
}
