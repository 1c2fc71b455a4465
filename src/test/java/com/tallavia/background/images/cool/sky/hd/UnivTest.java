/*
 * Checks the univ prompt, which shows a rate, share or more-apps message with an action button
 * (creation), a second button (backbone) and a close button (tones). The mode comes from the
 * launch number, set through set_or_save_count, from today's all_placements impression count, from
 * namasyu.adsEnabled and from whether swimming records a past rating. Each test sets up execute
 * before building a prompt. The tests read started activities back from the application's shadow.
 */
package com.tallavia.background.images.cool.sky.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The rate / share / more-apps prompt. */
@RunWith(RobolectricTestRunner.class)
public class UnivTest {
    /**
     * The three prompt texts, one for each mode.
     */
    static final String REVIEW = "Tell us what you think with a rating.", SHARE = "Share Sky HD with your friends.",
            MORE_APPS = "Find more wallpaper apps.";
    Application app;
    SharedPreferences prefs;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(execute.class).setup();
        prefs = app.getSharedPreferences("triesgeophysics", 0);
    }

    /** Opens the prompt as its launch number n. */
    private ActivityController<univ> open(long n) {
        // Stores the launches before this one, so this open is launch n; open(1) stores 0.
        prefs.edit().putLong("set_or_save_count", n - 1).commit();
        return Robolectric.buildActivity(univ.class).setup();
    }

    private static String prompt(Activity prompt) {
        return ((TextView) prompt.findViewById(R.id.fixed)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachModesActionAndTheCloseButton() {
        univ review = open(1).get();
        click(review, R.id.creation);
        // No store app and no review service here: the store page opens once, on the web.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), nextStarted().getDataString());
        assertNull(nextStarted());
        assertEquals(1, prefs.getLong("swimming", 0));
        Button back = review.findViewById(R.id.backbone);
        assertEquals("BACK", back.getText().toString());
        click(review, R.id.backbone);
        assertTrue(review.isFinishing());

        // swimming is now 1, so even launches give more apps, which starts arjit, and odd launches
        // give share, whose action opens this app's store page as a view intent.
        univ moreApps = open(2).get();
        click(moreApps, R.id.creation);
        assertEquals(arjit.class.getName(), nextStarted().getComponent().getClassName());

        univ share = open(3).get();
        click(share, R.id.creation);
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.tallavia.background.images.cool.sky.hd", link.getDataString());
        click(share, R.id.tones);
        assertTrue(share.isFinishing());
    }

    @Test
    public void modeFollowsLaunchCountImpressionsAndAdState() {
        // Unrated with ads on, launches cycle review, share, more apps, and launch 4 returns to
        // review with the second button gone.
        String[] firstFour = {REVIEW, SHARE, MORE_APPS, REVIEW};
        for (int n = 1; n <= 4; n++) {
            univ prompt = open(n).get();
            assertEquals(firstFour[n - 1], prompt(prompt));
            assertEquals(n == 4 ? View.GONE : View.VISIBLE, prompt.findViewById(R.id.backbone).getVisibility());
        }
        // Four impressions today: review drops out of the rotation.
        prefs.edit().putLong(EngineTest.impressionsKey("all_placements"), 4).commit();
        // With review dropped, launch 1 shows share and launch 4 more apps.
        assertEquals(SHARE, prompt(open(1).get()));
        assertEquals(MORE_APPS, prompt(open(4).get()));
        // Ads off and never rated: review only, without the second button.
        prefs.edit().remove(EngineTest.impressionsKey("all_placements")).commit();
        namasyu.adsEnabled = false;
        // Launch 2 would otherwise show share.
        univ forced = open(2).get();
        assertEquals(REVIEW, prompt(forced));
        assertEquals(View.GONE, forced.findViewById(R.id.backbone).getVisibility());
        // Once rated, odd launches share and even ones show more apps.
        prefs.edit().putLong("swimming", 1).commit();
        assertEquals(SHARE, prompt(open(1).get()));
        assertEquals(MORE_APPS, prompt(open(2).get()));
    }

    @Test
    public void closesOnReturnAfterShareOrRateOnly() {
        // Pausing and resuming alone leaves the prompt open; once the action has been used (share
        // at unrated launch 2, rate at launch 1), the return finishes it.
        ActivityController<univ> untouched = open(2);
        untouched.pause().resume();
        assertFalse(untouched.get().isFinishing());

        ActivityController<univ> shared = open(2);
        click(shared.get(), R.id.creation);
        shared.pause().resume();
        assertTrue(shared.get().isFinishing());

        ActivityController<univ> rated = open(1);
        click(rated.get(), R.id.creation);
        rated.pause().resume();
        assertTrue(rated.get().isFinishing());
    }

    @Test
    public void secondButtonClosesWhenNoAdCanShow() {
        // Rated with ads off, launch 1 shows share with its second button; with no ad to show,
        // pressing it closes the prompt, where EngineTest's prompt stays open and shows an ad.
        namasyu.adsEnabled = false;
        prefs.edit().putLong("swimming", 1).commit();
        univ prompt = open(1).get();
        click(prompt, R.id.backbone);
        assertTrue(prompt.isFinishing());
    }
}
