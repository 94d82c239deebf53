/*
 * Robolectric tests that store ad settings in the default shared preferences, build the launcher
 * activity tearhome, and then check the static fields that tearAdsManager, tearUnityAdManager and
 * tearhome hold afterwards. Every test calls startApp, whose stored values must be committed
 * before the activity is built, because the assertions only read what the activity set up during
 * that launch.
 */
package com.elreto.gamewl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** J1 and J2: tearhome reads the ad settings and opens the chain. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Stores MIX settings (every slot gets these networks, every id this id, Unity the game id)
     * and starts the app's launcher, tearhome; with no networks nothing is stored.
     */
    static tearhome startApp(String interstitial, String nativeAd, String banner, String id, String unityGameId) {
        // A null interstitial network skips all writes, so the activity reads only what the
        // calling test stored itself.
        if (interstitial != null) {
            SharedPreferences.Editor settings = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
            settings.putString("Activead", "mix").putString("UnityGmId", unityGameId);
            // Slots run from 1 to 7, matching the seven entries each list is asserted to hold.
            for (int slot = 1; slot <= 7; slot++) {
                settings.putString("ActiveadInterstil" + slot, interstitial).putString("Interstil" + slot, id)
                        .putString("ActiveadNative" + slot, nativeAd).putString("NAtive" + slot, id)
                        .putString("ActiveadBanner" + slot, banner).putString("Banner" + slot, id);
            }
            // commit writes synchronously, so the values are in place before the activity is built
            // below.
            settings.commit();
        }
        // setup() drives the activity through creation and resume, so its start-up code has run
        // when this returns.
        return Robolectric.buildActivity(tearhome.class).setup().get();
    }

    @Test
    public void withNothingStoredEverySlotRunsOnStartApp() {
        // Nothing is stored here, so the asserts below show the defaults: StartApp in every slot
        // and "0" for every id.
        startApp(null, null, null, null, null);
        assertEquals("STARTAPP", tearAdsManager.selectedAdNetwork);
        for (java.util.List<String> slots : Arrays.asList(tearAdsManager.IntAdNetworksList, tearAdsManager.NatAdNetworksList, tearAdsManager.BanAdNetworksList)) {
            assertEquals(Collections.nCopies(7, "STARTAPP"), slots);
        }
        assertEquals(Collections.nCopies(7, "0"), tearAdsManager.InterstitialIDs);
    }

    @Test
    public void mixFillsEverySlotInOrderAndStartsUnityWithTheStoredGameId() {
        SharedPreferences.Editor settings = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        // The mixed case and spacing show that names are upper-cased. Interstitial slots take
        // these in order and native slots in reverse: slot 1 gets networks[6], "myTarget".
        String[] networks = {"admob", "ADMOB", "UnityAds", "startapp", "Facebook Audience", "NULL", "myTarget"};
        for (int slot = 1; slot <= 7; slot++) {
            // No ActiveadBanner keys are written, so the banner networks stay "0" (see the banner
            // network check below), while the banner ids are still read.
            settings.putString("ActiveadInterstil" + slot, networks[slot - 1]).putString("Interstil" + slot, "i" + slot)
                    .putString("ActiveadNative" + slot, networks[7 - slot]).putString("NAtive" + slot, "n" + slot)
                    .putString("Banner" + slot, "b" + slot);
        }
        // "Mix" is capitalised here, unlike startApp's "mix", so the mode name is expected to
        // match without regard to case.
        settings.putString("Activead", "Mix").putString("UnityGmId", "3456").putString("CPOURL", "http://localhost/").commit();
        // An empty game id leaves the stub not ready, so isReady() below can only pass once the
        // app initialises Unity with "3456".
        UnityAds.initialize(null, "", false);

        startApp(null, null, null, null, null);

        assertEquals(Arrays.asList("ADMOB", "ADMOB", "UNITYADS", "STARTAPP", "FACEBOOK AUDIENCE", "NULL", "MYTARGET"), tearAdsManager.IntAdNetworksList);
        assertEquals(Arrays.asList("MYTARGET", "NULL", "FACEBOOK AUDIENCE", "STARTAPP", "UNITYADS", "ADMOB", "ADMOB"), tearAdsManager.NatAdNetworksList);
        assertEquals(Collections.nCopies(7, "0"), tearAdsManager.BanAdNetworksList);
        assertEquals(Arrays.asList("i1", "i2", "i3", "i4", "i5", "i6", "i7"), tearAdsManager.InterstitialIDs);
        assertEquals(Arrays.asList("n1", "n2", "n3", "n4", "n5", "n6", "n7"), tearAdsManager.NativeIDs);
        assertEquals(Arrays.asList("b1", "b2", "b3", "b4", "b5", "b6", "b7"), tearAdsManager.BannerIDs);
        assertEquals("3456", tearUnityAdManager.unityGameId);
        assertTrue(UnityAds.isReady());
        assertEquals("http://localhost/", tearhome.URL);
        assertEquals("x", tearhome.CPO);
    }

    @Test
    public void startButtonOpensTheFirstScreenAndFinishes() {
        tearhome home = startApp(null, null, null, null, null);
        home.findViewById(R.id.button2).performClick();
        // Robolectric records the started intent instead of launching the next screen.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(tearona1.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
