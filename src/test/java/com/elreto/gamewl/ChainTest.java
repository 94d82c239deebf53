/*
 * Robolectric tests that build the chain screens, run the main looper so that ad callbacks and
 * posted delays fire, and then check the progress-bar swap, the native and banner containers, and
 * which activity each screen starts next. Each case first calls startApp from StartTest with its
 * arguments, and then builds a screen. The helper nextScreen consumes the started intent, so a
 * following null check proves that only one screen was started.
 */
package com.elreto.gamewl;

import static com.elreto.gamewl.StartTest.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** J3 to J6: next, back, native ads and banners on the chain screens. */
@RunWith(RobolectricTestRunner.class)
public class ChainTest {

    private static void idle() {
        // Runs only the tasks that are already due, without moving the clock, so delayed posts
        // such as the 3000 ms reveal stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String nextScreen(Activity from) {
        // getNextStartedActivity removes the intent it returns, so a second call returning null
        // shows no further screen was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void assertRevealed(Activity screen, boolean revealed) {
        // Revealed means progressBar INVISIBLE and SCROLLER_ID VISIBLE, the state showContent
        // sets; not revealed expects the reverse.
        assertEquals(revealed ? View.INVISIBLE : View.VISIBLE, screen.findViewById(R.id.progressBar).getVisibility());
        assertEquals(revealed ? View.VISIBLE : View.INVISIBLE, screen.findViewById(R.id.SCROLLER_ID).getVisibility());
    }

    @Test
    public void eachNetworkShowsItsNativeAndInterstitialThenOpensTheNextScreenWithTheNativeClick() {
        for (String network : new String[] {"ADMOB", "FACEBOOK AUDIENCE", "STARTAPP"}) {
            startApp(network, network, network, "12", "game");
            ActivityController<tearona2> controller = Robolectric.buildActivity(tearona2.class).setup();
            tearona2 screen = controller.get();
            idle();
            assertRevealed(screen, true);
            ViewGroup nativeAd = screen.findViewById(R.id.nativeAdContainer);
            assertEquals(network, 1, nativeAd.getChildCount());
            assertEquals(View.VISIBLE, nativeAd.getChildAt(0).getVisibility());

            // After pause and resume the native view is expected to be GONE but still present as
            // child 0.
            controller.pause().resume();
            assertEquals(View.GONE, nativeAd.getChildAt(0).getVisibility());

            nativeAd.getChildAt(0).performClick();
            screen.findViewById(R.id.button3).performClick();
            // Right after the click no screen has started yet; the start comes only once the
            // looper runs.
            assertNull(network, nextScreen(screen));
            idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(tearona3.class.getName(), next.getComponent().getClassName());
            assertTrue(network, next.getBooleanExtra(tearConstants.NATIVE_CLICK, false));
            // The default passed is true, so this fails when the extra is missing: it must be
            // present and false, since only the native ad was clicked.
            assertFalse(next.getBooleanExtra(tearConstants.INTERSTITIAL_CLICK, true));
            assertTrue(screen.isFinishing());
            // A second null proves moveToNext started tearona3 once.
            assertNull(nextScreen(screen));
        }
    }

    @Test
    public void adsThatFailToLoadStillRevealTheContentAndMoveOn() {
        for (String network : new String[] {"ADMOB", "FACEBOOK AUDIENCE"}) {
            // With "" in the fourth argument these networks are expected to fail loading, yet the
            // content is revealed and the native container stays empty.
            startApp(network, network, network, "", "game");
            tearona4 screen = Robolectric.buildActivity(tearona4.class).setup().get();
            idle();
            assertRevealed(screen, true);
            assertEquals(0, ((ViewGroup) screen.findViewById(R.id.nativeAdContainer)).getChildCount());
            screen.findViewById(R.id.button3).performClick();
            // There is no idle between the click and the check, so the next screen must start
            // during the click itself.
            assertEquals(network, tearona5.class.getName(), nextScreen(screen));
        }
    }

