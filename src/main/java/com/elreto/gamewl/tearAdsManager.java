/*
 * Chooses, per screen slot, which ad network serves the interstitial and the native ad, reading
 * network names and unit ids from the shared static lists. A screen builds one manager with itself
 * as AdsClick and calls loadInterstitialAd and loadNativeAd when it is created. It then calls
 * showInterstitialAd for the same slot when the user moves on; that method reads the field the
 * load set, so the load must come first. Click flags are kept in the instance and handed back
 * through AdsClick.moveToNext once the interstitial closes, fails or was never loaded. Native ads
 * go into the screen's nativeAdContainer, and the progress bar is then swapped for SCROLLER_ID.
 */
package com.elreto.gamewl;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdDisplayListener;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Native and interstitial ads of the chain screens for the networks "ADMOB", "FACEBOOK AUDIENCE"
 * and "STARTAPP". tearhome fills the statics; screen N passes slot N-1. Any other network name
 * shows no ad here.
 */
public class tearAdsManager {
    private static String TAG = "UnityTest";

    public static String selectedAdNetwork;
    /**
     * Parallel lists indexed by slot: entry N-1 of a network list names the network for screen N,
     * and the same index in the matching ID list gives its unit id. Every list needs an entry at
     * each slot a screen asks for, or get throws IndexOutOfBoundsException.
     */
    public static ArrayList<String> IntAdNetworksList, NatAdNetworksList, BanAdNetworksList, InterstitialIDs, NativeIDs, BannerIDs;

    /**
     * Implemented by the screen that owns the manager: moveToNext ends its interstitial step with
     * both click flags, and nativeClick is called on each native click as it happens.
     */
    public interface AdsClick {
        void moveToNext(boolean interstitialClicked, boolean nativeClicked);

        void nativeClick(boolean clicked);
    }

    private Activity activity;
    private AdsClick adsClick;
    /**
     * Both flags start false and are only ever set to true, so one click anywhere during the
     * manager's life is reported.
     */
    private boolean interstitialClicked = false;
    private boolean nativeClicked = false;
    /**
     * At most one of these three is set per load, matching the slot's interstitial network; the
     * other two stay null.
     */
    private InterstitialAd admobInterstitial;
    private com.facebook.ads.InterstitialAd facebookInterstitial;
    private StartAppAd startAppInterstitial;
    /**
     * The last view placed in the native container, kept so hideNativeAd can hide it; null until a
     * native ad loads.
     */
    private View nativeView;

    public tearAdsManager(Activity activity, AdsClick adsClick) {
        this.activity = activity;
        this.adsClick = adsClick;
    }

