/*
 * Drives the more-apps activity arjit under Robolectric and checks what its tiles and its close
 * controls do. Setup builds an execute activity first and only then the arjit screen. A tile click
 * should start one activity whose data is a store details address. The tests read each started
 * intent back from the application's shadow, which queues started activities in order.
 */
package com.tallavia.background.images.cool.sky.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The more-apps screen. */
@RunWith(RobolectricTestRunner.class)
public class ArjitTest {
    /**
     * NAMES, TILES and APPS share one order: TILES[i] is the tile whose click should open the page
     * for the suffix APPS[i], and NAMES[i] is its title view, so NAMES[0] reads Ocean Waves HD and
     * NAMES[7] Starry Skies HD.
     */
    static final int[] NAMES = {R.id.beam, R.id.wishing, R.id.nanny, R.id.iri, R.id.anonymous, R.id.pedal, R.id.derived, R.id.black};
    static final int[] TILES = {R.id.nitish, R.id.ratannabha, R.id.elil, R.id.nick, R.id.christina, R.id.respect, R.id.explaining, R.id.taught};
    static final String[] APPS = {"ocean", "mountain", "forest", "desert", "city", "flower", "snow", "stars"};
    Application app;
    arjit screen;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(execute.class).setup();
        screen = Robolectric.buildActivity(arjit.class).setup().get();
    }

    @Test
    public void showsTheEightTilesAndEachOpensItsAppsStorePageOnTheWeb() {
        assertEquals("More apps", ((TextView) screen.findViewById(R.id.liberal)).getText().toString());
        assertEquals("Ocean Waves HD", ((TextView) screen.findViewById(NAMES[0])).getText().toString());
        assertEquals("Starry Skies HD", ((TextView) screen.findViewById(NAMES[7])).getText().toString());
        // getNextStartedActivity removes the intent it returns, so each pass reads the intent from
        // its own click and not one left by an earlier tile; for i = 2 the expected address ends
        // in forest.
        for (int i = 0; i < TILES.length; i++) {
            screen.findViewById(TILES[i]).performClick();
            Intent web = shadowOf(app).getNextStartedActivity();
            assertEquals("https://play.google.com/store/apps/details?id=com.example.wallpapers." + APPS[i], web.getDataString());
        }
    }

    @Test
    public void aTileOpensTheStoreAppWhenItIsInstalled() {
        // An activity in the store's package that filters ACTION_VIEW on the market scheme lets
        // the click resolve, so the screen should target that component with a market: address
        // instead of the web page.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("market");
        packages.addIntentFilterForActivity(store, filter);

        // elil is TILES[2], so the expected id ends in forest.
        screen.findViewById(R.id.elil).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(store, opened.getComponent());
        assertEquals("market://details?id=com.example.wallpapers.forest", opened.getDataString());
    }

    @Test
    public void backAndCloseFinishIt() {
        // psycho finishes the first screen, so exits(null) is tried on a fresh instance that is
        // not already finishing.
        screen.findViewById(R.id.psycho).performClick();
        assertTrue(screen.isFinishing());
        arjit again = Robolectric.buildActivity(arjit.class).setup().get();
        again.exits(null);
        assertTrue(again.isFinishing());
    }
}
