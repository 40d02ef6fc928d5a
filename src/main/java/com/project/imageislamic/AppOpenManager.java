/*
 * Shows an app-open ad whenever the process comes to the foreground. The constructor registers the
 * manager as a process lifecycle observer, which drives onStart, and as an activity lifecycle
 * callback, which tracks currentActivity. onStart and the activity callbacks share appOpenAd and
 * currentActivity. onStart either shows a loaded ad over the tracked activity or starts a load
 * whose callback stores the ad for the next foreground.
 */
package com.project.imageislamic;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAdLoadCallback;

/**
 * Shows an app-open ad each time the app comes to the foreground. ProcessLifecycleOwner reaches
 * onStart through the generated AppOpenManager_LifecycleAdapter.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Null means no ad is ready. The load callback sets it, and onStart clears it after a show, so
     * a loaded ad is shown at most once. Tests read it directly, so it is package-private.
     */
    AppOpenAd appOpenAd = null;
    /**
     * Holds the last started or resumed activity, which is the window a ready ad is shown over. It
     * is null before any activity starts and after that activity is destroyed.
     */
    private Activity currentActivity;
    private final Application myApplication;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        // Both registrations happen at construction. An instance made after activities have
        // already started tracks no activity until the next one starts or resumes.
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Shows the loaded ad over the current activity, or loads one when none is ready.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Shows and loads alternate across foregrounds. On the first start the ad is null, so a
        // load begins. On the second, the stored ad is shown and cleared. On the third, a new load
        // begins. A ready ad with no tracked activity also takes the load branch.
        if (appOpenAd != null && currentActivity != null) {
            appOpenAd.show(currentActivity);
            appOpenAd = null;
        } else {
            AppOpenAd.load(myApplication, AD_UNIT_ID, new AdRequest.Builder().build(), new AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    // The callback only stores the ad. Nothing is shown until the next ON_START
                    // reaches onStart.
                    appOpenAd = ad;
                }
            });
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Started and resumed both update the activity, so a ready ad goes to whichever activity
        // most recently became visible.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // The field is cleared only when it still points at the destroyed activity, because a
        // newer activity may already have replaced it and must stay the target.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
