/*
 * The start screen turns saved ad settings into the shared static state of tearAdsManager and
 * starts the ad SDKs that state names. onCreate first loads every setting from the default
 * SharedPreferences. It then builds a seven-entry network list for each of the interstitial,
 * native and banner formats, and starts the SDKs those lists need. Finally it copies seven
 * placement IDs per format into matching lists in the same 1-to-7 order. nextOnclick then opens
 * tearona1 and closes this screen. Any exception during setup is printed and swallowed, and static
 * lists not yet reassigned keep their earlier values.
 */
package com.elreto.gamewl;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class tearhome extends AppCompatActivity {
    private static String TAG = "UnityTest";

    private Button button2;
    private ProgressBar progressBar;
    /**
     * readAdSettings fills all of these. The Activead values are network names compared against
     * strings such as ADMOB and UNITYADS. The others hold placement IDs, the Unity game ID or the
     * CPO settings.
     */
    public String CPOTRIGGER, CPOURL, UnityGmId, Banner1, Banner2, Banner3, Banner4, Banner5, Banner6, Banner7, Interstil1, Interstil2, Interstil3, Interstil4, Interstil5, Interstil6, Interstil7, NAtive1, NAtive2, NAtive3, NAtive4, NAtive5, NAtive6, NAtive7, ActiveadBanner1, ActiveadBanner2, ActiveadBanner3, ActiveadBanner4, ActiveadBanner5, ActiveadBanner6, ActiveadBanner7, ActiveadNative1, ActiveadNative2, ActiveadNative3, ActiveadNative4, ActiveadNative5, ActiveadNative6, ActiveadNative7, ActiveadInterstil1, ActiveadInterstil2, ActiveadInterstil3, ActiveadInterstil4, ActiveadInterstil5, ActiveadInterstil6, ActiveadInterstil7, Activead;
    /**
     * These are static so other classes can read the CPO pair without a reference to this
     * activity.
     */
    public static String CPO, URL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tearhome);
        button2 = findViewById(R.id.button2);
        progressBar = findViewById(R.id.progressBar);
        // This must run first, because every setting field used below is null until readAdSettings
        // fills it.
        readAdSettings();
        try {
            // Upper-casing makes the stored name case-insensitive, so the default "startapp"
            // becomes "STARTAPP".
            tearAdsManager.selectedAdNetwork = Activead.toUpperCase();
            // MIX mode takes a network for each slot from the ActiveadInterstil, ActiveadNative
            // and ActiveadBanner settings. Any other value puts one network in every slot.
            if (tearAdsManager.selectedAdNetwork.equals("MIX")) {
                tearAdsManager.IntAdNetworksList = new ArrayList<>();
                tearAdsManager.NatAdNetworksList = new ArrayList<>();
                tearAdsManager.BanAdNetworksList = new ArrayList<>();
                // A slot still at its default "0" adds the entry "0", which matches no network
                // name below.
                tearAdsManager.IntAdNetworksList.add(ActiveadInterstil1.toUpperCase());
                tearAdsManager.IntAdNetworksList.add(ActiveadInterstil2.toUpperCase());
                tearAdsManager.IntAdNetworksList.add(ActiveadInterstil3.toUpperCase());
                tearAdsManager.IntAdNetworksList.add(ActiveadInterstil4.toUpperCase());
                tearAdsManager.IntAdNetworksList.add(ActiveadInterstil5.toUpperCase());
                tearAdsManager.IntAdNetworksList.add(ActiveadInterstil6.toUpperCase());
                tearAdsManager.IntAdNetworksList.add(ActiveadInterstil7.toUpperCase());

                tearAdsManager.NatAdNetworksList.add(ActiveadNative1.toUpperCase());
                tearAdsManager.NatAdNetworksList.add(ActiveadNative2.toUpperCase());
                tearAdsManager.NatAdNetworksList.add(ActiveadNative3.toUpperCase());
                tearAdsManager.NatAdNetworksList.add(ActiveadNative4.toUpperCase());
                tearAdsManager.NatAdNetworksList.add(ActiveadNative5.toUpperCase());
                tearAdsManager.NatAdNetworksList.add(ActiveadNative6.toUpperCase());
                tearAdsManager.NatAdNetworksList.add(ActiveadNative7.toUpperCase());

                tearAdsManager.BanAdNetworksList.add(ActiveadBanner1.toUpperCase());
                tearAdsManager.BanAdNetworksList.add(ActiveadBanner2.toUpperCase());
                tearAdsManager.BanAdNetworksList.add(ActiveadBanner3.toUpperCase());
                tearAdsManager.BanAdNetworksList.add(ActiveadBanner4.toUpperCase());
                tearAdsManager.BanAdNetworksList.add(ActiveadBanner5.toUpperCase());
                tearAdsManager.BanAdNetworksList.add(ActiveadBanner6.toUpperCase());
                tearAdsManager.BanAdNetworksList.add(ActiveadBanner7.toUpperCase());
            } else {
                // Outside MIX mode every slot names the one selected network.
                tearAdsManager.IntAdNetworksList = new ArrayList<>(Collections.nCopies(7, tearAdsManager.selectedAdNetwork));
                // nCopies returns an immutable list, so it is wrapped in an ArrayList. For
                // example, "ADMOB" gives seven "ADMOB" entries per format.
                tearAdsManager.NatAdNetworksList = new ArrayList<>(Collections.nCopies(7, tearAdsManager.selectedAdNetwork));
                tearAdsManager.BanAdNetworksList = new ArrayList<>(Collections.nCopies(7, tearAdsManager.selectedAdNetwork));
            }
            // These are published in every mode, and they are "x" when nothing was stored.
            CPO = CPOTRIGGER;
            URL = CPOURL;

            // Only MIX mode starts SDKs from the per-slot lists. The set removes duplicates, so
            // each SDK starts at most once: slots ADMOB, ADMOB, UNITYADS across the formats yield
            // the set {ADMOB, UNITYADS}.
            if(tearAdsManager.selectedAdNetwork.equals("MIX")) {
                Set<String> s = new HashSet<>();
                s.addAll(tearAdsManager.IntAdNetworksList);
                s.addAll(tearAdsManager.NatAdNetworksList);
                s.addAll(tearAdsManager.BanAdNetworksList);
                for (String AdNetwork : s) {
                    if (AdNetwork.toUpperCase().equals("ADMOB")) {
                        MobileAds.initialize(this);
                    }
                    // Names must match exactly after upper-casing, including the space in
                    // "FACEBOOK AUDIENCE".
                    if (AdNetwork.toUpperCase().equals("FACEBOOK AUDIENCE")) {
                        AudienceNetworkAds.initialize(this);
                    }
                    if (AdNetwork.toUpperCase().equals("UNITYADS")) {
                        // The game ID must be assigned before initializeUnityAds, which reads the
                        // static unityGameId.
                        tearUnityAdManager.unityGameId = UnityGmId;
                        tearUnityAdManager.Instance().initializeUnityAds(this);
                    }
                    // A slot stored as "null" in any letter case also starts StartApp.
                    if (AdNetwork.toUpperCase().equals("STARTAPP")||AdNetwork.toUpperCase().equals("NULL")) {
                        StartAppSDK.init(this, getString(R.string.start_app_id), false);
                        StartAppAd.disableSplash();
                    }

                }
            }
            // Outside MIX, only a StartApp selection starts an SDK in this method. A single ADMOB,
            // FACEBOOK AUDIENCE or UNITYADS selection starts none here.
            if (tearAdsManager.selectedAdNetwork.equals("STARTAPP")) {
                StartAppSDK.init(this, getString(R.string.start_app_id), false);
                StartAppAd.disableSplash();
            }



            {
                // Placement IDs are loaded in every mode, seven per format in slot order. They
                // replace any lists from an earlier onCreate.
                tearAdsManager.InterstitialIDs = new ArrayList<>();
                tearAdsManager.NativeIDs = new ArrayList<>();
                tearAdsManager.BannerIDs = new ArrayList<>();
                tearAdsManager.InterstitialIDs.add(Interstil1);
                tearAdsManager.InterstitialIDs.add(Interstil2);
                tearAdsManager.InterstitialIDs.add(Interstil3);
                tearAdsManager.InterstitialIDs.add(Interstil4);
                tearAdsManager.InterstitialIDs.add(Interstil5);
                tearAdsManager.InterstitialIDs.add(Interstil6);
                tearAdsManager.InterstitialIDs.add(Interstil7);
                tearAdsManager.NativeIDs.add(NAtive1);
                tearAdsManager.NativeIDs.add(NAtive2);
                tearAdsManager.NativeIDs.add(NAtive3);
                tearAdsManager.NativeIDs.add(NAtive4);
                tearAdsManager.NativeIDs.add(NAtive5);
                tearAdsManager.NativeIDs.add(NAtive6);
                tearAdsManager.NativeIDs.add(NAtive7);
                tearAdsManager.BannerIDs.add(Banner1);
                tearAdsManager.BannerIDs.add(Banner2);
                tearAdsManager.BannerIDs.add(Banner3);
                tearAdsManager.BannerIDs.add(Banner4);
                tearAdsManager.BannerIDs.add(Banner5);
                tearAdsManager.BannerIDs.add(Banner6);
                tearAdsManager.BannerIDs.add(Banner7);


            }
        } catch (Exception e) {
            // Setup stops at the first failure, but the screen still opens and nextOnclick still
            // works.
            e.printStackTrace();
        }
    }


    /**
     * Finishing removes this screen from the back stack, so pressing Back on tearona1 does not
     * return here.
     */
    public void nextOnclick(View view) {
        Intent intent = new Intent(this, tearona1.class);
        startActivity(intent);
        tearhome.this.finish();
    }

    /**
     * Settings come from the default shared preferences file, not the "pref" file that
     * tearConstants uses. A missing key falls back to a default: "startapp" for Activead, "x" for
     * the CPO pair and "0" for the rest.
     */
    public void readAdSettings() {


        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        // With nothing stored, every slot in every format becomes STARTAPP, and onCreate starts
        // that SDK.
        Activead = sharedPref.getString("Activead", "startapp");
        UnityGmId = sharedPref.getString("UnityGmId", "0");
        Interstil1 = sharedPref.getString("Interstil1", "0");
        Interstil2 = sharedPref.getString("Interstil2", "0");
        Interstil3 = sharedPref.getString("Interstil3", "0");
        Interstil4 = sharedPref.getString("Interstil4", "0");
        Interstil5 = sharedPref.getString("Interstil5", "0");
        Interstil6 = sharedPref.getString("Interstil6", "0");
        Interstil7 = sharedPref.getString("Interstil7", "0");
        NAtive1 = sharedPref.getString("NAtive1", "0");
        NAtive2 = sharedPref.getString("NAtive2", "0");
        NAtive3 = sharedPref.getString("NAtive3", "0");
        NAtive4 = sharedPref.getString("NAtive4", "0");
        NAtive5 = sharedPref.getString("NAtive5", "0");
        NAtive6 = sharedPref.getString("NAtive6", "0");
        NAtive7 = sharedPref.getString("NAtive7", "0");
        Banner1 = sharedPref.getString("Banner1", "0");
        Banner2 = sharedPref.getString("Banner2", "0");
        Banner3 = sharedPref.getString("Banner3", "0");
        Banner4 = sharedPref.getString("Banner4", "0");
        Banner5 = sharedPref.getString("Banner5", "0");
        Banner6 = sharedPref.getString("Banner6", "0");
        Banner7 = sharedPref.getString("Banner7", "0");
        ActiveadNative1 = sharedPref.getString("ActiveadNative1", "0");
        ActiveadNative2 = sharedPref.getString("ActiveadNative2", "0");
        ActiveadNative3 = sharedPref.getString("ActiveadNative3", "0");
        ActiveadNative4 = sharedPref.getString("ActiveadNative4", "0");
        ActiveadNative5 = sharedPref.getString("ActiveadNative5", "0");
        ActiveadNative6 = sharedPref.getString("ActiveadNative6", "0");
        ActiveadNative7 = sharedPref.getString("ActiveadNative7", "0");
        ActiveadBanner1 = sharedPref.getString("ActiveadBanner1", "0");
        ActiveadBanner2 = sharedPref.getString("ActiveadBanner2", "0");
        ActiveadBanner3 = sharedPref.getString("ActiveadBanner3", "0");
        ActiveadBanner4 = sharedPref.getString("ActiveadBanner4", "0");
        ActiveadBanner5 = sharedPref.getString("ActiveadBanner5", "0");
        ActiveadBanner6 = sharedPref.getString("ActiveadBanner6", "0");
        ActiveadBanner7 = sharedPref.getString("ActiveadBanner7", "0");
        ActiveadInterstil1 = sharedPref.getString("ActiveadInterstil1", "0");
        ActiveadInterstil2 = sharedPref.getString("ActiveadInterstil2", "0");
        ActiveadInterstil3 = sharedPref.getString("ActiveadInterstil3", "0");
        ActiveadInterstil4 = sharedPref.getString("ActiveadInterstil4", "0");
        ActiveadInterstil5 = sharedPref.getString("ActiveadInterstil5", "0");
        ActiveadInterstil6 = sharedPref.getString("ActiveadInterstil6", "0");
        ActiveadInterstil7 = sharedPref.getString("ActiveadInterstil7", "0");
        CPOTRIGGER = sharedPref.getString("CPOTRIGGER", "x");
        CPOURL = sharedPref.getString("CPOURL", "x");

    }
}
