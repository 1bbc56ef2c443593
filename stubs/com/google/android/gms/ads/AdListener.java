package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads listener: told when an interstitial has been closed.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
