/*
 * Drives the sign-up and log-in screens through Robolectric by typing into their fields and
 * pressing their buttons, then reads toasts, stored preferences and the next started activity to
 * see what each input led to. Sign-up and log-in share the field ids name and PassWord and the
 * button Procede, so one helper fills either screen. Log-in tests first store an account straight
 * into the YOUR_PREF_NAME preferences, the same keys sign-up is shown to write, so log-in can be
 * tested without going through sign-up.
 */
package com.qualerio.earn_money_videoandapps;

import static com.qualerio.earn_money_videoandapps.DashboardTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign up, log in and the forgot-password dialog, as a person fills them in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Fills both fields and presses the submit button; each call leaves a new latest toast or a
     * started activity, which the caller checks at once before the next call replaces it.
     */
    private static void fill(Activity screen, String name, String password) {
        ((EditText) screen.findViewById(R.id.name)).setText(name);
        ((EditText) screen.findViewById(R.id.PassWord)).setText(password);
        screen.findViewById(R.id.Procede).performClick();
    }

    /**
     * Writes an account under the same preference keys the sign-up test shows being written, so
     * the log-in screen finds it as if someone had signed up.
     */
    private static void register(String name, String password) {
        prefs("YOUR_PREF_NAME").edit().putString("Name", name).putString("Passwords", password).commit();
    }

    @Test
    public void signUpRefusesEmptyOrBadFieldsThenStoresTheAccountAndOpensTheDashboard() {
        // setup() runs create, start and resume, so the screen's listeners are attached before any
        // click.
        Activity signUp = Robolectric.buildActivity(Signin_Class.class).setup().get();
        fill(signUp, "", "secret");
        assertEquals("Enter Your Name", ShadowToast.getTextOfLatestToast());
        fill(signUp, "ann@mail.com", "");
        assertEquals("Enter Your Password", ShadowToast.getTextOfLatestToast());
        // An address with no dot after the @ is refused as invalid, not only one with no @ at all.
        fill(signUp, "ann@mail", "secret");
        assertEquals("Invalid email address", ShadowToast.getTextOfLatestToast());
        // Three refused attempts must not start any screen; getNextStartedActivity returns null
        // when nothing was started.
        assertNull(shadowOf(signUp).getNextStartedActivity());

        // Only a complete, well-formed pair is stored, and it also sets the boolean flag in
        // BooleanValue.
        fill(signUp, "ann@mail.com", "secret");
        assertEquals("ann@mail.com", prefs("YOUR_PREF_NAME").getString("Name", ""));
        assertEquals("secret", prefs("YOUR_PREF_NAME").getString("Passwords", ""));
        assertTrue(prefs("BooleanValue").getBoolean("boolean", false));
        assertEquals(Testimonial_List.class.getName(),
                shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
        // Sign-up finishes itself after opening the dashboard, so it is not left on the back
        // stack.
        assertTrue(signUp.isFinishing());
    }

    @Test
    public void logInPrefillsTheNameAndOpensTheDashboardOnlyForTheStoredPair() {
        register("ann@mail.com", "secret");
        Activity logIn = Robolectric.buildActivity(Login_Class.class).setup().get();
        // The log-in screen reads the stored name on start and puts it in the name field.
        assertEquals("ann@mail.com", ((EditText) logIn.findViewById(R.id.name)).getText().toString());
        fill(logIn, "ann@mail.com", "");
        assertEquals("Enter Your Password", ShadowToast.getTextOfLatestToast());
        // The address format is checked before the stored pair is compared.
        fill(logIn, "annmail.com", "secret");
        assertEquals("Invalid email address", ShadowToast.getTextOfLatestToast());
        fill(logIn, "ann@mail.com", "wrong");
        assertEquals("Wrong Name or PAssword", ShadowToast.getTextOfLatestToast());
        // A known password under an unknown address is refused with the same message as a wrong
        // password, so both parts of the pair must match.
        fill(logIn, "bob@mail.com", "secret");
        assertEquals("Wrong Name or PAssword", ShadowToast.getTextOfLatestToast());
        // None of the four refused attempts may open the dashboard.
        assertNull(shadowOf(logIn).getNextStartedActivity());

        fill(logIn, "ann@mail.com", "secret");
        assertEquals(Testimonial_List.class.getName(),
                shadowOf(logIn).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgotPasswordMailsTheStoredPasswordAndLeavesTheLogInFormAlone() {
        register("ann@mail.com", "secret");
        Activity logIn = Robolectric.buildActivity(Login_Class.class).setup().get();

        // The dialog's Update button with an empty field is refused and starts nothing.
        logIn.findViewById(R.id.forgot).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.Update).performClick();
        assertEquals("Enter Valid Email", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(logIn).getNextStartedActivity());

        // Each press of forgot builds a fresh dialog, so the latest dialog is fetched again.
        logIn.findViewById(R.id.forgot).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText("ann@mail.com");
        dialog.findViewById(R.id.Update).performClick();
        // The mail is wrapped in a chooser; the real send intent sits in its EXTRA_INTENT,
        // carrying the typed address and the stored password in its text.
        Intent chooser = shadowOf(logIn).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("ann@mail.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Your Password Is :secret", mail.getStringExtra(Intent.EXTRA_TEXT));
        // A sent reminder also closes the dialog.
        assertFalse(dialog.isShowing());

        logIn.findViewById(R.id.forgot).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText("someone@mail.com");
        // Cancel closes the dialog and sends nothing, even with an address typed in.
        dialog.findViewById(R.id.Cancle).performClick();
        assertFalse(dialog.isShowing());

        // After all three dialogs the log-in form still works with the stored pair.
        fill(logIn, "ann@mail.com", "secret");
        assertEquals(Testimonial_List.class.getName(),
                shadowOf(logIn).getNextStartedActivity().getComponent().getClassName());
    }
}
