package ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import calvora.khmertoenglishtranslator.Favoritectivity;
import calvora.khmertoenglishtranslator.HistoryActivity;
import calvora.khmertoenglishtranslator.R;

/**
 * Puts a loaded native ad into the ad place of a dialog view. {@code kind} names the target: 9 the
 * favourites screen or its adapter, 10 the history screen or its adapter, anything else the main
 * screen.
 */
public final class NativeAdPopulator implements NativeAd.OnNativeAdLoadedListener {
    public final Object target;
    public final View view;
    public final int kind;

    public NativeAdPopulator(Object target, View view, int kind) {
        this.target = target;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Activity activity;
        if (target instanceof Activity) {
            activity = (Activity) target;
        } else if (kind == 9) {
            activity = ((Favoritectivity.HistoryAdapter) target).activity;
        } else {
            activity = ((HistoryActivity.HistoryAdapter) target).activity;
        }
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        HistoryActivity.populateNativeAd(nativeAd, adView);
        FrameLayout place = view.findViewById(R.id.fl_adplaceholder);
        place.removeAllViews();
        place.addView(adView);
    }
}
