/*
 * Shows one of three Hindi news sites in a full-screen WebView and counts viewing time, crediting
 * 20 points to the "Total_Earning" preference each time a two-minute countdown ends and the
 * interstitial ad that follows is closed. onCreate wires the pieces together. The countdown ticks
 * the static counter vlaue shown in textViewTime, and onFinish shows the interstitial when one is
 * loaded. The ad listener's onAdClosed then credits the reward, requests the next ad and restarts
 * the countdown. A back press first steps back through the WebView history. Leaving the screen
 * cancels the countdown and resets the counter unless it stands at 120 or 121.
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

public class WebViewAct_Hindi extends Activity {
    WebView browser;
    private FirebaseAuth auth;
    CountDownTimer timer;
    /**
     * Static, so one count is shared by every instance of this activity and carries over between
     * visits unless an exit path resets it to 1.
     */
    static int vlaue=1;
    TextView Progress,textViewTime;
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    /**
     * In-memory balance, read once in onCreate and later written back as a whole value rather than
     * added to what is stored.
     */
    int Total_Reward1;
    private InterstitialAd mInterstitialAd;
    Button bt2, bt1, RateUs;
String Links[]={"https://www.jagran.com/","https://www.amarujala.com/","https://www.livehindustan.com"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < 40){
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);}
        setContentView(R.layout.webbbb);

AdView adView=findViewById(R.id.adView);
AdRequest adRequest=new AdRequest.Builder().build();
adView.loadAd(adRequest);

        browser=findViewById(R.id.webview);
        Progress=findViewById(R.id.Progress);
        textViewTime = findViewById(R.id.textViewTime);

        auth = FirebaseAuth.getInstance();
        sp = this.getSharedPreferences("Earning", MODE_PRIVATE);
        editor = sp.edit();
        // Falls back to 500 when no balance has been stored yet, so the first closed ad saves 520.
        Total_Reward1 = sp.getInt("Total_Earning", 500);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstial));

        // Requested before the countdown starts, giving the ad about two minutes to arrive before
        // onFinish checks isLoaded.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requests the next ad at once so the following run can have one ready. The
                // counter then restarts at 1 and the balance grows by 20, for example from 520 to
                // 540, committed synchronously before the timer starts again.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                vlaue=1;
                textViewTime.setText(""+vlaue);
                Total_Reward1 = Total_Reward1 + 20;
                editor.putInt("Total_Earning", Total_Reward1);
                editor.commit();
                timer.start();
                Toast.makeText(WebViewAct_Hindi.this, "Reward Granted", Toast.LENGTH_SHORT).show();
            }
        });

        // One reusable timer of about 120 one-second ticks over two minutes; each start() begins a
        // fresh two-minute run.
        timer=new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the count before incrementing it, so the first tick displays 1 while vlaue
                // moves on to 2.
                textViewTime.setText(""+vlaue);
                vlaue++;
            }

            @Override
            public void onFinish() {
                if(mInterstitialAd.isLoaded())
                {
                    // No reward is given here; it is credited only when the listener's onAdClosed
                    // runs.
                    mInterstitialAd.show();
                }
                else {
                    // Without a loaded ad the counter resets and counting starts again.
                    vlaue=1;
                    textViewTime.setText(""+vlaue);
                    timer.start();

                }
            }
        };
        timer.start();

        browser.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Progress.setVisibility(View.GONE);
            }
        });
        browser.setWebChromeClient(new WebChromeClient(){
            public void onProgressChanged(WebView view, int newProgress){
                Progress.setText("Page loading : " +newProgress +"%");
                if(newProgress==100)
                {
                    Progress.setVisibility(View.GONE);}
            }

        });
        browser.getSettings().setJavaScriptEnabled(true);
        // The index comes from a static field set on the category screen and must be 0, 1 or 2, or
        // the array access throws.
        browser.loadUrl(Links[Cvr_Catagories_sub_Hindi.choser]);

    }

    @Override
    public void onBackPressed() {
        // While earlier pages remain in the WebView history, back only navigates; the activity
        // finishes once none remain.
        if (browser != null && browser.canGoBack())
            browser.goBack();
        else {
            // Any exit but one at these two counter values resets the counter.
            if (vlaue == 120 || vlaue == 121) {
                // This path saves the balance but keeps vlaue, so the static counter starts the
                // next visit from its current value.
                editor.putInt("Total_Earning", Total_Reward1);
                editor.commit();
                timer.cancel();
                finish();
            } else {
                timer.cancel();
                vlaue = 1;
                textViewTime.setText(""+vlaue);
                finish();
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the back-press exit; cancelling stops further ticks, and onFinish, from running
        // after the activity is destroyed.
        if (vlaue == 120 || vlaue == 121) {
            timer.cancel();
            finish();
        } else {
            timer.cancel();
            vlaue = 1;
            textViewTime.setText(""+vlaue);
            finish();
        }
    }

    public void showAlertbox()
    {
        // Builds a modal choice dialog from the reading_news layout; its buttons are looked up in
        // the dialog's own view, not the activity's.
        Dialog dialog=new Dialog(WebViewAct_Hindi.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.reading_news);
        // The dialog cannot be dismissed by tapping outside; yes closes the screen,
        // and no restarts the countdown.
        dialog.setCanceledOnTouchOutside(false);


        bt1=dialog.findViewById(R.id.yes);
        RateUs=dialog.findViewById(R.id.rate);
        bt2=dialog.findViewById(R.id.no);

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }

        });
        // The rate button's handler is empty, so a tap leaves the dialog open and changes nothing.
        RateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }

        });



        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a new two-minute run without resetting vlaue, so counting continues from
                // the current value.
                timer.start();
                dialog.dismiss();

            }

        });
        dialog.show();

    }
}
