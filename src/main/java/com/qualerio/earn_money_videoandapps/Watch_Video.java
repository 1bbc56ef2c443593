/*
 * Runs a screen of four "play" buttons, each tied to its own rewarded video ad, and adds 15 points
 * to the user's balance each time one of those ads reports an earned reward. onCreate starts all
 * four ad loads with the buttons disabled, and each load callback enables its own button. A click
 * shows that ad. The reward and close callbacks disable the button again and start a new load, so
 * the button comes back only when the next ad is ready. The balance is held in Total_Reward1 and
 * is written to the shared "Earning" preferences when the user presses back.
 */
package com.qualerio.earn_money_videoandapps;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class Watch_Video extends AppCompatActivity {
    /**
     * The buttons pair up with the ad fields by position: Video1 uses rewardedAd, Video2 uses
     * rewardedAd1, Video3 uses rewardedAd2 and Video4 uses rewardedAd3.
     */
    Button Video1, Video2, Video3, Video4;
    TextView AdLoader;
    /**
     * The close callback replaces each of these fields with a new RewardedAd, so a click shows
     * whichever object the field holds at that moment.
     */
    private RewardedAd rewardedAd;
    private RewardedAd rewardedAd1;
    private RewardedAd rewardedAd2;
    private RewardedAd rewardedAd3;
    /**
     * In-memory balance, read from preferences in onCreate and raised by 15 for each earned
     * reward. Nothing in this class writes it back except onBackPressed.
     */
    int Total_Reward1;
    SharedPreferences sp;
    SharedPreferences.Editor editor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < 40) {

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(R.layout.watch_video);
        Video1 = findViewById(R.id.Video1);
        Video2 = findViewById(R.id.Video2);
        Video3 = findViewById(R.id.Video3);
        Video4 = findViewById(R.id.Video4);
        AdLoader = findViewById(R.id.AdLoader);


        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        adView.loadAd(adRequest2);
        // The web reading activities use the same "Earning" file and "Total_Earning" key, so every
        // screen reads and adds to one shared balance.
        sp = getSharedPreferences("Earning", Activity.MODE_PRIVATE);
        editor = sp.edit();
        // All four buttons start disabled with the play1 drawable. Only a successful load callback
        // switches a button to enabled with the play drawable, so the user cannot click before
        // that button's ad exists.
        Video1.setEnabled(false);
        Video2.setEnabled(false);
        Video3.setEnabled(false);
        Video4.setEnabled(false);


        Video1.setBackgroundResource(R.drawable.play1);
        Video2.setBackgroundResource(R.drawable.play1);
        Video3.setBackgroundResource(R.drawable.play1);
        Video4.setBackgroundResource(R.drawable.play1);


        // The ad unit id comes from the reward_ad1 string resource. Loading runs asynchronously
        // and reports to adLoadCallback.
        rewardedAd = new RewardedAd(this,
                getResources().getString(R.string.reward_ad1));
        // Declared final so the click handlers below can pass the same callback again when they
        // reload. A failed load changes nothing, so Video1 stays disabled. The first of the four
        // ads to load hides the AdLoader text.
        final RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                Video1.setEnabled(true);
                Video1.setBackgroundResource(R.drawable.play);
                AdLoader.setVisibility(View.GONE);

            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);


        // The next three blocks repeat the same load pattern: reward_ad2 with adLoadCallback1 for
        // Video2, reward_ad3 with adLoadCallback2 for Video3, and reward_ad4 with adLoadCallback3
        // for Video4.
        rewardedAd1 = new RewardedAd(this,
                getResources().getString(R.string.reward_ad2));
        final RewardedAdLoadCallback adLoadCallback1 = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                Video2.setEnabled(true);
                Video2.setBackgroundResource(R.drawable.play);
                AdLoader.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.
            }
        };
        rewardedAd1.loadAd(new AdRequest.Builder().build(), adLoadCallback1);


        rewardedAd2 = new RewardedAd(this,
                getResources().getString(R.string.reward_ad3));
        final RewardedAdLoadCallback adLoadCallback2 = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                Video3.setEnabled(true);
                Video3.setBackgroundResource(R.drawable.play);
                AdLoader.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.
            }
        };
        rewardedAd2.loadAd(new AdRequest.Builder().build(), adLoadCallback2);


        rewardedAd3 = new RewardedAd(this,
                getResources().getString(R.string.reward_ad4));
        final RewardedAdLoadCallback adLoadCallback3 = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                Video4.setEnabled(true);
                Video4.setBackgroundResource(R.drawable.play);
                AdLoader.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.
            }
        };
        rewardedAd3.loadAd(new AdRequest.Builder().build(), adLoadCallback3);






        // Defaults to 500 when the key has never been written. For example, on a fresh install the
        // balance starts at 500, and one rewarded video brings it to 515.
        Total_Reward1 = sp.getInt("Total_Earning", 500);
        // Each click builds a fresh RewardedAdCallback and shows rewardedAd with it. The reward
        // and the close arrive later through that callback.
        Video1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                RewardedAdCallback adCallback = new RewardedAdCallback() {
                    @Override
                    public void onRewardedAdOpened() {
                        // Ad opened.
                    }

                    // A RewardedAd object in this SDK is single-use, so a new instance is built
                    // for the same unit id and loaded. adLoadCallback then re-enables Video1 when
                    // that load succeeds.
                    @Override
                    public void onRewardedAdClosed() {
                        // Ad closed.
                        Video1.setEnabled(false);
                        Video1.setBackgroundResource(R.drawable.play1);
                        rewardedAd = new RewardedAd(Watch_Video.this, getResources().getString(R.string.reward_ad1));
                        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
                    }

                    // Disabling the button here stops a second show of the same ad while it is
                    // still on screen.
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        // User earned reward.
                        Video1.setEnabled(false);
                        Video1.setBackgroundResource(R.drawable.play1);
                        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
                        Toast.makeText(Watch_Video.this, "15 Points Added", Toast.LENGTH_SHORT).show();
                        // The amount added is always 15, whatever the rewardItem says, and it
                        // stays in memory until onBackPressed saves it.
                        Total_Reward1 = Total_Reward1 + 15;
                    }

                    @Override
                    public void onRewardedAdFailedToShow(int errorCode) {
                        // Ad failed to display

                    }
                };
                // Do not call this before the ad has loaded. The button being disabled until
                // adLoadCallback fires is what guarantees that.
                rewardedAd.show(Watch_Video.this, adCallback);
            }
        });

        // Same flow as Video1, using rewardedAd1, reward_ad2 and adLoadCallback1.
        Video2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                RewardedAdCallback adCallback = new RewardedAdCallback() {
                    @Override
                    public void onRewardedAdOpened() {
                        // Ad opened.
                    }

                    @Override
                    public void onRewardedAdClosed() {
                        // Ad closed.
                        Video2.setEnabled(false);
                        Video2.setBackgroundResource(R.drawable.play1);
                        rewardedAd1 = new RewardedAd(Watch_Video.this, getResources().getString(R.string.reward_ad2));
                        rewardedAd1.loadAd(new AdRequest.Builder().build(), adLoadCallback1);
                    }

                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        // User earned reward.
                        Video2.setEnabled(false);
                        Video2.setBackgroundResource(R.drawable.play1);
                        rewardedAd1.loadAd(new AdRequest.Builder().build(), adLoadCallback1);
                        Toast.makeText(Watch_Video.this, "15 Points Added", Toast.LENGTH_SHORT).show();
                        Total_Reward1 = Total_Reward1 + 15;
                    }

                    @Override
                    public void onRewardedAdFailedToShow(int errorCode) {
                        // Ad failed to display.
                    }
                };
                rewardedAd1.show(Watch_Video.this, adCallback);
            }
        });




        // Same flow as Video1, using rewardedAd2, reward_ad3 and adLoadCallback2.
        Video3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               RewardedAdCallback adCallback = new RewardedAdCallback() {
                    @Override
                    public void onRewardedAdOpened() {
                        // Ad opened.
                    }

                    @Override
                    public void onRewardedAdClosed() {
                        // Ad closed.
                        Video3.setEnabled(false);
                        Video3.setBackgroundResource(R.drawable.play1);
                        rewardedAd2 = new RewardedAd(Watch_Video.this, getResources().getString(R.string.reward_ad3));
                        rewardedAd2.loadAd(new AdRequest.Builder().build(), adLoadCallback2);
                    }

                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        // User earned reward.
                        Video3.setEnabled(false);
                        Video3.setBackgroundResource(R.drawable.play1);
                        rewardedAd2.loadAd(new AdRequest.Builder().build(), adLoadCallback2);
                        Toast.makeText(Watch_Video.this, "15 Points Added", Toast.LENGTH_SHORT).show();
                        Total_Reward1 = Total_Reward1 + 15;
                    }

                    @Override
                    public void onRewardedAdFailedToShow(int errorCode) {
                        // Ad failed to display.
                    }
                };
                rewardedAd2.show(Watch_Video.this, adCallback);
            }
        });






        // Same flow as Video1, using rewardedAd3, reward_ad4 and adLoadCallback3.
        Video4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                RewardedAdCallback adCallback = new RewardedAdCallback() {
                    @Override
                    public void onRewardedAdOpened() {
                        // Ad opened.
                    }

                    @Override
                    public void onRewardedAdClosed() {
                        // Ad closed.
                        Video4.setEnabled(false);
                        Video4.setBackgroundResource(R.drawable.play1);
                        rewardedAd3 = new RewardedAd(Watch_Video.this, getResources().getString(R.string.reward_ad4));
                        rewardedAd3.loadAd(new AdRequest.Builder().build(), adLoadCallback3);
                    }

                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        // User earned reward.
                        Video4.setEnabled(false);
                        Video4.setBackgroundResource(R.drawable.play1);
                        rewardedAd3.loadAd(new AdRequest.Builder().build(), adLoadCallback3);
                        Toast.makeText(Watch_Video.this, "15 Points Added", Toast.LENGTH_SHORT).show();
                        Total_Reward1 = Total_Reward1 + 15;
                    }

                    @Override
                    public void onRewardedAdFailedToShow(int errorCode) {
                        // Ad failed to display.
                    }
                };
                rewardedAd3.show(Watch_Video.this, adCallback);
            }
        });



    }


    /**
     * Saves the balance before finishing. commit writes synchronously, so the new total is on disk
     * before the activity closes.
     */
    @Override
    public void onBackPressed() {
        editor.putInt("Total_Earning", Total_Reward1);
        editor.commit();
        finish();
    }
}
