/*
 * Runs the second screen of the chain with the same ad flow as tearona1, but driven by index 1 of
 * the tearAdsManager lists and leading to tearona3. onCreate reads the click flags that
 * tearona1.moveToNext placed in the intent. It then starts native, interstitial and banner loading
 * for slot 1 according to the entries "UNITYADS", "MYTARGET" and "NULL". The next button, the
 * Unity interstitial listener and the AdsClick callback moveToNext are the routes to tearona3, and
 * only moveToNext carries the click flags onward. Back returns to tearona1, and the Unity banner
 * is destroyed on pause and requested again on resume.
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
 * As the AdsClick listener for its own tearAdsManager, this screen receives nativeClick reports
 * and the moveToNext call that leads to tearona3.
 */
public class tearona2 extends AppCompatActivity implements tearAdsManager.AdsClick {
    private boolean interstitialClick = false;
    private boolean nativeClick = false;
    private tearAdsManager adsManager;
    private Button next;
    private MyTargetView MyadView;
    private boolean interstitialClickBack;
    private tearConstants constants;
    private int counter;
    private static String TAG = "UnityTest";

    /**
     * Tied to the main looper, this Handler holds only the delayed content reveal, and onDestroy
     * empties it.
     */
    final android.os.Handler handler = new android.os.Handler();
    private boolean unityBannerDestroyed;

    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tearona2);


        adsManager = new tearAdsManager(this, this);
        constants = new tearConstants(this);

        counter = constants.getCOUNTER();

        // These flags are present only when tearona1 left through moveToNext. When it left through
        // its button or its Unity listener, the intent has no extras and both reads yield false.
        interstitialClickBack = getIntent().getBooleanExtra(tearConstants.INTERSTITIAL_CLICK, false);

        // This local hides the nativeClick field of the same name, so the value read here never
        // reaches the field.
        boolean nativeClick = getIntent().getBooleanExtra(tearConstants.NATIVE_CLICK, false);

        next = findViewById(R.id.button3);
        // Slot 1 uses the same fallback as slot 0: with no native network, the content appears
        // after 3000 ms.
        if (tearAdsManager.NatAdNetworksList.get(1).equals("NULL"))
        {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.progressBar).setVisibility(View.INVISIBLE);
                    findViewById(R.id.SCROLLER_ID).setVisibility(View.VISIBLE);
                }
            }, 3000);
        }
        adsManager.loadNativeAd(this, 1);



        // Exactly one branch of this pair runs. "UNITYADS" loads through the Unity singleton, and
        // any other entry, including "NULL", loads through adsManager with slot 1.
        if(!tearAdsManager.IntAdNetworksList.get(1).equals("UNITYADS"))
        {
            adsManager.loadInterstitialAd(1);
        }
        if(tearAdsManager.IntAdNetworksList.get(1).equals("UNITYADS"))
        {


            tearUnityAdManager.Instance().loadInterstitialAd();
        }

        // Banner callbacks go to bannerListener, which fills the static tearUnityAdManager
        // container and lifts the progress bar.
        if(tearAdsManager.BanAdNetworksList.get(1).equals("UNITYADS")) {
            tearUnityAdManager.Instance().showBannerAd(this);
            UnityBanners.setBannerListener(bannerListener);
        }

        if(tearAdsManager.BanAdNetworksList.get(1).equals("MYTARGET")) {

            final MyTargetView layout = findViewById(R.id.view_ad);
            MyadView = new MyTargetView(this);
            // BannerIDs entry 1 must be a decimal int string; otherwise parseInt throws
            // NumberFormatException during onCreate.
            MyadView.init(Integer.parseInt(tearAdsManager.BannerIDs.get(1)), 0, false);
            MyadView.setListener(new MyTargetView.MyTargetViewListener() {
                @Override
                public void onLoad(MyTargetView myTargetView) {

                    Log.d(TAG, "onLoad: Mytarget");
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

        // With "UNITYADS", the Unity interstitial is shown and tearona3 waits for
        // unityAdsListener. Any other entry calls showInterstitialAd(1). For "NULL", tearona3 is
        // then started directly and this screen finishes.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tearAdsManager.IntAdNetworksList.get(1).equals("UNITYADS")) {
                    tearUnityAdManager.Instance().showInterstitial(tearona2.this, unityAdsListener);

                }
                if (!tearAdsManager.IntAdNetworksList.get(1).equals("UNITYADS")) {
                    adsManager.showInterstitialAd(1);
                }

                if(tearAdsManager.IntAdNetworksList.get(1).equals("NULL")){
                    Intent i = new Intent(tearona2.this, tearona3.class);
                    startActivity(i);
                    finish();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the queued reveal so it does not touch views after destruction.
        handler.removeCallbacksAndMessages(null);
        if(tearAdsManager.BanAdNetworksList.get(1).equals("UNITYADS")) {
            tearUnityAdManager.Instance().destroyBanner();
        }
        if(tearAdsManager.BanAdNetworksList.get(1).equals("MYTARGET")) {
            if(MyadView!=null){
                MyadView.destroy();

            }
        }
    }


    /**
     * Carries the click flags forward to tearona3 under the same tearConstants keys this screen
     * read in onCreate.
     */
    @Override
    public void moveToNext(boolean interstitialClicked, boolean nativeClicked) {
        Intent p = new Intent(this, tearona3.class);
        p.putExtra(tearConstants.INTERSTITIAL_CLICK, interstitialClicked);
        p.putExtra(tearConstants.NATIVE_CLICK, nativeClicked);
        startActivity(p);
        finish();
    }

    @Override
    public void onBackPressed() {
        // tearona1 finished itself on every route that led here, so back starts a fresh instance,
        // which runs its onCreate ad loading again.
        super.onBackPressed();


        Intent i = new Intent(this,tearona1.class);
        startActivity(i);
        finish();
    }

    IUnityAdsListener unityAdsListener = new IUnityAdsListener() {

        @Override
        public void onUnityAdsReady(String placementId) {
            Log.d(TAG, "onUnityAdsReady 2:");
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            Log.d(TAG, "onUnityAdsStart 2: ");
        }

        // Any finish state leads to tearona3. An exception while starting it is only logged, and
        // this screen is then left open.
        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            try {
                Intent p = new Intent(tearona2.this, tearona3.class);
                startActivity(p);
                finish();
                Log.d(TAG, "onUnityAdsFinish 2: ");
            }
            catch (Exception e)
            {
                Log.d(TAG, "onUnityAdsFinish 2: "+e.getMessage());
            }


        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            Log.d(TAG, "onUnityAdsError: "+message+"   "+error);
            Intent p = new Intent(tearona2.this, tearona3.class);
            startActivity(p);
            finish();
        }
    };

    /**
     * The container and view touched here are static fields of tearUnityAdManager, shared with the
     * listener in tearona1.
     */
    IUnityBannerListener bannerListener = new IUnityBannerListener() {
        @Override
        public void onUnityBannerLoaded(String placementId, View view) {
            tearUnityAdManager.bannerLoad =true;
            Log.d(TAG, "onUnityBannerLoaded: upper "+tearUnityAdManager.bannerLoad);
            tearUnityAdManager.bannerView = view;
            // Both branches end with one addView. The removal first ensures a banner still
            // attached from earlier is replaced, not stacked.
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
            // Unload and error also swap the progress bar for the content, so the screen is shown
            // even without a banner.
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
        // Destroying the Unity banner on pause sets the flag that onResume checks before
        // requesting a new one.
        if(tearAdsManager.BanAdNetworksList.get(1).equals("UNITYADS")) {
            tearUnityAdManager.Instance().destroyBanner();
            unityBannerDestroyed = true;
        }
    }
    @Override
    public void nativeClick(boolean clicked) {
        // Click reports are kept only when the slot 1 interstitial is not from Unity. With
        // "UNITYADS", the field keeps its previous value, false unless set before.
        if(!tearAdsManager.IntAdNetworksList.get(1).equals("UNITYADS")) {
            nativeClick = clicked;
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
        // Each resume with a non-Unity interstitial asks adsManager to hide the native ad.
        if(!tearAdsManager.IntAdNetworksList.get(1).equals("UNITYADS")) {
            adsManager.hideNativeAd();

        }
    }
}
