/*
 * Runs a daily spin-the-wheel reward screen backed by the Earning SharedPreferences file, which
 * stores Total_Earning, Total_Spins and Spin_Date. onCreate opens the preferences, then
 * daily_award resets the spin count to 3 when the stored date is not today. Tapping the rotate
 * layout starts a random spin while spins remain. When the wheel stops, its item is parsed as
 * points, which are added and a spin is spent, either after the interstitial closes or at once if
 * none is loaded; both paths save the total and spin count with commit().
 */
package com.qualerio.earn_money_videoandapps;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.adefruandta.spinningwheel.SpinningWheelView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

public class Earn extends AppCompatActivity {

    Button backButton, watch_Video, Next_Video;
    TextView Video_Name;
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    Random random;
    int Total_Reward1;
    /**
     * Value of the last stopped wheel item; set before show() so that onAdClosed, which runs after
     * the user dismisses the ad, credits the right amount.
     */
    int points;
    /**
     * Spins left today; decremented for each credited spin and saved as Total_Spins.
     */
    static int spinNumber;

    private SpinningWheelView wheelView;
    private RelativeLayout rotate;
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < 40)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.earn);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        backButton = findViewById(R.id.hello);
        Video_Name = findViewById(R.id.Video_Name);
        watch_Video = findViewById(R.id.watch_Video);
        Next_Video = findViewById(R.id.Next_Video);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        watch_Video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        Next_Video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Uses editor, which is assigned a few lines below; that works because this callback only
        // fires after an ad is shown, once onCreate has finished.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                spinNumber--;
                Toast.makeText(Earn.this, "Points Added", Toast.LENGTH_SHORT).show();
                Total_Reward1 = Total_Reward1 + points;
                editor.putInt("Total_Earning", Total_Reward1);
                editor.putInt("Total_Spins", spinNumber);
                editor.commit();
            }
        });
        sp = getSharedPreferences("Earning", MODE_PRIVATE);
        editor = sp.edit();
        // A first run with nothing stored starts from 500 points.
        Total_Reward1 = sp.getInt("Total_Earning", 500);
        spinNumber = sp.getInt("Total_Spins", 0);
        // Must run after sp and editor are set, since it reads Spin_Date and writes through
        // editor.
        daily_award();
        rotate = findViewById(R.id.rotate);
        wheelView = findViewById(R.id.wheel);
        wheelView.setItems(R.array.dummy2);
        wheelView.setEnabled(false);
        wheelView.setOnRotationListener(new SpinningWheelView.OnRotationListener<String>() {
            @Override
            public void onRotation() {
                // Reloads the saved total at the start of each spin, so the sum added on stop
                // begins from what is stored.
                Total_Reward1 = sp.getInt("Total_Earning", 500);
            }

            @Override
            public void onStopRotation(final String item) {
                // Every item in R.array.dummy2 must be an integer string; otherwise parseInt
                // throws NumberFormatException here.
                points = Integer.parseInt(item);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    spinNumber--;
                    Toast.makeText(Earn.this, "Points Added", Toast.LENGTH_SHORT).show();
                    Total_Reward1 = Total_Reward1 + points;
                    editor.putInt("Total_Earning", Total_Reward1);
                    editor.putInt("Total_Spins", spinNumber);
                    editor.commit();
                }
            }
        });
        rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a new day gives 3 spins; three credited spins bring the count to 0, and
                // further taps only show the toast.
                if (spinNumber == 0)
                    Toast.makeText(Earn.this, "Check Tommorow", Toast.LENGTH_SHORT).show();
                else
                    wheelView.rotate(50, generateRandom(2000, 3000), generateRandom(5, 40));
            }
        });
    }

    /**
     * Returns a value in the inclusive range [num1, num2]; for (5, 40), nextInt(36) yields 0 to
     * 35, and adding 5 gives 5 to 40.
     */
    private int generateRandom(int num1, int num2) {
        Random rand = new Random();
        return rand.nextInt((num2 - num1) + 1) + num1;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads WebViewAct's static vlaue; 44 or 45 closes this screen, and any other value keeps
        // it open and shows the toast.
        if (WebViewAct.vlaue == 44 || WebViewAct.vlaue == 45)
            finish();
        else
            Toast.makeText(Earn.this, "You did not watch video for 43 or more Seconds", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    void daily_award() {
        Calendar calendar = Calendar.getInstance();
        String currentdate;
        SimpleDateFormat simpleDateFormat;

        simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        currentdate = simpleDateFormat.format(calendar.getTime());
        // Dates are compared as dd-MM-yyyy strings, so any stored date other than today's counts
        // as a new day.
        if (!currentdate.equals(sp.getString("Spin_Date", ""))) {
            Toast.makeText(Earn.this, "Its Running", Toast.LENGTH_SHORT).show();
            // Spins are set to 3, not added, so spins left over from an earlier day are dropped;
            // Spin_Date is saved so later opens on the same day skip this block.
            spinNumber = 3;
            editor.putInt("Total_Spins", spinNumber);
            editor.putString("Spin_Date", currentdate);
            editor.commit();
        }
    }
}
