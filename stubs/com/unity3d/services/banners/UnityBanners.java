// Stand-in for the Unity Ads SDK (ad service client, not rebuilt). A banner loads once Unity Ads
// is initialized and is a plain placeholder view that the app places itself; callbacks are posted
// to the main looper and go to the listener that is set when they are delivered.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.view.BannerPosition;

public final class UnityBanners {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static IUnityBannerListener listener;
    private static String loadedPlacement;

    private UnityBanners() {}

    public static void setBannerPosition(BannerPosition bannerPosition) {
        // The placeholder banner goes where the app's container puts it.
    }

    public static void setBannerListener(IUnityBannerListener bannerListener) {
        listener = bannerListener;
    }

    public static void loadBanner(Activity activity, final String placementId) {
        if (!UnityAds.isReady()) {
            MAIN.post(() -> {
                if (listener != null) listener.onUnityBannerError("Unity Ads is not initialized");
            });
            return;
        }
        final TextView banner = new TextView(activity);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(Color.rgb(0, 90, 160));
        banner.setTextColor(Color.WHITE);
        banner.setOnClickListener(v -> {
            if (listener != null) listener.onUnityBannerClick(placementId);
        });
        loadedPlacement = placementId;
        MAIN.post(() -> {
            if (listener != null) listener.onUnityBannerLoaded(placementId, banner);
        });
    }

    public static void destroy() {
        final String placementId = loadedPlacement;
        if (placementId != null) {
            loadedPlacement = null;
            MAIN.post(() -> {
                if (listener != null) listener.onUnityBannerUnloaded(placementId);
            });
        }
    }
}