    @Test
    public void nullSlotRevealsAfterThreeSecondsAndOpensExactlyOneNextScreen() {
        startApp("NULL", "NULL", "NULL", "12", "game");
        tearona5 screen = Robolectric.buildActivity(tearona5.class).setup().get();
        idle();
        // Once only the due tasks have run, the content is still hidden; the 3 s idleFor then
        // triggers the timed reveal.
        assertRevealed(screen, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertRevealed(screen, true);
        screen.findViewById(R.id.button3).performClick();
        idle();
        assertEquals(tearona6.class.getName(), nextScreen(screen));
        assertNull(nextScreen(screen));
    }

    @Test
    public void unityInterstitialsInARowOpenEachNextScreenOnce() {
        startApp("UNITYADS", "UNITYADS", "UNITYADS", "12", "game");
        tearona1 first = Robolectric.buildActivity(tearona1.class).setup().get();
        idle();
        assertRevealed(first, true);
        first.findViewById(R.id.button3).performClick();
        idle();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(tearona2.class.getName(), next.getComponent().getClassName());
        assertNull(nextScreen(first));

        // The second screen is built from the intent the first one started, as in the real chain.
        tearona2 second = Robolectric.buildActivity(tearona2.class, next).setup().get();
        idle();
        second.findViewById(R.id.button3).performClick();
        idle();
        assertEquals(tearona3.class.getName(), nextScreen(second));
        assertNull(nextScreen(second));
    }

    @Test
    public void lastScreenLeadsToTheMenu() {
        startApp(null, null, null, null, null);
        tearona7 last = Robolectric.buildActivity(tearona7.class).setup().get();
        idle();
        last.findViewById(R.id.button3).performClick();
        idle();
        assertEquals(tearaliwa.class.getName(), nextScreen(last));
    }

    @Test
    public void backOpensThePreviousScreenAndTheFirstOpensHome() {
        startApp(null, null, null, null, null);
        tearona4 middle = Robolectric.buildActivity(tearona4.class).setup().get();
        // onBackPressed is called directly; the previous screen is expected to start and this one
        // to finish.
        middle.onBackPressed();
        assertEquals(tearona3.class.getName(), nextScreen(middle));
        assertTrue(middle.isFinishing());

        tearona1 first = Robolectric.buildActivity(tearona1.class).setup().get();
        first.onBackPressed();
        assertEquals(tearhome.class.getName(), nextScreen(first));
    }

    @Test
    public void unityBannerFillsItsContainerAlsoAfterTheRetryAndGoesOnPause() {
        startApp("NULL", "NULL", "UNITYADS", "12", "game");
        ActivityController<tearona3> controller = Robolectric.buildActivity(tearona3.class).setup();
        idle();
        assertRevealed(controller.get(), true);
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.bannerAdContainer)).getChildCount());
        controller.pause();
        idle();
        // Pausing the screen is expected to clear the shared bannerView.
        assertNull(tearUnityAdManager.bannerView);

        // Unity is not ready when the screen opens: it is initialized, and the banner comes 6 s later.
        startApp("NULL", "NULL", "UNITYADS", "12", "");
        // The game id is set on the static field after startApp, which was given "" in that
        // position.
        tearUnityAdManager.unityGameId = "game";
        tearona2 screen = Robolectric.buildActivity(tearona2.class).setup().get();
        idle();
        ViewGroup banner = screen.findViewById(R.id.bannerAdContainer);
        assertEquals(0, banner.getChildCount());
        // The banner is expected only after the clock moves 6 s forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void myTargetBannerJoinsViewAdOnceLoadedAndIsDestroyedWithTheScreen() {
        startApp("NULL", "NULL", "MYTARGET", "12", "game");
        ActivityController<tearona6> controller = Robolectric.buildActivity(tearona6.class).setup();
        ViewGroup viewAd = controller.get().findViewById(R.id.view_ad);
        idle();
        assertEquals(1, viewAd.getChildCount());
        ViewGroup banner = (ViewGroup) viewAd.getChildAt(0);
        assertEquals(1, banner.getChildCount());
        controller.pause().stop().destroy();
        // Destroying the screen is expected to empty the banner view's children.
        assertEquals(0, banner.getChildCount());

        // The same setup with "0" in the fourth argument is expected to leave view_ad empty.
        startApp("NULL", "NULL", "MYTARGET", "0", "game");
        tearona6 noAd = Robolectric.buildActivity(tearona6.class).setup().get();
        idle();
        assertEquals(0, ((ViewGroup) noAd.findViewById(R.id.view_ad)).getChildCount());
    }
}
