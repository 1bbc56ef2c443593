/*
 * Checks the More Earning screen: which screen each card opens, whether the points label is
 * refreshed from preferences when a screen returns, and the once-a-day bonus. Every test starts
 * with 800 points saved before the screen is built. Returns go through DashboardTest.returnFrom,
 * which saves a new total and delivers RESULT_OK, so the label shows whether the screen accepted
 * that result.
 */
package com.qualerio.earn_money_videoandapps;

import static com.qualerio.earn_money_videoandapps.DashboardTest.opened;
import static com.qualerio.earn_money_videoandapps.DashboardTest.prefs;
import static com.qualerio.earn_money_videoandapps.DashboardTest.returnFrom;
import static com.qualerio.earn_money_videoandapps.DashboardTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** More Earning: its cards, the points shown again on return, and the daily bonus. */
@RunWith(RobolectricTestRunner.class)
public class MoreEarningTest {
    private Activity moreEarning;

    @Before
    public void open() {
        prefs("Earning").edit().putInt("Total_Earning", 800).commit();
        moreEarning = Robolectric.buildActivity(Testimonial_List_1.class).setup().get();
    }

    @Test
    public void cardsOpenTheirScreensAndThePointsAreShownAgainOnReturn() {
        assertEquals("Earned Points: 800", text(moreEarning, R.id.Earned));
        // Here the offer wall card opens the instructions screen, unlike on the dashboard.
        assertEquals(Instructions.class.getName(), opened(moreEarning, R.id.OfferWall));

        assertEquals(Earn.class.getName(), returnFrom(moreEarning, R.id.SpinandWin, 830));
        assertEquals("Earned Points: 830", text(moreEarning, R.id.Earned));
        assertEquals(Watch_Video.class.getName(), returnFrom(moreEarning, R.id.Watch_Video, 845));
        assertEquals("Earned Points: 845", text(moreEarning, R.id.Earned));

        // The counter is static; with 59 left the return is accepted and 865 is shown.
        Tap_to_Earn.counter = 59;
        assertEquals(Tap_to_Earn.class.getName(), returnFrom(moreEarning, R.id.Tap_to_Earn, 865));
        assertEquals("Earned Points: 865", text(moreEarning, R.id.Earned));
        // With 30 left the return is refused with a toast, and the label keeps 865 though 885 was
        // saved.
        Tap_to_Earn.counter = 30;
        returnFrom(moreEarning, R.id.Tap_to_Earn, 885);
        assertEquals("You did not Clicked 60 Times", ShadowToast.getTextOfLatestToast());
        assertEquals("Earned Points: 865", text(moreEarning, R.id.Earned));

        // The first return from the reading screen is accepted and shows 905.
        assertEquals(WebViewAct.class.getName(), returnFrom(moreEarning, R.id.card_view, 905));
        assertEquals("Earned Points: 905", text(moreEarning, R.id.Earned));
        // A second return straight after is refused with a toast about time spent.
        returnFrom(moreEarning, R.id.card_view, 905);
        assertEquals("You did not Stay for 120 or more Seconds", ShadowToast.getTextOfLatestToast());
        assertEquals(Redeem.class.getName(), returnFrom(moreEarning, R.id.Redeem, 1000));
        assertEquals("Earned Points: 1000", text(moreEarning, R.id.Earned));
    }

    @Test
    public void dailyBonusAddsTwentyFiveOnceACalendarDay() {
        // The bonus adds 25 to the 800 saved in open, saves 825 and updates the label.
        moreEarning.findViewById(R.id.Daily_bonu).performClick();
        assertEquals("Points Added", ShadowToast.getTextOfLatestToast());
        assertEquals(825, prefs("Earning").getInt("Total_Earning", 0));
        assertEquals("Earned Points: 825", text(moreEarning, R.id.Earned));

        // A second claim on the same day is refused and the total stays 825.
        moreEarning.findViewById(R.id.Daily_bonu).performClick();
        assertEquals("You Already Taken Reward of Today", ShadowToast.getTextOfLatestToast());
        assertEquals(825, prefs("Earning").getInt("Total_Earning", 0));

        // Back-dating the stored claim date makes the next claim count as a new day: 825 + 25 =
        // 850.
        prefs("Earning").edit().putString("Date", "01-01-2000").commit();
        moreEarning.findViewById(R.id.Daily_bonu).performClick();
        assertEquals(850, prefs("Earning").getInt("Total_Earning", 0));
    }
}
