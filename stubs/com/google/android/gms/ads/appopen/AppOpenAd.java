// Stand-in for the Google Mobile Ads SDK's AppOpenAd: no network; hands back a placeholder ad.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
            AppOpenAdLoadCallback loadCallback) {
        // Loads synchronously and never fails, unlike the SDK.
        loadCallback.onAdLoaded(new AppOpenAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    /**
     * Displays nothing and reports dismissal at once, unlike the SDK.
     */
    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);

        public abstract void onAdFailedToLoad(LoadAdError error);
    }
}
