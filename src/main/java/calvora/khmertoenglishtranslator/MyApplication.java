/*
 * Starts the Mobile Ads SDK and shows an app open ad when the app comes to the foreground. The
 * class registers itself for activity lifecycle callbacks so onActivityStarted can remember the
 * activity to show the ad on, and it skips that update while an ad is showing. On each ON_START,
 * which MyApplication_LifecycleAdapter forwards, onMoveToForeground asks AppOpenAdManager for an
 * ad. When no fresh ad is held, the manager starts a load instead, so that foreground event only
 * loads and a later one shows.
 */
package calvora.khmertoenglishtranslator;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.s_2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import callbacks.AdShowCallback;
import app.history.AdConfig;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static final int DEFAULT_INDEX = 0;
    public AppOpenAdManager adManager;
    /**
     * The last activity started while no app open ad was showing; the ad is shown on this
     * activity.
     */
    public Activity currentActivity;

    public interface AppStateListener {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        MobileAds.initialize(this, AdConfig.INIT_LISTENER);
        s_2.i.f.a(this);
        // onActivityStarted reads adManager.isShowing, so the manager must exist before the first
        // activity starts; Application.onCreate finishes before that happens.
        adManager = new AppOpenAdManager();
    }



    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override
    public void onActivityDestroyed(Activity activity) { }

    @Override
    public void onActivityPaused(Activity activity) { }

    @Override
    public void onActivityResumed(Activity activity) { }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) { }

    @Override
    public void onActivityStarted(Activity activity) {
        // Track the started activity only while no app open ad is showing.
        if (!adManager.isShowing) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) { }

    /**
     * ON_START lifecycle event will be called automatically when the application goes on foreground
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // currentActivity is still null if no activity has started yet, and any exception from the
        // show path is printed and ignored.
        try {
            AdShowCallback callback = AdShowCallback.INSTANCE;

            adManager.showAdIfAvailable(currentActivity, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public class AppOpenAdManager {

        public AppOpenAd ad = null;

        /**
         * Set to true just before show and checked first in showAdIfAvailable, so a second
         * foreground event cannot show the ad again; while it is true, onActivityStarted also
         * stops updating currentActivity.
         */
        public boolean isShowing = false;

        /**
         * Epoch milliseconds when the held ad loaded, and 0 before the first load.
         */
        public long loadTime = 0;

        /**
         * Starts an asynchronous load unless a fresh ad is already held. On success it stores the
         * ad and stamps loadTime; on failure it leaves the previous state unchanged.
         */
        public final void loadAd(Context context) {
            // Do not load ad if there is an unused ad.
            if (isAdAvailable()) {
                return;
            }

            AdRequest request = new AdRequest.Builder().build();
            String adUnitIDOpenAdMob = getResources().getString(R.string.admob_appopen);


            AppOpenAd.load(context, adUnitIDOpenAdMob, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            AppOpenAdManager.this.ad = ad;
                            AppOpenAdManager.this.loadTime = (new Date()).getTime();
                        }
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {}
                    });
        }

        public final boolean isAdAvailable() {
            // An ad counts as available only if one is held and it loaded less than 4 hours ago.
            return ad != null && wasLoadTimeLessThanNHoursAgo(4);
        }

        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            // With numHours set to 4 the limit is 3,600,000 × 4 = 14,400,000 ms, so an ad loaded
            // 14,400,001 ms ago counts as expired.
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }

        /**
         * Either shows the ad or starts a load, never both in one call. AppOpenAdCallback is set
         * with the manager, the caller's callback and the activity before show is called.
         */
        private void showAdIfAvailable(final Activity activity, AdShowCallback callback)
        {

            // If the app open ad is already showing, do not show the ad again.
            if (adManager.isShowing) {
                return;
            }

            // If the app open ad is not available yet, load the ad.

            if (!adManager.isAdAvailable()) {
                adManager.loadAd(activity);
                return;
            }

            ad.setFullScreenContentCallback(new AppOpenAdCallback(adManager, callback, activity));
            isShowing = true;
            ad.show(activity);
        }
    }
}
