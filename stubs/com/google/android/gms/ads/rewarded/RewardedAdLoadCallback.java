package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the Google Mobile Ads callback told when a rewarded ad has loaded or failed to.
 */
public abstract class RewardedAdLoadCallback {

    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
