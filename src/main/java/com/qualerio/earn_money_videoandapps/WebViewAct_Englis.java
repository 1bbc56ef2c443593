/*
 * Shows one of three English news sites in a WebView and runs a repeating two-minute timer while
 * the user reads. At the end of each cycle an interstitial ad is shown if one is loaded, and
 * closing it adds 20 points to the shared "Earning" balance and restarts the cycle. If no ad is
 * ready, the cycle restarts without a reward. The static vlaue counter holds the seconds elapsed
 * and decides whether back or destroy saves or resets.
 */
package com.qualerio.earn_money_videoandapps;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;

public class WebViewAct_Englis extends Activity {
    WebView browser;
    TextView Progress;
    private TextView textViewTime;
    private FirebaseAuth auth;
    /**
     * Static, so it is shared by every instance of this class and kept across activity recreation.
     * It counts the timer's ticks since the last start.
     */
    static int vlaue = 1;
    /**
     * Indexed by Cvr_Catagories_sub_eng.choser - 1, so choser must be 1, 2 or 3.
     */
    String[] Links = {
            "https://timesofindia.indiatimes.com/",
            "https://indianexpress.com/",
            "https://www.thehindu.com/"
    };


    CountDownTimer timer;
    private InterstitialAd mInterstitialAd;
    Button bt1, bt2, RateUs;
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    int Total_Reward1;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(R.layout.webbbb);
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        adView.loadAd(adRequest2);

        browser = findViewById(R.id.webview);
        Progress = findViewById(R.id.Progress);
        textViewTime = findViewById(R.id.textViewTime);

        auth = FirebaseAuth.getInstance();

        sp = getSharedPreferences("Earning", Activity.MODE_PRIVATE);
        editor = sp.edit();
        // Defaults to 500 when the key has never been saved.
        Total_Reward1 = sp.getInt("Total_Earning", 500);

        // One interstitial is loaded up front and reloaded on every close, ready for the next
        // cycle's onFinish.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Closing the ad resets the counter, adds 20 (515 becomes 535), commits at once and starts
        // the next cycle.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                vlaue = 1;
                textViewTime.setText("" + vlaue);
                Total_Reward1 = Total_Reward1 + 20;
                editor.putInt("Total_Earning", Total_Reward1);
                editor.commit();
                timer.start();
                Toast.makeText(WebViewAct_Englis.this, "Reward Granted", Toast.LENGTH_SHORT).show();

            }
        });


        // 120000 ms with 1000 ms ticks. Each tick shows vlaue and then increments it, so the label
        // counts from 1 to about 120 per cycle.
        timer = new CountDownTimer(120000, 1000) {
            public void onTick(long millisUntilFinished) {

                textViewTime.setText("" + vlaue);
                vlaue++;
            }

            // If no ad has loaded, the counter resets and the cycle restarts with no reward.
            public void onFinish() {

                if (mInterstitialAd.isLoaded()) {

                    mInterstitialAd.show();
                } else {


                    vlaue = 1;
                    textViewTime.setText("" + vlaue);
                    timer.start();


                }


            }

        };

        timer.start();

        browser.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            public void onPageFinished(WebView view, String url) {

                Progress.setVisibility(View.GONE);



            }
        });
        browser.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Progress.setText("Page loading : " + newProgress + "%");
                if (newProgress == 100) {
                    Progress.setVisibility(View.GONE);
                }

            }
        });

        WebSettings webSettings = browser.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The value is read as 1-based: choser 1 loads the first site and choser 3 loads the
        // third.
        browser.loadUrl(Links[Cvr_Catagories_sub_eng.choser - 1]);

    }

    /**
     * Back first walks the WebView history. The activity exits only when that history is empty.
     */
    @Override
    public void onBackPressed() {
        if (browser != null && browser.canGoBack()) {
            browser.goBack();
        } else {
            // 120 or 121 marks a completed two-minute cycle. Here the balance is committed before
            // the timer is cancelled and the activity finishes.
            if (vlaue == 120 || vlaue == 121) {

                editor.putInt("Total_Earning", Total_Reward1);
                editor.commit();
                timer.cancel();

                finish();
            } else {

                // Cancelling stops the CountDownTimer from ticking after the activity has
                // finished.
                timer.cancel();

                vlaue = 1;
                textViewTime.setText("" + vlaue);

                finish();
            }
        }
    }

    /**
     * Cancels the timer. The counter is kept at 120 or 121 and reset to 1 otherwise, so the next
     * opening starts counting afresh.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (vlaue == 120 || vlaue == 121) {

            timer.cancel();

            finish();
        } else {

            timer.cancel();

            vlaue = 1;
            textViewTime.setText("" + vlaue);

            finish();
        }
    }

    /**
     * Builds a modal dialog from reading_news that outside touches cannot dismiss. "yes" finishes
     * the activity, and "no" restarts the timer and closes the dialog.
     */
    public void showAlertbox() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  // it will remove title from dialoge
        dialog.setContentView(R.layout.reading_news);
        dialog.setCanceledOnTouchOutside(false);


        bt1 = dialog.findViewById(R.id.yes);
        RateUs = dialog.findViewById(R.id.rate);
        bt2 = dialog.findViewById(R.id.no);

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        RateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer.start();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

}
