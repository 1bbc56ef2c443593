/*
 * Shows the instructions screen. It sets the full-screen window flag, initializes the Mobile Ads
 * SDK with the App_id string resource, inflates the instructions layout and then loads one banner
 * ad into its adView.
 */
package com.qualerio.earn_money_videoandapps;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Instructions extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The SDK is initialized before the banner's loadAd call below.
        MobileAds.initialize(Instructions.this,getResources().getString(R.string.App_id));
        setContentView(R.layout.instructions);
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }
}
