/*
 * Logs the launch count at debug level under the StartupCallback tag, e.g. "start #3".
 */
package feature.app.domain.module.startup.callback;

import android.util.Log;

/**
 * What the start screen does with the recorded start: it only logs it.
 */
public class StartupCallback {

    public void onStartup(int launchCount) {
        Log.d("StartupCallback", "start #" + launchCount);
    }
}
