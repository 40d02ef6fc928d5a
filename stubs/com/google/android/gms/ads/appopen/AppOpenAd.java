// Stand-in for Google Mobile Ads: an app-open ad that loads at once and shows nothing.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

public class AppOpenAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, AppOpenAdLoadCallback callback) {
        AdLoadCallback.answer(callback, new AppOpenAd());
    }

    public void show(Activity activity) {
    }
}
