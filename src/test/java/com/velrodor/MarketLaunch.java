/*
 * Launches the market app the way a launcher would and walks past its first-start screens to the
 * main screen, then prints the view tree, visible texts and a screenshot. It first checks that the
 * manifest declares LaunchActivity as a launcher and sets the home-tab preference. It then steps
 * through an optional privacy dialog and intro pager, calling settle() after each step. The local
 * market server runs for the whole test, opened in @Before and closed in @After.
 */
package com.velrodor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.time.Duration;
import java.util.List;

import datong.fennovik.android.phone.R;
import launch.Audio;
import launch.Screens;

import marketserver.MarketServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a unit test (surefire's default includes skip it): starts the market app the way a launcher
 * would, with its own Application, against the market server stand-in (stubs/marketserver) on
 * this machine. Run with:  mvn -q test -Dtest=MarketLaunch
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UPApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarketLaunch {

    private MarketServer server;

    @Before
    public void startServers() throws Exception {
        server = MarketServer.start();
        Audio.playAddresses();
    }

    @After
    public void closeServers() throws Exception {
        server.close();
    }

    @Test
    public void launch() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        // Resolves this package's launcher activities from the merged manifest; an empty list
        // leaves declared false and fails the assertion below.
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        boolean declared = false;
        for (ResolveInfo info : launchers) {
            // The |= keeps the flag true once any entry matches, whatever the order of the list.
            declared |= LaunchActivity.class.getName().equals(info.activityInfo.name);
        }
        assertTrue("LaunchActivity is not a launcher in the manifest", declared);
        System.out.println("Launching " + pkg + "/" + LaunchActivity.class.getName());
        // the user's home-tab setting: the home page (the default "auto" picks the market tab in trading hours)
        com.velrodor.market.HqSettings.setDefaultHome(RuntimeEnvironment.getApplication(), 1);

        // The same MAIN intent, now with an explicit class, is what a launcher would send.
        Activity activity = Robolectric.buildActivity(LaunchActivity.class, main.setClassName(pkg, LaunchActivity.class.getName())).setup().get();
        settle();

        // The privacy dialog asks first: agree as a user would
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Both first-start steps are optional, so a run where privacy is already agreed or the
        // intro was already seen still reaches the main screen.
        if (dialog != null && dialog.isShowing()) {
            tap(dialog.getWindow().getDecorView(), "同意并继续");
            settle();
        }
        // Intro pages on a first start: swipe to the last one and enter
        ViewPager pager = activity.findViewById(R.id.view_pager);
        if (pager != null && pager.getVisibility() == View.VISIBLE) {
            // Jumps straight to the last page without animation, for example index 3 when the
            // adapter has 4 pages, so the enter button is on screen.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            settle();
            tap(pager, "立即体验");
        }
        settle();

        // Robolectric only records startActivity, so the next intent is popped here and, if it
        // targets MainActivity, built by hand; otherwise the launch screen is reported as is.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            settle();
        }

        System.out.println("Resumed: " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        Screens.dump(decor, "");
        System.out.println("Visible texts: " + Screens.visibleTexts(decor));
        File png = Screens.capture(decor, new File("target/screenshots/market.png"));
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * The assertion fails with the missing text in its message, rather than with a
     * NullPointerException on performClick.
     */
    private static void tap(View root, String text) {
        TextView view = Screens.findText(root, text);
        assertNotNull("no \"" + text + "\" on screen", view);
        view.performClick();
    }

    /** Runs the main looper, timers included, until the screen settles. */
    private static void settle() {
        // Advances the fake clock by five seconds and runs every main-looper task due in that
        // span, so delayed dialogs and page changes happen without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }
}
