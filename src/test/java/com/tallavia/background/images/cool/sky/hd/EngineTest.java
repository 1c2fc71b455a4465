/*
 * Exercises the interstitial engine namasyu against the ad SDK classes on the test classpath and
 * reads its counters back from the triesgeophysics preferences. Each placement spec is an
 * eight-field comma record in the field order that GreyTest checks. A day's impression count for a
 * placement sits under a key made of a prefix, today's date and the placement name, which
 * impressionsKey rebuilds. Loads and shows report through posts to the main looper, so every
 * request is followed by idling it before any count is read.
 */
package com.tallavia.background.images.cool.sky.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The interstitial engine: placement choice, daily caps, the frequency rule and no-fill. */
@RunWith(RobolectricTestRunner.class)
public class EngineTest {
    /**
     * In GreyTest's field order: maxImpressions 9, maxClicks 9, chitrasen 0, skipRequests 0,
     * everyNth 1, rollBelow 100, then network and unit id; the unity record's unit field has two
     * parts joined by #.
     */
    static final String ADMOB = "9, 9, 0, 0, 1, 100, admob, unit-a", AUDIENCE = "9, 9, 0, 0, 1, 100, audience, unit-b",
            UNITY = "9, 9, 0, 0, 1, 100, unity, game#unit-c";
    execute activity;
    SharedPreferences prefs;

    static String impressionsKey(String placement) {
        // java.sql.Date.toString gives yyyy-mm-dd for the local day and the dashes are removed, so
        // a key is agneya, eight date digits, then the placement; a new day starts all counts
        // again from zero.
        return "agneya" + new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "") + placement;
    }

    @Before
    public void start() {
        activity = Robolectric.buildActivity(execute.class).setup().get();
        prefs = activity.getSharedPreferences("triesgeophysics", 0);
    }

    /**
     * Passes the specs as placements p1, p2 and p3 in that order, idles so posted load and show
     * callbacks finish, and returns namasyu's own answer to whether an ad was queued.
     */
    private boolean showInterstitial(String spec1, String spec2, String spec3) {
        boolean queued = namasyu.showInterstitial(activity, "p1", spec1, "p2", spec2, "p3", spec3);
        shadowOf(Looper.getMainLooper()).idle();
        return queued;
    }

    private long shown(String placement) {
        return prefs.getLong(impressionsKey(placement), 0);
    }

    @Test
    public void promptsSecondButtonShowsTheLoadedInterstitial() {
        // A set_or_save_count of 1 opens univ as launch 2, so its second button is visible;
        // pressing it should show the loaded ad under prompt_first, also count it under
        // all_placements, and leave the prompt open.
        prefs.edit().putLong("set_or_save_count", 1).commit();
        univ prompt = Robolectric.buildActivity(univ.class).setup().get();
        prompt.findViewById(R.id.backbone).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, shown("prompt_first"));
        assertEquals(1, shown("all_placements"));
        assertEquals("prompt_first", namasyu.lastShownPlacement());
        assertFalse(prompt.isFinishing());
    }

    @Test
    public void frequencyRuleSkipsTheFirstRequestsThenShowsEveryNthUnderTheRoll() {
        String spec = "9, 9, 0, 2, 3, 50, admob, unit-a";
        for (int request = 1; request <= 6; request++) {
            showInterstitial(spec, "", "");
            // With skipRequests 2 and everyNth 3, requests 1 and 2 show nothing, request 3 shows
            // (count 1), 4 and 5 do not, and 6 shows again (count 2).
            assertEquals(request < 3 ? 0 : request < 6 ? 1 : 2, shown("p1"));
        }
        // With 50 stored under irwinp2, the same spec used as placement p2 shows nothing in six
        // requests, where the request count alone would have allowed two shows.
        prefs.edit().putLong("irwinp2", 50).commit();
        for (int request = 1; request <= 6; request++) {
            namasyu.showInterstitial(activity, "p2", spec, "p1", "", "p3", "");
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, shown("p2"));
    }

    @Test
    public void aShownUnityAdIsLoadedAfreshForTheNextRequest() {
        // The first request shows the loaded unity ad; noFillNext then makes the reload started
        // for the next request fail, so the call still returns true but the count stays at 1.
        assertTrue(showInterstitial(UNITY, "", ""));
        assertEquals(1, shown("p1"));
        com.unity3d.ads.UnityAds.noFillNext = true;
        assertTrue(showInterstitial(UNITY, "", ""));
        // The new load finds no fill, so nothing more shows.
        assertEquals(1, shown("p1"));
    }

    @Test
    public void placementsAtTheirDailyCapsArePassedOver() {
        // 9 meets p1's cap of 9, so the request falls through to p2.
        prefs.edit().putLong(impressionsKey("p1"), 9).commit();
        assertTrue(showInterstitial(ADMOB, AUDIENCE, UNITY));
        assertEquals(1, shown("p2"));

        // The same day key with the quark prefix set to 9 also passes p2 over, so p3 shows; once
        // p3 is also at 9, no placement is left and the call returns false.
        prefs.edit().putLong(impressionsKey("p2").replace("agneya", "quark"), 9).commit();
        assertTrue(showInterstitial(ADMOB, AUDIENCE, UNITY));
        assertEquals(1, shown("p3"));

        prefs.edit().putLong(impressionsKey("p3"), 9).commit();
        assertFalse(showInterstitial(ADMOB, AUDIENCE, UNITY));
    }

    @Test
    public void noFillBlocksThePlacementForTheDayAndLoadsTheNext() {
        // Both flags make the next load on those two networks fail; each failure stores 9999 as
        // that day's count, above any cap, so the later request goes straight to p3.
        com.google.android.gms.ads.interstitial.InterstitialAd.noFillNext = true;
        com.facebook.ads.InterstitialAd.noFillNext = true;
        namasyu.preloadAd(activity, "p1", ADMOB, "p2", AUDIENCE, "p3", UNITY, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9999, shown("p1"));
        assertEquals(9999, shown("p2"));

        assertTrue(showInterstitial(ADMOB, AUDIENCE, UNITY));
        assertEquals(1, shown("p3"));
    }
}
