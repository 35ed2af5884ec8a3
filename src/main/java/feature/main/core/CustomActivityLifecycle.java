/*
 * Tracks whether the app is in the foreground by counting started activities through lifecycle
 * callbacks. onActivityStarted and onActivityStopped change the count and set the shared static
 * isForeground flag that other code reads. The other callbacks do nothing.
 */
package feature.main.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells whether the app is in the foreground: counts the started activities of the process.
 * Registered by the main screen.
 */
public class CustomActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    /**
     * Shared across the process, and true until the first stop brings the count to zero.
     */
    public static boolean isForeground = true;
    private final Activity owner;
    private int started;

    public CustomActivityLifecycle(Activity owner) {
        this.owner = owner;
        // Starts at 1, counting the owner as one started activity.
        started = 1;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        isForeground = true;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
        // Going home from one screen takes the count from 1 to 0, which gives false. While the
        // owner is being recreated for a configuration change, the count can touch 0 between stop
        // and start, and isChangingConfigurations() keeps the flag true.
        isForeground = started > 0 || owner.isChangingConfigurations();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
