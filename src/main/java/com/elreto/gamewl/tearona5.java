/*
 * Shows one screen in a chain of screens, using entry 4 of each ad-network list in tearAdsManager
 * to choose its native, interstitial and banner ads. onCreate loads a native ad, loads an
 * interstitial through tearAdsManager or the Unity singleton, and shows a Unity or MyTarget
 * banner. The button then shows the interstitial, and the screen moves on to tearona6 through the
 * AdsClick callback moveToNext, through unityAdsListener, or directly for a NULL slot. The Unity
 * banner lives in static fields of tearUnityAdManager, so onPause destroys it, onResume shows it
 * again, and bannerListener swaps the new view into the shared container.
 */
package com.elreto.gamewl;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.my.target.ads.MyTargetView;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;

public class tearona5 extends AppCompatActivity implements tearAdsManager.AdsClick{

    /**
     * Created only when the banner slot is MYTARGET and stays null otherwise, which is why
     * onDestroy checks it before destroying it.
     */
    private  MyTargetView MyadView;
    private static String TAG = "UnityTest";
    private tearAdsManager adsManager;
    private tearConstants constants;
    private Button next;
    private int counter;
    private boolean interstitialClick = false;
    private boolean nativeClick = false;
    private boolean interstitialClickBack;
    /**
     * Bound to the looper of the thread that constructs the activity; onDestroy clears its pending
     * callbacks so the delayed reveal cannot touch the views of a destroyed screen.
     */
    final Handler handler = new Handler();
    /**
     * Set by onPause when it destroys the Unity banner and cleared by onResume, so the banner is
     * shown again only after a pause has actually removed it.
     */
    private boolean unityBannerDestroyed;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tearona5);
        adsManager = new tearAdsManager(this, this);
        constants = new tearConstants(this);
        counter = constants.getCOUNTER();
        next = findViewById(R.id.button3);

        // With no native network for this slot, the spinner is swapped for the content after a
        // fixed 3000 ms; for other slot values this method schedules no such reveal.
        if (tearAdsManager.NatAdNetworksList.get(4).equals("NULL")){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.progressBar).setVisibility(View.INVISIBLE);
                    findViewById(R.id.SCROLLER_ID).setVisibility(View.VISIBLE);

                }
            }, 3000);}

        // Load Native Ad...
        adsManager.loadNativeAd(tearona5.this, 4);

        // Load Interstitial Ad...
        if (!tearAdsManager.IntAdNetworksList.get(4).equals("UNITYADS"))
            adsManager.loadInterstitialAd(4);
        // Unity interstitials go through the tearUnityAdManager singleton instead, so exactly one
        // of the two loaders runs for any slot value.
        if (tearAdsManager.IntAdNetworksList.get(4).equals("UNITYADS")) {
            tearUnityAdManager.Instance().loadInterstitialAd();
        }

        // Show Unity Banner Ad...
        if (tearAdsManager.BanAdNetworksList.get(4).equals("UNITYADS")) {
            // The listener is registered right after the show call; its callbacks place the banner
            // view and reveal the content.
            tearUnityAdManager.Instance().showBannerAd(this);
            UnityBanners.setBannerListener(bannerListener);

        }

        if (tearAdsManager.BanAdNetworksList.get(4).equals("MYTARGET")){
            MyTargetView layout = findViewById(R.id.view_ad);
            MyadView = new MyTargetView(tearona5.this);
            // Integer.parseInt throws NumberFormatException if entry 4 of BannerIDs is not a
            // decimal integer, which would abort onCreate.
            MyadView.init(Integer.parseInt(tearAdsManager.BannerIDs.get(4)), 0, false);


            MyadView.setListener(new MyTargetView.MyTargetViewListener() {
                @Override
                public void onLoad(MyTargetView myTargetView) {
                    Log.d(TAG, "onLoad: Mytarget");
                    // The view joins the layout only once an ad has loaded, so onNoAd leaves the
                    // container empty.
                    layout.addView(MyadView);

                }
                @Override
                public void onNoAd(String s, MyTargetView myTargetView) {
                    Log.d(TAG, "onNoAd: Mytarget" + s);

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
        // Move to next activity...
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For Unity the click does not navigate by itself; unityAdsListener moves on when
                // the ad finishes or fails.
                if (tearAdsManager.IntAdNetworksList.get(4).equals("UNITYADS")) {
                    tearUnityAdManager.Instance().showInterstitial(tearona5.this, unityAdsListener);
                }

                if (!tearAdsManager.IntAdNetworksList.get(4).equals("UNITYADS"))
                    adsManager.showInterstitialAd(4);
                // For NULL the screen advances itself right after the call above, without the
                // click extras that moveToNext adds.
                if(tearAdsManager.IntAdNetworksList.get(4).equals("NULL")){
                    Intent intent = new Intent(tearona5.this, tearona6.class);
                    tearona5.this.startActivity(intent);
                    tearona5.this.finish();
                    return;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        // The Unity banner is destroyed here as well as in onPause, covering a destroy that
        // happens without a preceding pause.
        if (tearAdsManager.BanAdNetworksList.get(4).equals("UNITYADS")){
            tearUnityAdManager.Instance().destroyBanner();
        }
        if(tearAdsManager.BanAdNetworksList.get(4).equals("MYTARGET")){
            if(MyadView!=null)
                MyadView.destroy();
        }
    }

    /**
     * Callback from the AdsClick interface: it passes both click flags to tearona6 as extras and
     * finishes this screen.
     */
    @Override
    public void moveToNext(boolean interstitialClicked, boolean nativeClicked) {
        Intent intent = new Intent(this, tearona6.class);
        intent.putExtra(tearConstants.INTERSTITIAL_CLICK, interstitialClicked);
        intent.putExtra(tearConstants.NATIVE_CLICK, nativeClicked);
        startActivity(intent);
        finish();

    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then tearona4 is started explicitly and this
        // screen is finished.
        super.onBackPressed();
        startActivity(new Intent(tearona5.this, tearona4.class));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the Unity banner is torn down on pause; the flag tells onResume to recreate it.
        if (tearAdsManager.BanAdNetworksList.get(4).equals("UNITYADS")) {
            tearUnityAdManager.Instance().destroyBanner();
            unityBannerDestroyed = true;
        }

    }
    IUnityAdsListener unityAdsListener = new IUnityAdsListener() {
        @Override
        public void onUnityAdsReady(String s) {
            Log.d(TAG, "onUnityAdsReady 6:");

        }

        @Override
        public void onUnityAdsStart(String s) {
            Log.d(TAG, "onUnityAdsStart 6: " );

        }

        // Navigation runs for every FinishState, so a skipped ad advances just like a completed
        // one; any exception is logged instead of being thrown.
        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            try {
                Intent i = new Intent(tearona5.this, tearona6.class);
                startActivity(i);
                tearona5.this.finish();
                Log.d(TAG, "onUnityAdsFinish 6: " );
            } catch (Exception e) {
                Log.d(TAG, "onUnityAdsFinish 6: " + e.getMessage());
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            Log.d(TAG, "onUnityAdsError: "+ s + "   " + unityAdsError);
            // A failed ad still leads to tearona6, so the button press is not left without a next
            // screen.
            Intent i = new Intent(tearona5.this, tearona6.class);
            startActivity(i);
            tearona5.this.finish();

        }
    };

    /**
     * The flag is stored only when the interstitial slot is not Unity.
     */
    @Override
    public void nativeClick(boolean clicked) {
        if (!tearAdsManager.IntAdNetworksList.get(4).equals("UNITYADS"))
            nativeClick = clicked;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A Unity banner that onPause destroyed is loaded again.
        if (unityBannerDestroyed) {
            unityBannerDestroyed = false;
            tearUnityAdManager.Instance().showBannerAd(this);
        }
        // For non-Unity interstitial slots the native ad is hidden on every resume, including the
        // first one after onCreate.
        if (!tearAdsManager.IntAdNetworksList.get(4).equals("UNITYADS")) {
            adsManager.hideNativeAd();
        }

    }

    IUnityBannerListener bannerListener = new IUnityBannerListener() {
        @Override
        public void onUnityBannerLoaded(String placementId, View view) {
            // These are static fields of tearUnityAdManager, so their values are shared beyond
            // this activity.
            tearUnityAdManager.bannerLoad = true;
            Log.d(TAG, "onUnityBannerLoaded: upper " + tearUnityAdManager.bannerLoad);
            tearUnityAdManager.bannerView = view;
            // The container ends up holding only the new view: an empty container just gains it,
            // and otherwise the old children are removed first, e.g. one stale child becomes zero
            // and then one.
            if (tearUnityAdManager.bannerContainer.getChildCount()<= 0) {
                tearUnityAdManager.bannerContainer.addView(tearUnityAdManager.bannerView);
            }else{
                tearUnityAdManager.bannerContainer.removeAllViews();
                tearUnityAdManager.bannerContainer.addView(tearUnityAdManager.bannerView);
            }

            // Loaded, unloaded and error all reveal the content, so any of these three banner
            // outcomes ends the spinner.
            findViewById(R.id.progressBar).setVisibility(View.INVISIBLE);
            findViewById(R.id.SCROLLER_ID).setVisibility(View.VISIBLE); }
        @Override
        public void onUnityBannerUnloaded(String placementId) {
            tearUnityAdManager.bannerView = null;
            Log.d(TAG, "onUnityBannerUnloaded: "); // Called when the banner is destroyed
            findViewById(R.id.progressBar).setVisibility(View.INVISIBLE);
            findViewById(R.id.SCROLLER_ID).setVisibility(View.VISIBLE);}
        @Override
        public void onUnityBannerShow(String placementId) {
            Log.d(TAG, "onUnityBannerShow: "); // Called when the banner is visible
        }
        @Override
        public void onUnityBannerClick(String placementId) {
            Log.d(TAG, "onUnityBannerClick: "); // Called when the banner is clicked
        }
        @Override
        public void onUnityBannerHide(String placementId) {
            Log.d(TAG, "onUnityBannerHide: "); // Called when the banner is hidden

        }
        @Override
        public void onUnityBannerError(String message)  {
            Log.d(TAG, "onUnityBannerError: " + message);
            // The shared flag goes false so later readers see that no Unity banner is loaded.
            tearUnityAdManager.bannerLoad = false;
            findViewById(R.id.progressBar).setVisibility(View.INVISIBLE);
            findViewById(R.id.SCROLLER_ID).setVisibility(View.VISIBLE); } // Called when the banner failed to load
    };








}
