// Stand-in for Google Mobile Ads: an interstitial ad, only declared by the app.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
