/*
 * Robolectric tests of the app's start under MyApplication. A full start against local sites
 * reaches the main screen with its bottom bar, and a notice dialog appears 5 s later. A start
 * without sites stops at the network error dialog. A release-build check finishes the init screen
 * and raises a tamper dialog on the main screen. Guide pages keep their images after the activity
 * is recreated. Tests that need sites bracket them with startSites and stopSites, and tearDown
 * stops any requests still pending.
 */
package kds.fennovik.modeinit.android.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.fennovik.android.phone.MyApplication;
import com.fennovik.android.phone.init.InitImageGuideActivity;
import com.fennovik.framework.view.KdsBottomBarWorkspace;

import java.time.Duration;

import kds.szkingdom.modemain.android.phone.UserMainActivity;

import launch.BrokerSiteStart;
import launch.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class BrokerStartTest {

    /** The start's requests and the main screen's are still on their way when a test ends (without sites: to no site). */
    @After
    public void tearDown() throws Exception {
        BrokerSiteStart.stopRequests();
    }

    @Test
    public void startReachesMainScreenWithItsBottomBar() throws Exception {
        BrokerStart start = new BrokerStart();
        // Sites are started before run so the start's requests get answers. The finally block
        // stops them even when an assertion fails.
        start.startSites();
        try {
            // Here run is given a limit of 15000, and the activity it returns is checked to be the
            // main screen.
            Activity activity = start.run(15000);
            assertEquals(UserMainActivity.class, activity.getClass());
            KdsBottomBarWorkspace bar = ((UserMainActivity) activity).mBottomBarLayout;
            assertTrue(bar.isShown() && bar.getChildCount() > 0);
            // The bar must hold an item tagged KDS_Me.
            assertTrue(bar.findViewWithTag("KDS_Me") != null);
            // 5 s after the start the notices still valid show (their end read in milliseconds)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // Once the main looper has advanced 5 s, the latest dialog is the notice.
            Dialog notice = ShadowDialog.getLatestDialog();
            assertTrue(Screens.visibleTexts(notice.getWindow().getDecorView()).toString().contains("系统维护通知"));
        } finally {
            start.stopSites();
        }
    }

    @Test
    public void releaseBuildOfThisTreeRefusesAtStartAndMainScreenShowsTamperDialog() {
        // not debuggable: this tree is not signed with the certificate whose digest is configured
        KdsInitActivity init = Robolectric.buildActivity(KdsInitActivity.class).setup().get();
        // The init screen is already finishing right after setup, so the refusal happens while it
        // is being created.
        assertTrue(init.isFinishing());
        // The main screen is built directly, without going through the init screen, to check that
        // it runs its own check.
        Robolectric.buildActivity(UserMainActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertTrue(Screens.visibleTexts(dialog.getWindow().getDecorView()).toString().contains("检测到当前应用已被篡改"));
    }

    @Test
    public void startWithoutSitesStopsAtNetworkErrorDialog() throws Exception {
        // No sites are started, so the start's requests cannot be answered; the limit here is
        // 10000.
        Activity activity = new BrokerStart().run(10000);
        assertEquals(KdsInitActivity.class, activity.getClass());
        assertTrue(BrokerStart.dialogShown());
        // The init screen stays open behind the dialog instead of finishing.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void guidePagesShowTheirImagesAgainAfterRotation() {
        ActivityController<InitImageGuideActivity> guide = Robolectric.buildActivity(InitImageGuideActivity.class).setup();
        // Calling recreate destroys the activity and builds it again, as a rotation would.
        guide.recreate();
        // the fragment's view wraps the page's image
        ViewGroup page = (ViewGroup) guide.get().getSupportFragmentManager().getFragments().get(0).getView();
        // A non-null background on the page's first child shows that the image was set again on
        // the recreated fragment.
        assertTrue(page.getChildAt(0).getBackground() != null);
    }
}
