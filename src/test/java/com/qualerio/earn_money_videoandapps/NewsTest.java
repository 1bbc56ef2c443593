/*
 * Walks the news screens: section, language and paper lists built on a ListView, and the reading
 * screens that load a page in a WebView and pay 20 points for every 120 seconds spent. List taps
 * store the chosen row in a static choser field, and a reading screen built afterwards loads the
 * page for that choice, so tests set these statics before building a reading screen. The reading
 * screens count seconds on the main looper, grant a reward when the count ends and an ad is ready,
 * and save the rewards to the Earning preferences only when left with back.
 */
package com.qualerio.earn_money_videoandapps;

import static com.qualerio.earn_money_videoandapps.DashboardTest.prefs;
import static com.qualerio.earn_money_videoandapps.DashboardTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The news lists, the reading screens that pay for time spent, and the instructions page. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Builds every row through the adapter with no recycled view and reads its title text, so it
     * sees the same titles the list shows.
     */
    private static String[] rows(Activity list) {
        ListView rows = list.findViewById(R.id.testilist);
        String[] names = new String[rows.getAdapter().getCount()];
        for (int i = 0; i < names.length; i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            names[i] = ((TextView) row.findViewById(R.id.story_names)).getText().toString();
        }
        return names;
    }

    /**
     * Clicks a row and returns the class of the screen it started; fails if nothing was started.
     */
    private static String tap(Activity list, int row) {
        shadowOf((ListView) list.findViewById(R.id.testilist)).performItemClick(row);
        return shadowOf(list).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Builds a reading screen through its full startup and returns its WebView.
     */
    private static WebView open(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen).setup().get().findViewById(R.id.webview);
    }

    @Test
    public void sectionsOpenTheReadingScreenOnTheirLink() {
        Activity sections = Robolectric.buildActivity(Cvr_Catagories.class).setup().get();
        // Seven sections, with Politics in the third row.
        assertEquals(7, rows(sections).length);
        assertEquals("Politics", rows(sections)[2]);
        assertEquals(WebViewAct.class.getName(), tap(sections, 2));
        assertEquals(WebViewAct.class.getName(), tap(sections, 5));
        // The last tapped row, 5, is left in the static choser.
        assertEquals(5, Cvr_Catagories.choser);
    }

    @Test
    public void languagesOpenTheirPaperLists() {
        Activity languages = Robolectric.buildActivity(Cvr_Catagories_main.class).setup().get();
        // The Hindi list is the second row; the looper is idled between the taps before the first
        // row is tried.
        assertEquals("HINDI NEWS PAPER", rows(languages)[1]);
        assertEquals(Cvr_Catagories_sub_Hindi.class.getName(), tap(languages, 1));
        assertEquals(Cvr_Catagories_sub_Telgu.class.getName(), tap(languages, 2));
        ShadowLooper.idleMainLooper();
        assertEquals(Cvr_Catagories_sub_eng.class.getName(), tap(languages, 0));
        assertEquals(Cvr_Catagories_sub_Hindi.class.getName(), tap(languages, 1));
    }

    @Test
    public void paperListsOpenTheSectionsOrThePaperInTheirReadingScreen() {
        Activity english = Robolectric.buildActivity(Cvr_Catagories_sub_eng.class).setup().get();
        assertEquals("THE HINDU", rows(english)[3]);
        // The first row of the English list leads back to the section list, not a paper.
        assertEquals(Cvr_Catagories.class.getName(), tap(english, 0));
        assertEquals(WebViewAct_Englis.class.getName(), tap(english, 3));
        // A reading screen built after the tap loads the paper chosen by that tap.
        assertEquals("https://www.thehindu.com/", shadowOf(open(WebViewAct_Englis.class)).getLastLoadedUrl());

        Activity hindi = Robolectric.buildActivity(Cvr_Catagories_sub_Hindi.class).setup().get();
        assertEquals("Amar Ujala", rows(hindi)[1]);
        assertEquals(WebViewAct_Hindi.class.getName(), tap(hindi, 1));
        assertEquals("https://www.amarujala.com/", shadowOf(open(WebViewAct_Hindi.class)).getLastLoadedUrl());

        Activity telugu = Robolectric.buildActivity(Cvr_Catagories_sub_Telgu.class).setup().get();
        assertEquals("Sakshi", rows(telugu)[2]);
        assertEquals(WebViewAct_Telgu.class.getName(), tap(telugu, 2));
        assertEquals("https://www.sakshi.com/", shadowOf(open(WebViewAct_Telgu.class)).getLastLoadedUrl());
    }

    @Test
    public void readingCountsTwoMinutesPerRewardAndSavesEachReward() {
        // choser 3 picks the business section, and vlaue 1 starts the count at 1.
        Cvr_Catagories.choser = 3;
        WebViewAct.vlaue = 1;
        Activity reading = Robolectric.buildActivity(WebViewAct.class).setup().get();
        WebView page = reading.findViewById(R.id.webview);
        assertEquals("https://newsportal.example/category/business-2/", shadowOf(page).getLastLoadedUrl());
        WebChromeClient progress = shadowOf(page).getWebChromeClient();
        // Progress below 100 is shown as a percentage; at 100 the label is hidden.
        progress.onProgressChanged(page, 40);
        assertEquals("Page loading : 40%", text(reading, R.id.Progress));
        progress.onProgressChanged(page, 100);
        assertEquals(View.GONE, reading.findViewById(R.id.Progress).getVisibility());

        assertEquals("1", text(reading, R.id.textViewTime));
        // The count goes up one per second: 1 becomes 4 after 3 seconds.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("4", text(reading, R.id.textViewTime));
        // At 120 seconds in all, a reward is granted and the count restarts at 1; 500 + 20 = 520
        // is already saved.
        ShadowLooper.idleMainLooper(117, TimeUnit.SECONDS);
        assertEquals("Reward Granted", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(reading, R.id.textViewTime));
        assertEquals(520, prefs("Earning").getInt("Total_Earning", 500));

        // With two history entries, the first back goes back in the page and does not finish.
        shadowOf(page).pushEntryToHistory("https://newsportal.example/category/business-2/");
        shadowOf(page).pushEntryToHistory("https://newsportal.example/a-story/");
        // 125 more seconds earn a second reward, and the second back finishes and leaves 500 + 2 ×
        // 20 = 540.
        ShadowLooper.idleMainLooper(125, TimeUnit.SECONDS);
        reading.onBackPressed();
        assertFalse(reading.isFinishing());
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        reading.onBackPressed();
        assertTrue(reading.isFinishing());
        assertEquals(540, prefs("Earning").getInt("Total_Earning", 500));
    }

    @Test
    public void eachPaperScreenSavesTheRewardItGrants() {
        // Each paper screen reads its own static choser, so all three are set.
        Cvr_Catagories_sub_eng.choser = Cvr_Catagories_sub_Hindi.choser = Cvr_Catagories_sub_Telgu.choser = 1;
        // One 20-point reward from each of the three screens: 500 + 3 × 20 = 560.
        for (Class<? extends Activity> screen : Arrays.asList(WebViewAct_Englis.class, WebViewAct_Hindi.class, WebViewAct_Telgu.class)) {
            Activity reading = Robolectric.buildActivity(screen).setup().get();
            ShadowLooper.idleMainLooper(125, TimeUnit.SECONDS);
            reading.onBackPressed();
        }
        assertEquals(560, prefs("Earning").getInt("Total_Earning", 500));
    }

    @Test
    public void countingGoesOnWhenNoAdHasLoadedAtTheEnd() {
        Cvr_Catagories.choser = Cvr_Catagories_sub_eng.choser = Cvr_Catagories_sub_Hindi.choser = Cvr_Catagories_sub_Telgu.choser = 1;
        for (Class<? extends Activity> screen : Arrays.asList(WebViewAct.class, WebViewAct_Englis.class, WebViewAct_Hindi.class, WebViewAct_Telgu.class)) {
            Activity reading = Robolectric.buildActivity(screen).setup().get();
            // A fresh ad that never loads replaces each screen's interstitial before the count
            // ends.
            ReflectionHelpers.setField(reading, "mInterstitialAd", new InterstitialAd(reading));
            ShadowLooper.idleMainLooper(125, TimeUnit.SECONDS);
            // With no ad ready the count restarts at 1 without a reward and runs 5 more seconds to
            // 6, so nothing is added and the total stays 500.
            assertEquals(screen.getName(), "6", text(reading, R.id.textViewTime));
            reading.onBackPressed();
        }
        assertEquals(500, prefs("Earning").getInt("Total_Earning", 500));
    }

    @Test
    public void leavingBeforeTheCountEndsSavesNothingAndRestartsTheCount() {
        Cvr_Catagories.choser = 0;
        WebViewAct.vlaue = 1;
        Activity reading = Robolectric.buildActivity(WebViewAct.class).setup().get();
        // Leaving after 10 seconds finishes the screen, puts vlaue back to 1 and saves nothing.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        reading.onBackPressed();
        assertTrue(reading.isFinishing());
        assertEquals(1, WebViewAct.vlaue);
        assertEquals(500, prefs("Earning").getInt("Total_Earning", 500));
    }

    @Test
    public void instructionsOpen() {
        Activity instructions = Robolectric.buildActivity(Instructions.class).setup().get();
        // The instructions page shows its banner ad view.
        assertTrue(instructions.findViewById(R.id.adView).isShown());
    }
}
