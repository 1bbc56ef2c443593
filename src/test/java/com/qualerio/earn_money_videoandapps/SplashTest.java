/*
 * Launches the app's launcher screen twice under Robolectric and checks where it leads: the
 * sign-up screen on a fresh install, the log-in screen once the BooleanValue preference holds
 * true.
 */
package com.qualerio.earn_money_videoandapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The start: the launcher screen that the manifest names, as a person opens the app. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Builds Splash from the manifest's launch intent, then advances the main looper clock so its
     * timed steps run, and returns the activity Splash started.
     */
    private Intent start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(Splash.class, launcher).setup().get();
        assertEquals(Splash.class.getName(), launcher.getComponent().getClassName());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.bt1).getVisibility());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.bt5).getVisibility());
        ShadowLooper.idleMainLooper(4500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.bt5).getVisibility());
        // By 5000 ms after launch Splash must have started its next activity; otherwise next is
        // null and the print below throws.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash opened " + next.getComponent().getShortClassName());
        return next;
    }

    @Test
    public void opensSignUpOnAFreshInstallAndLogInOnceRegistered() {
        assertEquals(Signin_Class.class.getName(), start().getComponent().getClassName());
        // commit() writes synchronously, so the second launch already reads this flag.
        RuntimeEnvironment.getApplication().getSharedPreferences("BooleanValue", Context.MODE_PRIVATE)
                .edit().putBoolean("boolean", true).commit();
        assertEquals(Login_Class.class.getName(), start().getComponent().getClassName());
    }
}
