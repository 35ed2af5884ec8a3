/*
 * Keeps the running Application in a static field, set in onCreate, and then runs the app-wide
 * initialization.
 */
package com.velrodor;

import android.app.Application;

/**
 * 行情App的Application
 */
public class UPApplication extends Application {

    private static UPApplication sInstance;

    /**
     * Returns null until onCreate has run.
     */
    public static UPApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        AppInitUtil.initInApplication(this);
    }
}
