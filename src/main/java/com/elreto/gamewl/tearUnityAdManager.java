/*
 * Wraps the Unity Ads SDK in a lazily created singleton that serves banner and interstitial ads on
 * an Activity. The static unityGameId must be set before initializeUnityAds runs, as tearhome
 * does. showBannerAd loads the banner at once when the SDK reports ready. Otherwise it initializes
 * the SDK and loads the banner after a 6-second delay. Interstitials use the fixed placement
 * "Interstitial": loadInterstitialAd requests it, isInterstitialLoaded polls it, and
 * showInterstitial keeps one listener registered at a time.
 */
package com.elreto.gamewl;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.banners.view.BannerPosition;

class tearUnityAdManager {

    private static tearUnityAdManager instance = null;
    private static String TAG = "UnityTest";
    public static View bannerView;
    public static boolean bannerLoad=true;
    public static RelativeLayout bannerContainer;








    private boolean testMode = false;
    public static String unityGameId;
    private String BannerId="banner";
    private String InterstitialId="Interstitial";

    private tearUnityAdManager() {}


    public void initializeUnityAds(Activity context){

        UnityAds.initialize(context, unityGameId, testMode);

    }

    public static tearUnityAdManager Instance(){


        if(instance == null){
            instance = new tearUnityAdManager();
        }


        return instance;
    }


    public void showBannerAdPre(Activity context){

        Log.d(TAG, "showBannerAd: outside");
bannerContainer = context.findViewById(R.id.bannerAdContainer);
        if(bannerView==null) {
            Log.d(TAG, "showBannerAd: banner is null");
            // The position is set only on this first-load path, and both branches then load the
            // same "banner" placement.
            UnityBanners.setBannerPosition(BannerPosition.BOTTOM_CENTER);
            UnityBanners.loadBanner(context, BannerId);



        }
        else {
            Log.d(TAG, "showBannerAd: banner is not null");
            UnityBanners.loadBanner(context, BannerId);







        }




    }
    public void showBannerAd(Activity context){



        if (UnityAds.isReady()){
            Log.d(TAG, "onResume: Direct Banner loaded");
            showBannerAdPre(context);


        }
        else {
            initializeUnityAds(context);

            // A Handler built with no arguments posts to the calling thread's Looper, so
            // showBannerAd must be called from a thread that has one, such as the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                    Log.d(TAG, "run: 3000 Else handler running");
                    showBannerAdPre(context);



                }
            }, 6000);


        }


    }

    public void destroyBanner(){

        UnityBanners.destroy();
        Log.d(TAG, "onDestroy 22: ");
    }

    public void loadInterstitialAd(){
        Log.d(TAG, "loadInterstitialAd: in unity");
        UnityAds.load(InterstitialId);
    }
    private Activity mContext;
    private IUnityAdsListener mListener;
    public void showInterstitial(final Activity context, IUnityAdsListener listener){

        // The listener is added and the ad shown only when the interstitial is ready. Otherwise
        // the call does nothing and the listener is never registered.
        if (UnityAds.isReady(InterstitialId)) {

// The previous caller's listener is unregistered first, so only the latest one gets events. On the
// first call mListener is still null.
UnityAds.removeListener(mListener);
mListener = listener;
UnityAds.addListener(listener);

            UnityAds.show(context,InterstitialId);
            mContext=context;

        }


    }
    public boolean isInterstitialLoaded(){

        return UnityAds.isReady(InterstitialId);


    }


}
