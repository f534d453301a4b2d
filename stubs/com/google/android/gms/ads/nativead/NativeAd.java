// Stand-in for the Google Mobile Ads SDK's NativeAd: a placeholder whose only asset is its unit id as headline.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {
    private final String adUnitId;

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return adUnitId;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
