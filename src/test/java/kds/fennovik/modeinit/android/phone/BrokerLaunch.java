/*
 * Runs the broker app start once through BrokerStart and prints where it ended: the resumed
 * activity's class, a view tree dump, the visible texts, any dialog still showing, the latest
 * toast and a PNG screenshot of the decor view. The sites are stopped in finally even when the run
 * throws.
 */
package kds.fennovik.modeinit.android.phone;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.fennovik.android.phone.MyApplication;

import java.io.File;

import launch.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Not a unit test (surefire's default includes skip it): starts the broker app, KdsInitActivity
 * with MyApplication, and follows it to the main screen. Run with:  mvn -q test -Dtest=BrokerLaunch
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrokerLaunch {

    @Test
    public void launch() throws Exception {
        BrokerStart start = new BrokerStart();
        start.startSites();
        try {
            // run returns the start screen itself when the start stops at a dialog or times out,
            // so the prints below also describe a failed start.
            Activity activity = start.run(15000);
            System.out.println("Resumed: " + activity.getClass().getName());
            View decor = activity.getWindow().getDecorView();
            Screens.dump(decor, "");
            System.out.println("Visible texts: " + Screens.visibleTexts(decor));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog: " + Screens.visibleTexts(dialog.getWindow().getDecorView()));
            }
            System.out.println("Last toast: " + ShadowToast.getTextOfLatestToast());
            // The NATIVE graphics mode on the class is what lets the capture draw real pixels.
            File png = Screens.capture(decor, new File("target/screenshots/broker.png"));
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            start.stopSites();
        }
    }
}
