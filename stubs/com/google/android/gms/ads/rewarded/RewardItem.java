package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the Google Mobile Ads reward description; the app reads nothing from it.
 */
public interface RewardItem {
}
