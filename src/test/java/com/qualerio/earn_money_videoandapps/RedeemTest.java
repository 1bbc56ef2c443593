/*
 * Drives the redeem screen from a seeded balance through its request dialog and checks each
 * refusal, the deduction, and the request written under Redeem_Requests for the current auth uid.
 * The dialog is fetched with ShadowDialog.getLatestDialog, and a refused request leaves it open so
 * the same dialog can be filled again. Balances are read from the Earning preferences the screen
 * writes after each accepted request.
 */
package com.qualerio.earn_money_videoandapps;

import static com.qualerio.earn_money_videoandapps.DashboardTest.prefs;
import static com.qualerio.earn_money_videoandapps.DashboardTest.stored;
import static com.qualerio.earn_money_videoandapps.DashboardTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Redeem: the options, the request dialog and its checks, and leaving through the interstitial. */
@RunWith(RobolectricTestRunner.class)
public class RedeemTest {

    /**
     * Fills the points and payment method fields and presses redeem; the outcome shows up as a
     * toast, a preference change or a dialog view switch.
     */
    private static void request(Dialog dialog, String points, String method) {
        ((EditText) dialog.findViewById(R.id.Payment_ET)).setText(points);
        ((EditText) dialog.findViewById(R.id.Payment_Method_ET)).setText(method);
        dialog.findViewById(R.id.redeem_now).performClick();
    }

    @Test
    public void aValidRequestDeductsThePointsAndIsSentOthersAreRefused() {
        prefs("YOUR_PREF_NAME").edit().putString("Name", "ann@mail.com").commit();
        prefs("Earning").edit().putInt("Total_Earning", 4500).commit();
        Activity redeem = Robolectric.buildActivity(Redeem.class).setup().get();
        assertEquals("ann@mail.com", text(redeem, R.id.accountTtile));
        // The account name and the balance come from preferences set just before the screen is
        // built.
        assertEquals("4500 Points", text(redeem, R.id.Total_Earnd));

        // With 4500 points the redeem1 option is refused with a toast and opens no dialog.
        redeem.findViewById(R.id.redeem1).performClick();
        assertEquals("You Do Not Have Eough Earning", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // redeem6 opens the request dialog at this balance.
        redeem.findViewById(R.id.redeem6).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Either field left empty is refused.
        request(dialog, "", "Bank 1234");
        assertEquals("Fields Cannot be Empty", ShadowToast.getTextOfLatestToast());
        request(dialog, "2000", "");
        assertEquals("Fields Cannot be Empty", ShadowToast.getTextOfLatestToast());
        // Asking for one more than the 4500 balance is refused.
        request(dialog, "4501", "Bank 1234");
        assertEquals("Wrong Digit Entered", ShadowToast.getTextOfLatestToast());
        // An eleven-digit amount is larger than an int can hold and is refused with the same
        // message.
        request(dialog, "99999999999", "Bank 1234");
        assertEquals("Wrong Digit Entered", ShadowToast.getTextOfLatestToast());
        // None of the refused requests changed the balance.
        assertEquals(4500, prefs("Earning").getInt("Total_Earning", 0));

        // 4500 − 2000 = 2500 is saved, and the dialog swaps its form for the congratulation view.
        request(dialog, "2000", "Bank 1234");
        assertEquals(2500, prefs("Earning").getInt("Total_Earning", 0));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.Congrats).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.Container).getVisibility());
        // The request is stored under the current uid with that uid, the account name, the points
        // and the method, all as strings.
        Redee_Pay_Act sent = stored(FirebaseDatabase.getInstance().getReference("Redeem_Requests")
                .child(FirebaseAuth.getInstance().getUid()), Redee_Pay_Act.class);
        assertEquals(FirebaseAuth.getInstance().getUid(), sent.getId_red());
        assertEquals("ann@mail.com", sent.getEmail_red());
        assertEquals("2000", sent.getPoint());
        assertEquals("Bank 1234", sent.getPayment());

        // OK closes the dialog and the screen label shows the new balance.
        dialog.findViewById(R.id.OK_Kro).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("2500 Points", text(redeem, R.id.Total_Earnd));
        redeem.findViewById(R.id.redeem6).performClick();
        // 2501 is refused against the new balance of 2500, and the dialog stays open for the next
        // request.
        request(ShadowDialog.getLatestDialog(), "2501", "Bank 1234");
        assertEquals("Wrong Digit Entered", ShadowToast.getTextOfLatestToast());
        request(ShadowDialog.getLatestDialog(), "2000", "Bank 1234");
        // 2500 − 2000 = 500 is saved and shown.
        assertEquals(500, prefs("Earning").getInt("Total_Earning", 0));
        assertEquals("500 Points", text(redeem, R.id.Total_Earnd));
        // redeem4 is refused at 500 points.
        redeem.findViewById(R.id.redeem4).performClick();
        assertEquals("You Do Not Have Eough Earning", ShadowToast.getTextOfLatestToast());
        redeem.onBackPressed();
        assertTrue(redeem.isFinishing());
    }
}
