// Stand-in for the Google Mobile Ads SDK's AdError: carries nothing.
package com.google.android.gms.ads;

public class AdError {
}
