/*
 * Runs one screen of a step sequence that loads ads for slot 2 of the static network lists in
 * tearAdsManager and moves on to tearona4 once the Next button's ad flow ends. onCreate compares
 * the slot 2 entries with "NULL", "UNITYADS" and "MYTARGET" to choose how native, interstitial and
 * banner ads are loaded, and it wires in the Unity listeners that are held as fields. The Unity
 * banner state lives in static fields of tearUnityAdManager, which the banner listener, onPause
 * and onResume all read and write. Back goes to tearona2, and onDestroy cancels the delayed reveal
 * that onCreate may post.
 */
package com.elreto.gamewl;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

public class tearona3 extends AppCompatActivity implements tearAdsManager.AdsClick{
    private static String TAG = "UnityTest";
    private tearAdsManager adsManager;
    private tearConstants constants;
    private int counter;
    private Button next;
    private InterstitialAd mInterstitialAd;
    private MyTargetView MyadView;
    private boolean interstitialClick =false;
    private  boolean nativeClick =false;
    private boolean interstitialClickBack;

    /**
     * This handler runs the 3000 ms fallback reveal on the main thread, and onDestroy empties its
     * queue.
     */
    final Handler handler = new Handler();
    /**
     * onPause sets this when it destroys a Unity banner, so that onResume knows to request the
     * banner again; otherwise it stays false.
     */
    private boolean unityBannerDestroyed;

    /**
     * The Next button passes these callbacks to tearUnityAdManager.showInterstitial. Both the
     * finish and the error callbacks open tearona4, so the user moves on whether the ad was
     * watched, skipped or failed.
     */
    IUnityAdsListener unityAdsListener = new IUnityAdsListener() {
        @Override
        public void onUnityAdsReady(String s) {
            Log.d(TAG, "onUnityAdsReady 3");
        }

        @Override
        public void onUnityAdsStart(String s) {
            Log.d(TAG, "onUnityAdsStart 3: ");
        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            // The navigation is wrapped so that an exception while starting tearona4 is logged
            // instead of escaping the ad callback.
            try{
                Intent i = new Intent(tearona3.this, tearona4.class);
                startActivity(i);
                finish();
                Log.d(TAG, "onUnityAdsFinish 3: ");

            }catch (Exception e){
                Log.d(TAG, "onUnityAdsFinish 3: "+e.getMessage());
            }

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            Log.d(TAG, "onUnityAdsError: "+s+"   "+unityAdsError);
            Intent i = new Intent(tearona3.this, tearona4.class);
            startActivity(i);
            finish();
        }
    };

