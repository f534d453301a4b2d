// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback; the typed onAdLoaded forwards to the Object one.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
        onAdLoaded((Object) ad);
    }

    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
