/*
 * Runs the three earning screens by clicking through them and checks the Earning preferences they
 * write. Spin and win is limited by a spin count stored with the day it was granted; tap to earn
 * counts down from the static Tap_to_Earn.counter; watch video enables its buttons once the ad
 * loader reports a load and saves its points only when the screen is left. Static fields such as
 * Tap_to_Earn.counter are not reset between tests, so each test sets the ones it depends on.
 */
package com.qualerio.earn_money_videoandapps;

import static com.qualerio.earn_money_videoandapps.DashboardTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Spin and win, tap to earn and watch videos, each from its own screen. */
@RunWith(RobolectricTestRunner.class)
public class EarningScreensTest {

    /**
     * Falls back to 500 when nothing is stored, and the asserted totals below assume the same 500
     * starting value.
     */
    private static int points() {
        return prefs("Earning").getInt("Total_Earning", 500);
    }

    @Test
    public void eachSpinAddsTheLandedValueAndUsesOneOfTheDaysSpinsGrantedOnceADay() {
        // The values the wheel can land on, read from the same string array the app uses.
        List<String> wheel = Arrays.asList(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.dummy2));
        Activity earn = Robolectric.buildActivity(Earn.class).setup().get();
        // A new day grants three spins.
        assertEquals(3, prefs("Earning").getInt("Total_Spins", 0));
        int before = points();
        // spinsLeft steps 2, 1, 0, which is the count expected after each of the three spins.
        for (int spinsLeft = 2; spinsLeft >= 0; spinsLeft--) {
            // The rotate button is pressed twice, 500 ms apart, then 3.1 s of looper time lets the
            // spin end and its points be saved.
            earn.findViewById(R.id.rotate).performClick();
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            earn.findViewById(R.id.rotate).performClick();
            ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
            assertEquals("Points Added", ShadowToast.getTextOfLatestToast());
            // The gain from one spin must be exactly one of the wheel's values.
            assertTrue(wheel.contains(String.valueOf(points() - before)));
            assertEquals(spinsLeft, prefs("Earning").getInt("Total_Spins", 0));
            before = points();
        }
        // A fourth press is refused at once, and even after the spin time passes no points are
        // added.
        earn.findViewById(R.id.rotate).performClick();
        assertEquals("Check Tommorow", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
        assertEquals(before, points());

        // The daily bonus on More Earning adds 25 but does not give back any spins.
        Robolectric.buildActivity(Testimonial_List_1.class).setup().get().findViewById(R.id.Daily_bonu).performClick();
        assertEquals(before + 25, points());
        Robolectric.buildActivity(Earn.class).setup().get().findViewById(R.id.rotate).performClick();
        assertEquals("Check Tommorow", ShadowToast.getTextOfLatestToast());
        // Back-dating the spin date makes the next Earn screen grant a fresh three spins on
        // create.
        prefs("Earning").edit().putString("Spin_Date", "01-01-2000").commit();
        Robolectric.buildActivity(Earn.class).setup();
        assertEquals(3, prefs("Earning").getInt("Total_Spins", 0));
    }

    @Test
    public void sixtyTapsCountDownThenAddTwentyAndClose() {
        // Set here because the counter is static and another test sets it to other values.
        Tap_to_Earn.counter = 60;
        Activity tap = Robolectric.buildActivity(Tap_to_Earn.class).setup().get();
        Button button = tap.findViewById(R.id.tap_to_Earn);
        assertEquals("Click Me : 60 Click Left", button.getText().toString());
        // Sixty taps take the label from 60 to 0 without adding any points.
        for (int i = 0; i < 60; i++) {
            button.performClick();
        }
        assertEquals("Click Me : 0 Click Left", button.getText().toString());
        assertEquals(500, points());
        // The tap after the count reaches 0 adds 20, shows a toast and closes the screen.
        button.performClick();
        assertEquals(520, points());
        assertEquals("Points Added", ShadowToast.getTextOfLatestToast());
        assertTrue(tap.isFinishing());
    }

    @Test
    public void videosTurnReadyWhenTheirAdLoadsAndEachWatchAddsFifteenSavedOnBack() {
        // Only create() runs, so the posted ad-load callback has not yet been delivered when the
        // first checks are made.
        Activity watch = Robolectric.buildActivity(Watch_Video.class).create().get();
        Button first = watch.findViewById(R.id.Video1);
        assertFalse(first.isEnabled());
        assertEquals(R.drawable.play1, shadowOf(first.getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, watch.findViewById(R.id.AdLoader).getVisibility());
        // Delivering the ad load enables the button, swaps its background and hides the loader.
        ShadowLooper.idleMainLooper();
        assertTrue(first.isEnabled());
        assertEquals(R.drawable.play, shadowOf(first.getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, watch.findViewById(R.id.AdLoader).getVisibility());

        first.performClick();
        assertEquals("15 Points Added", ShadowToast.getTextOfLatestToast());
        // After a watch the button is enabled again once the looper runs, so the same video can be
        // played again.
        ShadowLooper.idleMainLooper();
        assertTrue(first.isEnabled());
        watch.findViewById(R.id.Video4).performClick();
        // Two watches add 30 in memory but nothing is saved until back is pressed.
        assertEquals(500, points());
        watch.onBackPressed();
        // Back saves both watches at once, 500 + 2 × 15 = 530, and closes the screen.
        assertEquals(530, points());
        assertTrue(watch.isFinishing());
    }
}