    /**
     * onCreate registers this with UnityBanners only when slot 2's banner network is Unity. It
     * writes the shared static banner fields in tearUnityAdManager rather than any state of this
     * activity.
     */
    IUnityBannerListener bannerListener = new IUnityBannerListener() {
        @Override
        public void onUnityBannerLoaded(String s, View view) {

            tearUnityAdManager.bannerLoad = true;

            Log.d(TAG, "onUnityBannerLoaded: upper "+ tearUnityAdManager.bannerLoad);
            tearUnityAdManager.bannerView = view;

            // The container holds at most one banner: if a second load arrives while a view is
            // present, the old child is removed before the new view is added, so the views are not
            // stacked.
            if (tearUnityAdManager.bannerContainer.getChildCount() <= 0) {
                tearUnityAdManager.bannerContainer.addView(tearUnityAdManager.bannerView);
            }
            else {

                tearUnityAdManager.bannerContainer.removeAllViews();
                tearUnityAdManager.bannerContainer.addView(tearUnityAdManager.bannerView);

            }
            // Once a banner is attached, the spinner is hidden and the scroll content is shown.
            // The unload callback below reveals the content in the same way.
            findViewById(R.id.progressBar).setVisibility(View.INVISIBLE);
            findViewById(R.id.SCROLLER_ID).setVisibility(View.VISIBLE);
        }

        @Override
        public void onUnityBannerUnloaded(String s) {
            tearUnityAdManager.bannerView=null;
            Log.d(TAG, "onUnityBannerUnloaded: ");
            findViewById(R.id.progressBar).setVisibility(View.INVISIBLE);
            findViewById(R.id.SCROLLER_ID).setVisibility(View.VISIBLE);
        }

        @Override
        public void onUnityBannerShow(String s) {
            Log.d(TAG, "onUnityBannerShow: ");
        }

        @Override
        public void onUnityBannerClick(String s) {
            Log.d(TAG, "onUnityBannerClick: ");
        }

        @Override
        public void onUnityBannerHide(String s) {
            Log.d(TAG, "onUnityBannerHide: ");
        }

        @Override
        public void onUnityBannerError(String s) {
            // An error only clears the shared loaded flag. The spinner and the content visibility
            // stay as they were.
            Log.d(TAG, "onUnityBannerError: "+s);
            tearUnityAdManager.bannerLoad= false;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tearona3);
        adsManager = new tearAdsManager(this, tearona3.this);
        constants = new tearConstants(this);
        counter = constants.getCOUNTER();
        next = findViewById(R.id.button3);
        // These are the click flags that the previous screen forwarded through its moveToNext.
        // NATIVE_CLICK is read here, but its value is not stored.
        interstitialClickBack = getIntent().getBooleanExtra(tearConstants.INTERSTITIAL_CLICK, false);
        getIntent().getBooleanExtra(tearConstants.NATIVE_CLICK, false);
        // When slot 2 has no native network ("NULL"), a 3000 ms timer reveals the content instead
        // of an ad callback. loadNativeAd below is still called in every case.
        if(tearAdsManager.NatAdNetworksList.get(2).equals("NULL")){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.progressBar).setVisibility(View.INVISIBLE);
                    findViewById(R.id.SCROLLER_ID).setVisibility(View.VISIBLE);

                }
            }, 3000);
        }
        adsManager.loadNativeAd(tearona3.this, 2);

        // Only one interstitial path is prepared: "UNITYADS" uses the shared Unity manager, and
        // every other value, "NULL" included, goes through adsManager.
        if(!tearAdsManager.IntAdNetworksList.get(2).equals("UNITYADS")){
            adsManager.loadInterstitialAd(2);
        }

        if(tearAdsManager.IntAdNetworksList.get(2).equals("UNITYADS")){

            tearUnityAdManager.Instance().loadInterstitialAd();


        }

        // Unity banners are placed in the shared container through tearUnityAdManager, while a
        // MyTarget banner gets its own view that is built here.
        if(tearAdsManager.BanAdNetworksList.get(2).equals("UNITYADS")){
                tearUnityAdManager.Instance().showBannerAd(this);
                UnityBanners.setBannerListener(bannerListener);
        }
        if (tearAdsManager.BanAdNetworksList.get(2).equals("MYTARGET")) {
            final MyTargetView layout = findViewById(R.id.view_ad);
            MyadView = new MyTargetView(tearona3.this);
            // For MyTarget, slot 2 of BannerIDs must be a decimal integer string. Otherwise
            // Integer.parseInt throws NumberFormatException and onCreate fails.
            MyadView.init(Integer.parseInt(tearAdsManager.BannerIDs.get(2)), 0, false);
            MyadView.setListener(new MyTargetView.MyTargetViewListener() {
                @Override
                public void onLoad(MyTargetView myTargetView) {
                    Log.d(TAG, "onLoad: Mytarget");
                    // The view is added to R.id.view_ad only after an ad has loaded, so onNoAd
                    // leaves the layout empty.
                    layout.addView(MyadView);
                }

                @Override
                public void onNoAd(String s, MyTargetView myTargetView) {
                    Log.d(TAG, "onNoAd: Mytarget"+s);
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

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With "UNITYADS", unityAdsListener moves to tearona4 after the ad. For any other
                // value showInterstitialAd(2) is called, and with "NULL" this handler also starts
                // tearona4 itself right away.
                if (tearAdsManager.IntAdNetworksList.get(2).equals("UNITYADS")){
                    tearUnityAdManager.Instance().showInterstitial(tearona3.this,unityAdsListener);
                }
                if (!tearAdsManager.IntAdNetworksList.get(2).equals("UNITYADS")) {
                    adsManager.showInterstitialAd(2);
                }
                if(tearAdsManager.IntAdNetworksList.get(2).equals("NULL")){

                    tearona3.this.startActivity(new Intent(tearona3.this,tearona4.class));
                    finish();

                }
            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This drops the pending 3000 ms reveal so that it cannot call findViewById after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        // The cleanup follows the slot 2 banner choice made in onCreate. MyadView is checked for
        // null because it is only built on the MyTarget path.
        if(tearAdsManager.BanAdNetworksList.get(2).equals("UNITYADS")){
           tearUnityAdManager.Instance().destroyBanner();
        }
        if(tearAdsManager.BanAdNetworksList.get(2).equals("MYTARGET")){
            if(MyadView !=null)
                MyadView.destroy();
        }
    }

    /**
     * This is the AdsClick callback from tearAdsManager. It passes both click flags to tearona4 as
     * intent extras under the tearConstants keys and then finishes this screen.
     */
    @Override
    public void moveToNext(boolean interstitialClicked, boolean nativeClicked) {
        Intent i = new Intent(tearona3.this, tearona4.class);
        i.putExtra(tearConstants.INTERSTITIAL_CLICK, interstitialClicked);
        i.putExtra(tearConstants.NATIVE_CLICK, nativeClicked);
        startActivity(i);
        finish();

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back always leads explicitly to tearona2 rather than to whatever activity sits below on
        // the stack.
        Intent intent = new Intent(tearona3.this, tearona2.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The Unity banner is destroyed each time the screen leaves the foreground, and the flag
        // tells onResume to load it again.
        if (tearAdsManager.BanAdNetworksList.get(2).equals("UNITYADS")) {
            tearUnityAdManager.Instance().destroyBanner();
            unityBannerDestroyed = true;
        }
    }

    /**
     * A native click is recorded only when the interstitial network is not Unity; with Unity the
     * field keeps its false default.
     */
    @Override
    public void nativeClick(boolean clicked) {
        if (!tearAdsManager.IntAdNetworksList.get(2).equals("UNITYADS")){
            nativeClick = clicked;}
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A Unity banner that onPause destroyed is loaded again.
        if (unityBannerDestroyed) {
            unityBannerDestroyed = false;
            tearUnityAdManager.Instance().showBannerAd(this);
        }

        // This runs on every resume, the first one after onCreate included, whenever slot 2's
        // interstitial network is not Unity.
        if (!tearAdsManager.IntAdNetworksList.get(2).equals("UNITYADS")){
            adsManager.hideNativeAd();

        }


    }
}
