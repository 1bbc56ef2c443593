/*
 * Grants 20 points after the user taps through a countdown on one button. Each tap lowers the
 * static counter and relabels the button. The tap that finds the counter at zero resets it to 59
 * and then either shows the interstitial, granting the reward in onAdClosed, or grants the reward
 * at once if no ad is loaded. Both paths add 20 to Total_Earning in the Earning preferences, using
 * 500 when absent like Redeem, and close the screen.
 */
package com.qualerio.earn_money_videoandapps;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Tap_to_Earn extends AppCompatActivity {
    Button tap_to_Earn;
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    int Total_Reward1;
    /**
     * The counter is static, so it keeps its value across leaving and reopening this screen within
     * one process.
     */
    static int counter = 60;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.tap_to_earn);
        sp = getSharedPreferences("Earning", MODE_PRIVATE);
        editor = sp.edit();
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(Tap_to_Earn.this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstial));
        AdRequest adRequestIn = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequestIn);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The next ad is requested before the reward is granted.
                AdRequest adRequest1 = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest1);
                tap_to_Earn.setText("You Have Earnd 20 Points");
                // The stored balance is re-read instead of cached, so points spent in Redeem since
                // then are kept; e.g. a stored 480 becomes 500.
                Total_Reward1 = sp.getInt("Total_Earning", 500);
                Total_Reward1 = Total_Reward1 + 20;
                editor.putInt("Total_Earning", Total_Reward1);
                editor.commit();
                Toast.makeText(Tap_to_Earn.this, "Points Added",
                        Toast.LENGTH_SHORT).show();
                finish();
            }

        });
        // This is assigned after the listener is registered; the listener reads it only when an ad
        // closes, by which time this line has run.
        tap_to_Earn = findViewById(R.id.tap_to_Earn);
        tap_to_Earn.setText("Click Me : " + counter + " Click Left");
        tap_to_Earn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    if (counter == 0) {
                        // Resetting before the ad shows starts the next round at 59. From the
                        // initial 60, the first reward takes 61 taps, and each later one takes 60.
                        counter = 59;
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            tap_to_Earn.setText("You Have Earnd 20 Points");
                            Total_Reward1 = sp.getInt("Total_Earning", 500);
                            Total_Reward1 = Total_Reward1 + 20;
                            editor.putInt("Total_Earning", Total_Reward1);
                            editor.commit();
                            Toast.makeText(Tap_to_Earn.this, "Points Added",
                                    Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } else {
                        // E.g. from 60, one tap shows "Click Me : 59 Click Left".
                        counter--;
                        tap_to_Earn.setText("Click Me : " + counter + " Click Left");
                    }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back finishes with no ad and no reward, and the counter keeps its current value.
        finish();
    }
}
