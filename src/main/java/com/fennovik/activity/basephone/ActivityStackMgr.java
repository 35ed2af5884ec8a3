/*
 * Once it is registered as the Application's lifecycle callbacks, adds each activity to a static
 * list when it is created and removes it when it is destroyed, so exitActivityHistory can finish
 * them all. It also holds KActivityMgr.restored true from the creation of an activity with saved
 * state until the next resume of any activity.
 */
package com.fennovik.activity.basephone;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.fennovik.android.phone.KActivityMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities (registered with the Application), so leaving the app can close
 * them all.
 */
public class ActivityStackMgr implements Application.ActivityLifecycleCallbacks {
    private static final List<Activity> history = new ArrayList<Activity>();

    /** Finishes every open activity. */
    public static void exitActivityHistory() {
        // Loops over a copy, so a change to history during the loop cannot break the iteration;
        // activities already finishing are skipped.
        for (Activity a : new ArrayList<Activity>(history)) {
            if (!a.isFinishing()) {
                a.finish();
            }
        }
        history.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        history.add(activity);
        KActivityMgr.restored = savedInstanceState != null;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        history.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        KActivityMgr.restored = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
