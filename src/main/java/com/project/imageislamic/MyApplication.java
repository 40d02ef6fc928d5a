package com.project.imageislamic;

import android.app.Application;

/**
 * Creates the AppOpenManager once for the whole process.
 */
public class MyApplication extends Application {
    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
