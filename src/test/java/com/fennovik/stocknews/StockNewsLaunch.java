/*
 * Starts an in-process news server, builds and resumes MainActivity under Robolectric, and lets
 * the looper and request threads run for two seconds. It then prints the view tree and the visible
 * texts, and saves a PNG of the window. The server is closed in a finally block, so it stops even
 * when setup or capture throws.
 */
package com.fennovik.stocknews;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.fennovik.stocknews.activity.MainActivity;

import java.io.File;
import java.time.Duration;

import launch.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a unit test (surefire's default includes skip it): starts the news module in its own host,
 * MainActivity with the module's MyApplication, against the news site stand-in (stubs/brokersite)
 * it runs in-process. Run with:  mvn -q test -Dtest=StockNewsLaunch
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StockNewsLaunch {

    @Test
    public void launch() throws Exception {
        // Started before the activity is built, so any request made during setup finds the server
        // already running.
        brokersite.BrokerSites sites = brokersite.BrokerSites.start();
        try {
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Two seconds of real time, so both the delayed main-looper tasks and the background
            // request threads get a chance to run.
            settle(2000);
            System.out.println("Resumed: " + activity.getClass().getName());
            View decor = activity.getWindow().getDecorView();
            Screens.dump(decor, "");
            System.out.println("Visible texts: " + Screens.visibleTexts(decor));
            File png = Screens.capture(decor, new File("target/screenshots/stocknews.png"));
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            // Runs whether or not the launch succeeded, so the server's port is not left open for
            // the next run.
            sites.close();
        }
    }

    /** Lets the main looper (its clock too) and the request threads run for about ms milliseconds. */
    static void settle(long ms) throws InterruptedException {
        // The end time is real wall-clock time, not Robolectric's fake clock.
        long end = System.currentTimeMillis() + ms;
        do {
            // Each round moves the fake clock 20 ms and then sleeps 20 ms of real time, so posted
            // delays fire while real threads make progress; ms=2000 gives about 100 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        // A final idle runs whatever the last sleep let the request threads post, without moving
        // the clock any further.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
