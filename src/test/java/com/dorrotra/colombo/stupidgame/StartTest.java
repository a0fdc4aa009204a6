/*
 * Follows the launcher's path. It gets the launch intent from the manifest through the package
 * manager and checks that it names MainActivity. It then builds the menu from that intent, clicks
 * gioca, and builds Liv0 from the intent the menu started. Liv0 must open with its name field and
 * with the full-lives image.
 */
package com.dorrotra.colombo.stupidgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the game as the launcher does: the menu from the manifest, then its button to Liv0.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherMenuStartsLiv0() {
        // The name must match the installed package, or getLaunchIntentForPackage returns null and
        // the next line throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dorrotra.colombo.stupidgame");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity menu = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        menu.findViewById(R.id.gioca).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(Liv0.class.getName(), next.getComponent().getClassName());

        Liv0 liv0 = Robolectric.buildActivity(Liv0.class, next).setup().get();
        assertNotNull(liv0.findViewById(R.id.editText));
        // v3_lifes is the full-lives image that a new run opens with.
        assertEquals(R.drawable.v3_lifes,
                shadowOf(liv0.img_lifes.getDrawable()).getCreatedFromResId());
    }
}
