/*
 * Robolectric tests of the menu tearaliwa: each button is clicked in order and must start its own
 * screen while the menu itself stays open. The two text-only screens are also checked against
 * their string resources.
 */
package com.elreto.gamewl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J7 and J8: the menu and the two screens only it opens. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static ViewGroup content(Activity activity) {
        // Child 0 of android.R.id.content is the root of the layout that setContentView inflated.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void eachMenuButtonOpensItsScreenAboveTheMenu() {
        tearaliwa menu = Robolectric.buildActivity(tearaliwa.class).setup().get();
        ViewGroup buttons = (ViewGroup) content(menu).getChildAt(0);
        // The array order must match the order of the button children, and its length their count.
        Class<?>[] screens = {tearona1.class, tearona2.class, tearona3.class, tearona4.class, tearona5.class,
                tearona6.class, tearona7.class, tearonart.class, tearprivyy.class};
        assertEquals(screens.length, buttons.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            buttons.getChildAt(i).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        // The menu does not finish, so back from any screen it opened returns to it.
        assertFalse(menu.isFinishing());
    }

    @Test
    public void artAndPrivacyScreensShowTheirText() {
        Activity art = Robolectric.buildActivity(tearonart.class).setup().get();
        assertEquals(art.getString(R.string.tearonart_title), ((TextView) content(art).getChildAt(0)).getText().toString());
        Activity privacy = Robolectric.buildActivity(tearprivyy.class).setup().get();
        assertEquals(privacy.getString(R.string.privacy_statement), ((TextView) content(privacy).getChildAt(0)).getText().toString());
    }
}
