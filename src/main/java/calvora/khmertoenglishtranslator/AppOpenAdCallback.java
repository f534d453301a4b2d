package calvora.khmertoenglishtranslator;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import callbacks.AdShowCallback;

/**
 * Ends an app-open ad: when it is dismissed or fails to show, the manager drops it, the callback
 * is told and the next ad is loaded.
 */
public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final MyApplication.AppOpenAdManager adManager;
    public final AdShowCallback callback;
    public final Activity activity;

    public AppOpenAdCallback(MyApplication.AppOpenAdManager adManager, AdShowCallback callback, Activity activity) {
        this.adManager = adManager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        finish();
    }

    private void finish() {
        adManager.ad = null;
        adManager.isShowing = false;
        callback.onShowAdComplete();
        adManager.loadAd(activity);
    }
}
