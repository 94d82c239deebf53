// Stand-in for the Unity Ads SDK (ad service client, not rebuilt). Placements load with no network:
// a placement is ready once it loaded after initialize ran with a game id, and showing it reports
// it started and completed. Callbacks are posted to the main looper and go to every listener added
// at the time they are delivered.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class UnityAds {
    public enum FinishState { COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<IUnityAdsListener> listeners = new LinkedHashSet<>();
    private static final Set<String> loadedPlacements = new HashSet<>();
    private static String gameId;

    private UnityAds() {}

    public static void initialize(Activity activity, String gameId, boolean testMode) {
        UnityAds.gameId = gameId;
    }

    public static boolean isReady() {
        return gameId != null && !gameId.isEmpty();
    }

    public static boolean isReady(String placementId) {
        return isReady() && loadedPlacements.contains(placementId);
    }

    public static void load(final String placementId) {
        if (!isReady()) {
            return;
        }
        loadedPlacements.add(placementId);
        MAIN.post(() -> {
            for (IUnityAdsListener listener : new LinkedHashSet<>(listeners)) {
                listener.onUnityAdsReady(placementId);
            }
        });
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    public static void show(Activity activity, final String placementId) {
        final boolean ready = isReady(placementId);
        // A placement is shown once; it has to load again before it is ready.
        loadedPlacements.remove(placementId);
        final UnityAdsError error = isReady() ? UnityAdsError.SHOW_ERROR : UnityAdsError.NOT_INITIALIZED;
        MAIN.post(() -> {
            for (IUnityAdsListener listener : new LinkedHashSet<>(listeners)) {
                if (ready) {
                    listener.onUnityAdsStart(placementId);
                    listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                } else {
                    listener.onUnityAdsError(error, "Placement " + placementId + " is not ready");
                }
            }
        });
    }
}
