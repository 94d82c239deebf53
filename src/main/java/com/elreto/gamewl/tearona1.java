/*
 * Runs the first screen of an activity chain, with every ad choice taken from index 0 of the
 * static network lists in tearAdsManager. onCreate compares those entries with "UNITYADS",
 * "MYTARGET" and "NULL" to start a native ad, an interstitial and a banner for the slot. The next
 * button shows the interstitial. The move to tearona2 then comes from one of three places: the
 * AdsClick callback moveToNext, the Unity listener's finish or error callback, or the button
 * itself when the interstitial entry is "NULL". The Unity banner is torn down in onPause and
 * requested again in onResume, and the back key returns to tearhome.
 */
package com.elreto.gamewl;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;

/**
 * Implementing tearAdsManager.AdsClick lets the adsManager built in onCreate report native clicks
 * through nativeClick and hand control back through moveToNext.
 */
public class tearona1 extends AppCompatActivity implements tearAdsManager.AdsClick {
    tearAdsManager adsManager;
    Button next;
    private MyTargetView MyadView;
    boolean  interstitialClickBack;
    tearConstants constants;
    int counter;
    private static String TAG = "UnityTest";

    private boolean interstitialClick = false;
    private boolean nativeClick = false;

    /**
     * A no-argument Handler is bound to the creating thread's looper, here the main thread. It
     * carries the delayed reveal of the content, and onDestroy clears its queue.
     */
    final android.os.Handler handler = new android.os.Handler();
    private boolean unityBannerDestroyed;

    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tearona1);


        // The manager takes this activity both as its context and as its AdsClick listener, so it
        // must exist before any of the load or show calls below.
        adsManager = new tearAdsManager(this, this);
        constants = new tearConstants(this);

        counter = constants.getCOUNTER();

        next = findViewById(R.id.button3);

        // When slot 0 has no native network, the progress bar gives way to the scroll view after a
        // fixed 3000 ms. Otherwise the reveal is left to other callbacks, such as the Unity banner
        // listener below.
        if (tearAdsManager.NatAdNetworksList.get(0).equals("NULL"))
        {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.progressBar).setVisibility(View.INVISIBLE);
                    findViewById(R.id.SCROLLER_ID).setVisibility(View.VISIBLE);
                }
            }, 3000);
        }
        adsManager.loadNativeAd(this, 0);

        // This check and the next are exact complements, so only one interstitial loader runs. For
        // example, "UNITYADS" goes to the Unity singleton, while "NULL" or any other entry goes to
        // adsManager.loadInterstitialAd(0).
        if(!tearAdsManager.IntAdNetworksList.get(0).equals("UNITYADS"))
        {
            adsManager.loadInterstitialAd(0);
        }

        if(tearAdsManager.IntAdNetworksList.get(0).equals("UNITYADS"))
        {


            tearUnityAdManager.Instance().loadInterstitialAd();
        }

        // The listener is attached right after showBannerAd. Its callbacks write the shared
        // tearUnityAdManager fields and reveal the content.
        if(tearAdsManager.BanAdNetworksList.get(0).equals("UNITYADS")) {
            tearUnityAdManager.Instance().showBannerAd(this);
            UnityBanners.setBannerListener(bannerListener);
        }

        if(tearAdsManager.BanAdNetworksList.get(0).equals("MYTARGET")) {

            final MyTargetView layout = findViewById(R.id.view_ad);
            MyadView = new MyTargetView(this);
            // BannerIDs entry 0 must parse as a decimal int, or parseInt throws
            // NumberFormatException out of onCreate.
            MyadView.init(Integer.parseInt(tearAdsManager.BannerIDs.get(0)), 0, false);
            MyadView.setListener(new MyTargetView.MyTargetViewListener() {
                @Override
                public void onLoad(MyTargetView myTargetView) {

                    Log.d(TAG, "onLoad: Mytarget");
                    // The banner joins view_ad only after a successful load, so on onNoAd the
                    // container keeps what the layout gave it.
                    layout.addView(MyadView);
                }

                @Override
                public void onNoAd(String s, MyTargetView myTargetView) {
                    Log.d(TAG, "onNoAd: Mytarget" +s);
                }

                @Override
                public void onShow(MyTargetView myTargetView) {
                    Log.d(TAG, "onShow: MyTarget");
                }

                @Override
                public void onClick(MyTargetView myTargetView) {
                    Log.d(TAG, "onClick: myTarget");
                }
            });
            MyadView.load();
        }
        // Routing follows interstitial entry 0. "UNITYADS" shows the Unity interstitial and waits
        // for unityAdsListener, and any other entry calls showInterstitialAd(0). For "NULL", that
        // call is followed at once by starting tearona2 and finishing.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tearAdsManager.IntAdNetworksList.get(0).equals("UNITYADS")) {
                    tearUnityAdManager.Instance().showInterstitial(tearona1.this, unityAdsListener);

                }
                if (!tearAdsManager.IntAdNetworksList.get(0).equals("UNITYADS")) {
                    adsManager.showInterstitialAd(0);
                }

                if(tearAdsManager.IntAdNetworksList.get(0).equals("NULL")){
                    Intent i = new Intent(tearona1.this, tearona2.class);
                    startActivity(i);
                    finish();
                }
            }
        });

    }

    public void Go1(View V)
    {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending 3000 ms reveal so it does not run against the views of this finished
        // activity.
        handler.removeCallbacksAndMessages(null);
        if(tearAdsManager.BanAdNetworksList.get(0).equals("UNITYADS")) {
            tearUnityAdManager.Instance().destroyBanner();
        }

        if(tearAdsManager.BanAdNetworksList.get(0).equals("MYTARGET")) {
            if(MyadView!=null){
                MyadView.destroy();

            }
        }

    }


    /**
     * Hands both click flags to tearona2 as extras under the tearConstants keys, where tearona2's
     * onCreate reads them with a default of false.
     */
    @Override
    public void moveToNext(boolean interstitialClicked, boolean nativeClicked) {
        Intent p = new Intent(this, tearona2.class);
        p.putExtra(tearConstants.INTERSTITIAL_CLICK, interstitialClicked);
        p.putExtra(tearConstants.NATIVE_CLICK, nativeClicked);
        startActivity(p);
        finish();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, tearhome is opened explicitly and this screen is
        // finished.
        super.onBackPressed();


        Intent i = new Intent(this,tearhome.class);
        startActivity(i);
        finish();
    }

    @Override
    public void nativeClick(boolean clicked) {
        // Stores the latest flag reported by adsManager; each report replaces the previous one.
        nativeClick = clicked;
    }

    IUnityAdsListener unityAdsListener = new IUnityAdsListener() {

        @Override
        public void onUnityAdsReady(String placementId) {
            Log.d(TAG, "onUnityAdsReady 1:");
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            Log.d(TAG, "onUnityAdsStart 1: ");
        }

        // Every finish state, completed or skipped alike, moves on to tearona2. An exception
        // thrown while starting it is logged rather than passed back into the ad callback.
        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            try {
                Intent p = new Intent(tearona1.this, tearona2.class);
                startActivity(p);
                finish();
                Log.d(TAG, "onUnityAdsFinish 1: ");
            }
            catch (Exception e)
            {
                Log.d(TAG, "onUnityAdsFinish 1: "+e.getMessage());
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            // A Unity error also moves on, so a failed ad does not hold the user on this screen.
            Log.d(TAG, "onUnityAdsError: "+message+"   "+error);
            Intent p = new Intent(tearona1.this, tearona2.class);
            startActivity(p);
            finish();
        }
    };

    /**
     * This listener writes into static tearUnityAdManager fields, so the container and view it
     * touches are held by that class, not by this activity.
     */
    IUnityBannerListener bannerListener = new IUnityBannerListener() {
        @Override
        public void onUnityBannerLoaded(String placementId, View view) {
            tearUnityAdManager.bannerLoad =true;
            Log.d(TAG, "onUnityBannerLoaded: upper "+tearUnityAdManager.bannerLoad);
            tearUnityAdManager.bannerView = view;
            // Both branches add the new view. Clearing first keeps the shared container to one
            // banner when an older one is still attached.
            if (tearUnityAdManager.bannerContainer.getChildCount()>0){
                tearUnityAdManager.bannerContainer.removeAllViews();
                tearUnityAdManager.bannerContainer.addView(tearUnityAdManager.bannerView);
            }else {
                tearUnityAdManager.bannerContainer.addView(tearUnityAdManager.bannerView);
            }
            findViewById(R.id.progressBar).setVisibility(View.INVISIBLE);
            findViewById(R.id.SCROLLER_ID).setVisibility(View.VISIBLE);
        }

        @Override
        public void onUnityBannerUnloaded(String placementId) {
            // Unload, like load and error, reveals the content, so the progress bar does not stay
            // up when no banner is showing.
            tearUnityAdManager.bannerView = null;
            Log.d(TAG, "onUnityBannerUnloaded: ");
            findViewById(R.id.progressBar).setVisibility(View.INVISIBLE);
            findViewById(R.id.SCROLLER_ID).setVisibility(View.VISIBLE);
        }

        @Override
        public void onUnityBannerShow(String placementId) {
            Log.d(TAG, "onUnityBannerShow: ");
        }

        @Override
        public void onUnityBannerClick(String placementId) {
            Log.d(TAG, "onUnityBannerClick: ");
        }

        @Override
        public void onUnityBannerHide(String placementId) {
            Log.d(TAG, "onUnityBannerHide: ");
        }

        @Override
        public void onUnityBannerError(String message) {

            Log.d(TAG, "onUnityBannerError: "+message);
            tearUnityAdManager.bannerLoad =false;
            findViewById(R.id.progressBar).setVisibility(View.INVISIBLE);
            findViewById(R.id.SCROLLER_ID).setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        if(tearAdsManager.BanAdNetworksList.get(0).equals("UNITYADS")) {
            // The flag records that this activity removed the banner, which is what lets onResume
            // restore it.
            tearUnityAdManager.Instance().destroyBanner();
            unityBannerDestroyed = true;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // A Unity banner that onPause destroyed is loaded again.
        if (unityBannerDestroyed) {
            unityBannerDestroyed = false;
            tearUnityAdManager.Instance().showBannerAd(this);
        }
        // When the interstitial is not from Unity, adsManager is asked to hide the native ad each
        // time the screen resumes.
        if(!tearAdsManager.IntAdNetworksList.get(0).equals("UNITYADS")) {
            adsManager.hideNativeAd();
        }
    }


}
