package app.history;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Ads set-up shared by the app.
 */
public final class AdConfig {
    /** MobileAds' initialization listener: there is nothing to wait for, so it only logs. */
    public static final OnInitializationCompleteListener INIT_LISTENER =
            new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus status) {
                    Log.d("AdConfig", "Mobile ads initialized");
                }
            };
}
