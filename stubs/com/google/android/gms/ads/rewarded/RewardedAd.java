package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the Google Mobile Ads rewarded video: an ad loads on the main thread's next turn,
 * and show() plays it out at once: opened, reward earned, closed. The app decides the points. As
 * with the real one, an ad that has been shown is used up and never loads again.
 */
public class RewardedAd {
    private boolean shown;

    public RewardedAd(Context context, String adUnitId) {
    }

    public void loadAd(AdRequest request, final RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!shown) {
                    callback.onRewardedAdLoaded();
                }
            }
        });
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        shown = true;
        callback.onRewardedAdOpened();
        callback.onUserEarnedReward(new RewardItem() {
        });
        callback.onRewardedAdClosed();
    }
}
