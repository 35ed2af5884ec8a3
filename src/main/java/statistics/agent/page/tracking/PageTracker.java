/*
 * Static pass-throughs: onResume and onPause hand the activity unchanged to the KdsAgentMgr method
 * of the same name, and no state is kept here.
 */
package statistics.agent.page.tracking;

import android.app.Activity;

import com.fennovik.android.phone.KdsAgentMgr;

/**
 * Page-duration tracking for screens that report themselves: forwards to the statistics facade.
 */
public class PageTracker {

    public static void onResume(Activity activity) {
        KdsAgentMgr.onResume(activity);
    }

    public static void onPause(Activity activity) {
        KdsAgentMgr.onPause(activity);
    }
}
