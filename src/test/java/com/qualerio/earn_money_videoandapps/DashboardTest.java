/*
 * Checks the dashboard screen: the points and account name it shows, its navigation drawer, where
 * each drawer link and card leads, and how it keeps the points in sync between the Earning
 * preferences and the All_Users node of the Firebase Realtime Database. Each test starts with the
 * database node cleared, a name and 700 points in preferences, and a dashboard built through its
 * full startup. The static helpers here (prefs, text, click, opened, stored, returnFrom) are
 * imported by the other test classes, so changing their behaviour changes those tests too.
 * Database reads go through a value listener and an idled main looper, the same way the screens
 * read it.
 */
package com.qualerio.earn_money_videoandapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The dashboard: its points, drawer, drawer links, cards and the database copy of the points. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * Root of all user records; each test's own record is the child under the current auth uid.
     */
    private final DatabaseReference users = FirebaseDatabase.getInstance().getReference("All_Users");
    private final String uid = FirebaseAuth.getInstance().getUid();
    /**
     * Built fresh before every test by logIn.
     */
    private Activity dashboard;

    @Before
    public void logIn() {
        // Clears every user record so values from an earlier test cannot reach this one through
        // the listener.
        users.setValue(null);
        prefs("YOUR_PREF_NAME").edit().putString("Name", "ann@mail.com").commit();
        prefs("Earning").edit().putInt("Total_Earning", 700).commit();
        // The dashboard is built after the preferences are set, so it shows 700 and the stored
        // name on start.
        dashboard = Robolectric.buildActivity(Testimonial_List.class).setup().get();
    }

    /**
     * Shared by all test classes for reading and seeding preferences through the test
     * application's context.
     */
    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Clicks, lets anything posted to the main looper run, then returns the activity the click
     * started, or null if none was started.
     */
    static Intent click(Activity screen, View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Fails with a NullPointerException if the click starts nothing, so use click when no screen
     * is expected.
     */
    static String opened(Activity screen, int id) {
        return click(screen, screen.findViewById(id)).getComponent().getClassName();
    }

    /**
     * Runs 200 frames of 16 ms, about 3.2 seconds of simulated time, so the drawer's slide
     * animation finishes before its state is read.
     */
    private boolean settled(DrawerLayout drawer) {
        for (int i = 0; i < 200; i++) {
            drawer.computeScroll();
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    /** What a listener on that path is told, as the app's own screens read the database. */
    static <T> T stored(DatabaseReference path, final Class<T> type) {
        final Object[] found = new Object[1];
        path.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                found[0] = dataSnapshot.getValue(type);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        ShadowLooper.idleMainLooper();
        return type.cast(found[0]);
    }

    /** Opens the card's screen, which leaves the given points saved, and comes back with a result. */
    static String returnFrom(Activity screen, int card, int points) {
        Intent started = click(screen, screen.findViewById(card));
        prefs("Earning").edit().putInt("Total_Earning", points).commit();
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        return started.getComponent().getClassName();
    }

    /**
     * Reads this test's own user record from the database.
     */
    private All_Users_Activity stored() {
        return stored(users.child(uid), All_Users_Activity.class);
    }

    @Test
    public void showsTheAccountAndPointsAndOpensAndClosesTheDrawer() {
        // Both points labels and the account title come from the preferences seeded in logIn.
        assertEquals("Earned Points: 700", text(dashboard, R.id.Earned));
        assertEquals("Earned Points: 700", text(dashboard, R.id.Total_Earned_Points));
        assertEquals("ann@mail.com", text(dashboard, R.id.Account_title));
        DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);

        // The hello view toggles the drawer: one click opens it, the next closes it.
        dashboard.findViewById(R.id.hello).performClick();
        assertTrue(settled(drawer));
        dashboard.findViewById(R.id.hello).performClick();
        assertFalse(settled(drawer));
        // Back with the drawer closed opens it and back with it open closes it, so back never
        // finishes the dashboard here.
        dashboard.onBackPressed();
        assertTrue(settled(drawer));
        dashboard.onBackPressed();
        assertFalse(settled(drawer));
        assertFalse(dashboard.isFinishing());

        // The toolbar's navigation icon is an ImageButton child with no id, so it is found by type
        // and clicked; it must also open the drawer.
        Toolbar toolbar = dashboard.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(settled(drawer));
    }

    @Test
    public void takesTheStoredPointsOnStartAndWritesThemBackAfterEarningRedeemingAndOnExit() {
        // A stored record of 1500 under a second address must win over the 700 in preferences once
        // the dashboard reads it.
        users.child(uid).setValue(new All_Users_Activity(uid, "bob@mail.com", "1500"));
        prefs("YOUR_PREF_NAME").edit().putString("Name", "bob@mail.com").commit();
        Activity screen = Robolectric.buildActivity(Testimonial_List.class).setup().get();
        // Lets the database listener deliver the record before anything is checked.
        ShadowLooper.idleMainLooper();
        assertEquals("Earned Points: 1500", text(screen, R.id.Earned));
        // The database value is copied into the Earning preferences as well as shown.
        assertEquals(1500, prefs("Earning").getInt("Total_Earning", 0));

        // Returning from More Earning writes the new points back to the record with the uid, the
        // name from preferences and the points as a string.
        returnFrom(screen, R.id.More_Earning, 1545);
        assertEquals("Earned Points: 1545", text(screen, R.id.Total_Earned_Points));
        All_Users_Activity user = stored();
        assertEquals(uid, user.getId());
        assertEquals("bob@mail.com", user.getEmail());
        assertEquals("1545", user.getPoints());

        returnFrom(screen, R.id.card_view, 1565);
        assertEquals("1565", stored().getPoints());

        returnFrom(screen, R.id.Tap_to_Earn, 1585);
        assertEquals("Earned Points: 1585", text(screen, R.id.Earned));
        assertEquals("1585", stored().getPoints());
        // A return with fewer points, 85 after redeeming, is written back just the same.
        returnFrom(screen, R.id.Redeem, 85);
        assertEquals("85", stored().getPoints());

        // The record is changed to 3000 and the looper idled so the dashboard's listener sees it
        // before Exit.
        users.child(uid).setValue(new All_Users_Activity(uid, "bob@mail.com", "3000"));
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.Exit).performClick();
        // Confirming the exit dialog leaves 3000 stored and finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals("3000", stored().getPoints());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aStoppedDashboardStopsListeningAndReadsThePointsAgainWhenItStarts() {
        // The controller is kept so the test can drive stop and restart by hand.
        ActivityController<Testimonial_List> screen = Robolectric.buildActivity(Testimonial_List.class).setup();
        ShadowLooper.idleMainLooper();
        screen.pause().stop();
        // The record changes while the screen is stopped.
        users.child(uid).setValue(new All_Users_Activity(uid, "ann@mail.com", "900"));
        ShadowLooper.idleMainLooper();
        screen.restart().resume();
        ShadowLooper.idleMainLooper();
        // After restart the screen shows the 900 written while it was stopped, and its Alluser
        // list holds one entry, not an extra one per start.
        assertEquals("Earned Points: 900", text(screen.get(), R.id.Earned));
        assertEquals(1, screen.get().Alluser.size());
    }

    @Test
    public void drawerLinksReachTheirScreensAndPages() {
        assertEquals(Cvr_Catagories.class.getName(), opened(dashboard, R.id.Cvr));
        assertEquals(Testimonial_List_1.class.getName(), opened(dashboard, R.id.More_Earning));
        assertEquals(Redeem.class.getName(), opened(dashboard, R.id.contactDrawer));
        // The share link starts a chooser whose wrapped ACTION_SEND text ends with a store link
        // built from this app's package name.
        Intent share = click(dashboard, dashboard.findViewById(R.id.aboutDrawer));
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + dashboard.getPackageName()));
        // The two legal links open their pages by URL.
        assertEquals("https://news-site.example/privacy-policy/",
                click(dashboard, dashboard.findViewById(R.id.shareApp)).getDataString());
        assertEquals("https://news-site.example/terms-and-conditions/",
                click(dashboard, dashboard.findViewById(R.id.Term_Cond)).getDataString());

        dashboard.findViewById(R.id.Exit).performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        // The exit dialog's rate button opens a link ending with the package name; No then closes
        // the dialog and leaves the dashboard running.
        Intent rate = click(dashboard, exit.findViewById(R.id.rate));
        assertTrue(rate.getDataString().endsWith("id=" + dashboard.getPackageName()));
        exit.findViewById(R.id.no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(dashboard.isFinishing());
    }

    @Test
    public void cardsOpenTheirScreensAndTheOfferWallIsNotAvailable() {
        assertEquals(Testimonial_List_1.class.getName(), opened(dashboard, R.id.SpinandWin));
        assertEquals(Cvr_Catagories_main.class.getName(), opened(dashboard, R.id.card_view));
        assertEquals(Tap_to_Earn.class.getName(), opened(dashboard, R.id.Tap_to_Earn));
        assertEquals(Watch_Video.class.getName(), opened(dashboard, R.id.Watch_Video));
        assertEquals(Redeem.class.getName(), opened(dashboard, R.id.Redeem));
        // The offer wall card on the dashboard starts nothing and only shows a toast.
        assertNull(click(dashboard, dashboard.findViewById(R.id.OfferWall)));
        assertEquals("Service Currently Not Available, Try After Sometime", ShadowToast.getTextOfLatestToast());
    }
}
