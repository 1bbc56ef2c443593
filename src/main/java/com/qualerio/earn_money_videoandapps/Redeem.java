/*
 * Lets the user spend locally stored points on a payout request. The balance comes from
 * Total_Earning in the Earning preferences, with 500 when absent, and is shown next to the stored
 * Name. Seven redeem buttons each open the same request dialog once the balance reaches their
 * threshold. A valid submission subtracts the amount, saves the new balance and writes a
 * Redee_Pay_Act under Redeem_Requests, keyed by the signed-in user's uid. Leaving through Back or
 * the back button shows a preloaded interstitial when one is ready, and the activity finishes when
 * that ad closes.
 */
package com.qualerio.earn_money_videoandapps;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class Redeem extends AppCompatActivity {
    TextView accountTtile, Total_Earnd;
    Button backButton;
    /**
     * This is the current balance in points: loaded in onCreate, lowered on each accepted request,
     * and used by every threshold and amount check.
     */
    int Total_Reward1;
    SharedPreferences sp, settings;
    SharedPreferences.Editor editor;
    String Payment_Method;
    Button redeem_now, redeem1, redeem2, redeem3, redeem4, redeem5, redeem6, redeem7, Cancle, OK_Kro;
    LinearLayout Congrats;
    RelativeLayout tex, Container;
    EditText Payment_ET, Payment_Method_ET;
    /**
     * These hold the values of the last accepted request and are set only inside the redeem_now
     * handler.
     */
    int Entered_points, Total_Points, Remaining_Points;
    private InterstitialAd mInterstitialAd;
    private FirebaseAuth auth;
    /**
     * Each request is written to the child of this node named by the user's uid.
     */
    private DatabaseReference mDatabase;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.redeem);
        mDatabase = FirebaseDatabase.getInstance().getReference("Redeem_Requests");
        auth = FirebaseAuth.getInstance();
        accountTtile = findViewById(R.id.accountTtile);
        Total_Earnd = findViewById(R.id.Total_Earnd);
        sp = getSharedPreferences("Earning", MODE_PRIVATE);
        editor = sp.edit();
        settings = getSharedPreferences("YOUR_PREF_NAME", MODE_PRIVATE);
        // 500 is the balance used when nothing is saved yet. Tap_to_Earn reads the same key with
        // the same default, so both screens agree.
        Total_Reward1 = sp.getInt("Total_Earning", 500);
        Total_Earnd.setText(Total_Reward1 + " Points");
        accountTtile.setText(settings.getString("Name", ""));
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        backButton = findViewById(R.id.hello);
        redeem1 = findViewById(R.id.redeem1);
        redeem2 = findViewById(R.id.redeem2);
        redeem3 = findViewById(R.id.redeem3);
        redeem4 = findViewById(R.id.redeem4);
        redeem5 = findViewById(R.id.redeem5);
        redeem7 = findViewById(R.id.redeem7);
        redeem6 = findViewById(R.id.redeem6);
        redeem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // redeem1, 2, 3, 5 and 7 need 5000 points, while redeem4 and 6 need 2000. The
                // threshold only gates opening the dialog, after which any amount up to the
                // balance may be entered; e.g. a balance of 2500 toasts here but opens the dialog
                // through redeem4.
                if (Total_Reward1 >= 5000) {
                    showAlertbox();
                } else {
                    Toast.makeText(Redeem.this, "You Do Not Have Eough Earning", Toast.LENGTH_LONG).show();
                }
            }
        });
        redeem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Total_Reward1 >= 5000) {
                    showAlertbox();
                } else {
                    Toast.makeText(Redeem.this, "You Do Not Have Eough Earning", Toast.LENGTH_LONG).show();
                }
            }
        });
        redeem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (Total_Reward1 >= 5000) {
                    showAlertbox();
                } else {
                    Toast.makeText(Redeem.this, "You Do Not Have Eough Earning", Toast.LENGTH_LONG).show();
                }
            }
        });
        redeem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button needs only 2000 points.
                if (Total_Reward1 >= 2000) {

                    showAlertbox();
                } else {
                    Toast.makeText(Redeem.this, "You Do Not Have Eough Earning", Toast.LENGTH_LONG).show();
                }

            }
        });
        redeem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Total_Reward1 >= 5000) {

                    showAlertbox();
                } else {
                    Toast.makeText(Redeem.this, "You Do Not Have Eough Earning", Toast.LENGTH_LONG).show();
                }

            }
        });
        redeem7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Total_Reward1 >= 5000) {

                    showAlertbox();
                } else {
                    Toast.makeText(Redeem.this, "You Do Not Have Eough Earning", Toast.LENGTH_LONG).show();
                }

            }
        });
        redeem6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Total_Reward1 >= 2000) {

                    showAlertbox();
                } else {
                    Toast.makeText(Redeem.this, "You Do Not Have Eough Earning", Toast.LENGTH_LONG).show();
                }

            }
        });

        // The interstitial is loaded once per activity, since closing it ends the activity.
        mInterstitialAd = new InterstitialAd(Redeem.this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstial));
        AdRequest adRequestIn = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequestIn);
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // Finishing here completes the exit that showing the ad put off.
                finish();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no ad has loaded yet, the screen closes at once without one.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                else{
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back follows the same rule as the back button: finish now, or after the ad closes.
        // super.onBackPressed is not called.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        else{
            finish();
        }
    }

    /**
     * Builds a new request dialog on each call and rebinds the view fields to it, so they refer to
     * the most recently shown dialog.
     */
    public void showAlertbox() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.redeem_small_dilog);
        dialog.setCanceledOnTouchOutside(false);
        redeem_now = dialog.findViewById(R.id.redeem_now);
        Cancle = dialog.findViewById(R.id.Cancle);
        OK_Kro = dialog.findViewById(R.id.OK_Kro);
        Congrats = dialog.findViewById(R.id.Congrats);
        tex = dialog.findViewById(R.id.tex);
        Container = dialog.findViewById(R.id.Container);
        Payment_ET = dialog.findViewById(R.id.Payment_ET);
        Payment_Method_ET = dialog.findViewById(R.id.Payment_Method_ET);
        redeem_now.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Payment_ET.getText().toString().equals("")) {
                    Toast.makeText(Redeem.this, "Fields Cannot be Empty", Toast.LENGTH_SHORT).show();
                } else if (Payment_Method_ET.getText().toString().equals("")) {
                    Toast.makeText(Redeem.this, "Fields Cannot be Empty", Toast.LENGTH_SHORT).show();
                } else if (!Payment_ET.getText().toString().matches("[0-9]{1,9}") || Integer.valueOf(Payment_ET.getText().toString()) > Total_Reward1) {
                    Toast.makeText(Redeem.this, "Wrong Digit Entered", Toast.LENGTH_SHORT).show();
                } else {
                    Entered_points = Integer.valueOf(Payment_ET.getText().toString());
                    Total_Points = Total_Reward1;
                    // E.g. a balance of 5200 and an entry of 5000 leave 200, which becomes the
                    // shown and stored balance.
                    Remaining_Points = Total_Points - Entered_points;
                    Total_Reward1 = Remaining_Points;
                    Total_Earnd.setText(Total_Reward1 + " Points");
                    Payment_Method = Payment_Method_ET.getText().toString();
                    editor.putInt("Total_Earning", Remaining_Points);
                    // commit writes synchronously, so the next screen that reads Total_Earning
                    // sees the lowered balance.
                    editor.commit();
                    // The email slot receives the account title text, which holds the stored Name.
                    Redee_Pay_Act request = new Redee_Pay_Act(auth.getUid(), accountTtile.getText().toString(), String.valueOf(Entered_points), Payment_Method);
                    // setValue replaces whatever this uid's node held, so a later request
                    // overwrites the earlier one instead of adding a new entry.
                    mDatabase.child(auth.getUid()).setValue(request);
                    // The form is swapped for the congratulation panel, and the dialog stays open
                    // until OK_Kro is tapped.
                    tex.setVisibility(View.GONE);
                    Container.setVisibility(View.GONE);
                    Congrats.setVisibility(View.VISIBLE);
                }
            }
        });
        // Cancelling closes the dialog without touching the balance.
        Cancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        OK_Kro.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Resets the panels to the form state, then closes the dialog.
                tex.setVisibility(View.VISIBLE);
                Container.setVisibility(View.VISIBLE);
                Congrats.setVisibility(View.GONE);
                dialog.dismiss();

            }
        });
        dialog.show();
    }
}
