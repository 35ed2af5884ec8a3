/*
 * Drives the broker app start under Robolectric. run marks the app debuggable, clears static
 * leftovers, grants permissions and builds the init activity. If the init screen opened the
 * first-start guide, run pages through it, then polls until a started intent, a showing dialog or
 * the timeout. When the intent is for the main screen, init is paused and stopped and the main
 * activity is built and kept in main, so callers can drive its lifecycle. settle is the clock for
 * every step, advancing the main looper by real elapsed time. Call startSites before run and
 * stopSites after it.
 */
package kds.fennovik.modeinit.android.phone;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.fennovik.android.phone.init.InitImageGuideActivity;
import com.fennovik.android.phone.keyboardelf.UserStockSQLMgr;

import java.time.Duration;

import kds.szkingdom.modemain.android.phone.UserMainActivity;

import launch.BrokerSiteStart;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The broker app's start as a user sees it, for BrokerLaunch and BrokerStartTest: the start screen
 * (permissions granted, the first-start guide tapped through), its site speed test and init
 * request against the site stand-in in stubs/brokersite, then the main screen it opens.
 */
public final class BrokerStart {
    /**
     * Set by startSites and closed by stopSites; stopSites dereferences it, so it needs startSites
     * to have run first.
     */
    private brokersite.BrokerSites sites;
    /** The main screen run opened, to pause and resume it as when a screen opened from it closes. */
    public ActivityController<UserMainActivity> main;

    /**
     * Starts the stand-in sites from stubs/brokersite, each server type pointed at its site (an earlier test in the JVM may
     * have pointed one elsewhere); without them the start stops at its network-error dialog.
     */
    public void startSites() throws Exception {
        sites = BrokerSiteStart.start();
    }

    public void stopSites() throws Exception {
        // Outstanding requests are stopped before the sites close.
        BrokerSiteStart.stopRequests();
        sites.close();
    }

    /**
     * Makes this a debug build, as a debuggable install is: the signature checks of KdsInitActivity
     * and UserMainActivity then stand aside (the start shows its "测试版本" toast).
     */
    static void debugBuild() {
        // This changes the shared application's flags, so the app stays debuggable for the rest of
        // the test.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }

    /** Runs the start screen (a debug build) until it opens the main screen, stops at a dialog or times out; returns the last screen. */
    public Activity run(long timeoutMs) throws Exception {
        debugBuild();
        // a first start has no watchlist; the table's helper is static, so an earlier test in this JVM left its rows in it
        UserStockSQLMgr.deleteAll(RuntimeEnvironment.getApplication());
        UserMainActivity.currentHQFragmentIndex = 0; // static too: a new process opens the quotes tab on its watchlist
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent main = new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(),
                KdsInitActivity.class.getName());
        ActivityController<KdsInitActivity> init = Robolectric.buildActivity(KdsInitActivity.class, main).setup();
        // 200 ms gives the init screen time to start its first activity.
        settle(200);
        Intent next = shadowOf(init.get()).getNextStartedActivity();
        if (next != null && InitImageGuideActivity.class.getName().equals(next.getComponent().getClassName())) {
            // first start: page through the guide and enter, then the start screen comes back
            init.pause();
            ActivityController<InitImageGuideActivity> guide = Robolectric.buildActivity(InitImageGuideActivity.class, next).setup();
            ViewPager pager = (ViewPager) guide.get().findViewById(com.fennovik.android.phone.R.id.kds_guide_pager);
            // Jumps straight to the last page, where the enter button is, without a smooth scroll.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            settle(100);
            guide.get().findViewById(com.fennovik.android.phone.R.id.kds_guide_enter).performClick();
            guide.pause().stop().destroy();
            // Resuming the init screen continues its start after the guide. next is cleared so the
            // loop below looks for the following intent.
            init.resume();
            next = null;
        }
        long end = System.currentTimeMillis() + timeoutMs;
        // Each round settles 100 ms, then checks for a started intent. The loop ends at the first
        // intent of any kind, a showing dialog or the deadline.
        while (next == null && !dialogShown() && System.currentTimeMillis() < end) {
            settle(100);
            next = shadowOf(init.get()).getNextStartedActivity();
        }
        // Any other outcome, including an intent for another activity, returns the init screen so
        // the caller can inspect where it stopped.
        if (next == null || !UserMainActivity.class.getName().equals(next.getComponent().getClassName())) {
            return init.get();
        }
        init.pause().stop();
        this.main = Robolectric.buildActivity(UserMainActivity.class, next).setup();
        // One second lets the main screen's first requests and delayed tasks run.
        settle(1000);
        return this.main.get();
    }

    /** The start stops at a dialog when a request fails (network error) or an upgrade is offered. */
    static boolean dialogShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked.
        return d != null && d.isShowing();
    }

    /**
     * Lets the main looper and the request threads run for about ms milliseconds; the looper's clock,
     * which drives delayed tasks, moves on as much as the time that passed.
     */
    public static void settle(long ms) throws InterruptedException {
        // With 20 ms sleeps, if 23 ms have passed the looper advances 23 ms; at 45 ms it advances
        // 22 more, so its total always equals the real time passed. The do-while runs at least one
        // round even when ms is 0, and can overshoot ms by up to one round.
        long start = System.currentTimeMillis(), advanced = 0;
        do {
            Thread.sleep(20);
            long passed = System.currentTimeMillis() - start;
            // Advancing by the difference rather than by a fixed 20 ms keeps the looper clock from
            // falling behind when a sleep or the idled work runs long.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(passed - advanced));
            advanced = passed;
        } while (advanced < ms);
    }
}