    public void loadInterstitialAd(int slot) {
        // The id is read before the switch, so InterstitialIDs needs an entry at this slot even
        // for "STARTAPP", which ignores it, and for "NULL", which loads nothing.
        String id = InterstitialIDs.get(slot);
        switch (IntAdNetworksList.get(slot)) {
            case "ADMOB":
                admobInterstitial = new InterstitialAd(activity);
                admobInterstitial.setAdUnitId(id);
                // The listener is attached before loadAd, so a click or close on this ad always
                // reaches the flag and moveToNext.
                admobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        interstitialClicked = true;
                    }

                    @Override
                    public void onAdClosed() {
                        moveToNext();
                    }
                });
                admobInterstitial.loadAd(new AdRequest.Builder().build());
                break;
            case "FACEBOOK AUDIENCE":
                facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, id);
                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        Log.d(TAG, "onInterstitialDisplayed: facebook");
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        moveToNext();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // A load error is only logged; showInterstitialAd later finds isAdLoaded
                        // false and moves on directly.
                        Log.d(TAG, "onError: facebook " + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.d(TAG, "onAdLoaded: facebook");
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        interstitialClicked = true;
                    }
                });
                facebookInterstitial.loadAd();
                break;
            case "STARTAPP":
                // StartApp needs no id: tearhome initialized it with start_app_id.
                startAppInterstitial = new StartAppAd(activity);
                startAppInterstitial.loadAd();
                break;
        }
    }

    /**
     * Shows the slot's interstitial; moveToNext follows once, when it closes, fails or had not
     * loaded. For "NULL" nothing happens: the screen moves on itself right after this call.
     */
    public void showInterstitialAd(int slot) {
        // Each network case returns after a successful show and leaves advancing to its close
        // callback; a "break" means the ad was not ready and control falls to the moveToNext at
        // the end. Example: "ADMOB" whose load failed gives isLoaded false, so moveToNext runs at
        // once with the current flags.
        switch (IntAdNetworksList.get(slot)) {
            case "NULL":
                return;
            case "ADMOB":
                if (admobInterstitial.isLoaded()) {
                    admobInterstitial.show();
                    return;
                }
                break;
            case "FACEBOOK AUDIENCE":
                if (facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                    return;
                }
                break;
            case "STARTAPP":
                if (startAppInterstitial.isReady()) {
                    // StartApp's display listener is passed at show time, not at load; both
                    // adHidden and adNotDisplayed advance, so a failed display still leaves the
                    // screen.
                    startAppInterstitial.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                            moveToNext();
                        }

                        @Override
                        public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                            Log.d(TAG, "adDisplayed: startapp");
                        }

                        @Override
                        public void adClicked(com.startapp.sdk.adsbase.Ad ad) {
                            interstitialClicked = true;
                        }

                        @Override
                        public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                            moveToNext();
                        }
                    });
                    return;
                }
                break;
        }
        // Reached for unloaded ads and for any network name that matches no case.
        moveToNext();
    }

    private void moveToNext() {
        // Passes the flags as they stand now, including any native click made earlier on this
        // screen.
        adsClick.moveToNext(interstitialClicked, nativeClicked);
    }

    /**
     * Loads the slot's native ad into the screen's nativeAdContainer. The content is revealed when
     * it loads or fails; a "NULL" slot is left to the screen's own timed reveal.
     */
    public void loadNativeAd(final Activity activity, int slot) {
        // NativeIDs is read before the switch, so it needs an entry at this slot even for "NULL"
        // and for networks without a native ad.
        String id = NativeIDs.get(slot);
        switch (NatAdNetworksList.get(slot)) {
            case "NULL":
                return;
            case "ADMOB":
                // AdMob delivers a UnifiedNativeAd, which is wrapped in a UnifiedNativeAdView
                // before it goes into the container.
                new AdLoader.Builder(activity, id).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        UnifiedNativeAdView adView = new UnifiedNativeAdView(activity);
                        adView.setNativeAd(unifiedNativeAd);
                        showNativeAd(activity, adView);
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.d(TAG, "onAdFailedToLoad: admob native " + errorCode);
                        // On failure the content is still revealed, with the native container left
                        // empty.
                        showContent(activity);
                    }

                    @Override
                    public void onAdClicked() {
                        nativeClicked();
                    }
                }).build().loadAd(new AdRequest.Builder().build());
                break;
            case "FACEBOOK AUDIENCE":
                final NativeAd nativeAd = new NativeAd(activity, id);
                nativeAd.setAdListener(new NativeAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.d(TAG, "onError: facebook native " + adError.getErrorMessage());
                        showContent(activity);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Facebook's render builds the whole native view from the loaded ad.
                        showNativeAd(activity, NativeAdView.render(activity, nativeAd));
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        nativeClicked();
                    }
                });
                nativeAd.loadAd();
                break;
            case "STARTAPP":
                final StartAppNativeAd startAppNativeAd = new StartAppNativeAd(activity);
                startAppNativeAd.loadAd(new NativeAdPreferences(), new AdEventListener() {
                    @Override
                    public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                        // Only the first native ad that StartApp returned is used.
                        NativeAdDetails details = startAppNativeAd.getNativeAds().get(0);
                        // The StartApp native ad is shown as a single TextView holding its title;
                        // registering that view makes the SDK report clicks on it to
                        // nativeClicked.
                        TextView title = new TextView(activity);
                        title.setText(details.getTitle());
                        details.registerViewForInteraction(title, Collections.<View>singletonList(title), new NativeAdDisplayListener() {
                            @Override
                            public void adClicked(NativeAdDetails nativeAdDetails) {
                                nativeClicked();
                            }
                        });
                        showNativeAd(activity, title);
                    }

                    @Override
                    public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                        Log.d(TAG, "onFailedToReceiveAd: startapp native");
                        showContent(activity);
                    }
                });
                break;
            default:
                // UNITYADS, MYTARGET and the unset "0" have no native ad.
                showContent(activity);
        }
    }

    private void showNativeAd(Activity activity, View view) {
        ViewGroup container = activity.findViewById(R.id.nativeAdContainer);
        // Clearing first means a later ad replaces the earlier one, so the container holds exactly
        // one child after each load.
        container.removeAllViews();
        container.addView(view);
        nativeView = view;
        showContent(activity);
    }

    private void showContent(Activity activity) {
        // Both ids are looked up in the given activity, so its layout must contain progressBar and
        // SCROLLER_ID.
        activity.findViewById(R.id.progressBar).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.SCROLLER_ID).setVisibility(View.VISIBLE);
    }

    private void nativeClicked() {
        // The flag is stored for the later moveToNext, and the screen is told right away as well.
        nativeClicked = true;
        adsClick.nativeClick(true);
    }

    public void hideNativeAd() {
        if (nativeView != null) {
            // The view is made GONE, not removed, so the container keeps its one child; before any
            // native ad loads, this does nothing.
            nativeView.setVisibility(View.GONE);
        }
    }
}
