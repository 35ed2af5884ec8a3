/*
 * Delays market setup until an activity exists: start registers this object for activity lifecycle
 * callbacks and stores the servant name in AddressCache, then the next onActivityCreated calls
 * MarketManager.init with the stored Application and unregisters itself, so the other lifecycle
 * callbacks do nothing.
 */
package com.velrodor.sdk.market.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.velrodor.market.address.AddressCache;
import com.velrodor.sdk.market.internal.convert.SdkLog;

public class AppLifecycleInitializer implements Application.ActivityLifecycleCallbacks {

    private static AppLifecycleInitializer instance;

    private final Application app;

    private AppLifecycleInitializer(Application application) {
        this.app = application;
    }

    /**
     * Lazily builds the one shared instance; the Application passed on the first call is kept, and
     * later calls get that same instance whatever they pass.
     */
    public static AppLifecycleInitializer getInstance(Application getApplication) {
        if (instance == null) {
            synchronized (AppLifecycleInitializer.class) {
                if (instance == null) {
                    instance = new AppLifecycleInitializer(getApplication);
                }
            }
        }
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        SdkLog.log(app, "UPMarketInitManager", " onActivityCreated, call start.");
        MarketManager.init(app);
        // Removing the callback here makes init run once per start call; later activity creations
        // no longer reach this method.
        app.unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public void start(String servantName) {
        app.registerActivityLifecycleCallbacks(this);
        AddressCache.setServantName(servantName);
    }
}
