/*
 * Runs the upgrade check that MainActivity makes at start against a local market server. The first
 * start opens AppUpgradeActivity with the offered version, its download url and a non-forced flag.
 * Confirming on that page downloads the package into the upgrade directory and then starts the
 * installer. openedAtStart resets MainActivity's static shown-once flag before each start, so a
 * second start in the same test repeats the check. That second start finds the package already
 * downloaded and starts the installer straight away.
 */
package com.velrodor.k.config.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.velrodor.MainActivity;
import com.velrodor.upgrade.AppUpgradeActivity;
import com.velrodor.upgrade.UpgradeHelper;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import datong.fennovik.android.phone.R;
import launch.Await;
import marketserver.MarketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The check MainActivity makes at start: the stand-in offers a version newer than this build's;
 * the upgrade page MainActivity opens for it downloads the package and hands it to the installer,
 * and the next start hands the downloaded package to the installer at once.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeApiTest {

    /**
     * MIME type of an Android package, which is how the installer intent is told apart from the
     * upgrade page.
     */
    private static final String PACKAGE = "application/vnd.android.package-archive";

    @Test
    public void newerVersionOnTheServerIsOfferedAndItsPackageDownloaded() throws Exception {
        // The server is closed by try-with-resources even when an assertion fails.
        try (MarketServer server = MarketServer.start()) {
            Intent page = openedAtStart();
            assertEquals(AppUpgradeActivity.class.getName(), page.getComponent().getClassName());
            assertEquals("1.1", page.getStringExtra("verName"));
            assertEquals("http://127.0.0.1:8080/download/market-1.1.apk", page.getStringExtra("url"));
            // The default passed is true, so the assertion also fails if the extra is missing.
            assertFalse(page.getBooleanExtra("isForced", true));

            // The page is built from the exact intent MainActivity started, so it gets the same
            // extras.
            AppUpgradeActivity activity = Robolectric.buildActivity(AppUpgradeActivity.class, page).setup().get();
            TextView button = activity.findViewById(R.id.app_upgrade_confirm);
            button.performClick();
            // The download runs off the main thread; the button's text turning to 安装 marks the end
            // of the download.
            assertTrue(Await.until(() -> "安装".contentEquals(button.getText())));
            assertEquals(PACKAGE, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getType());
            // Exactly one file in the upgrade directory: the package just downloaded.
            assertEquals(1, UpgradeHelper.getApkDir(activity).listFiles().length);

            // the offer's md5 matches the package already downloaded: installed with no upgrade page
            assertEquals(PACKAGE, openedAtStart().getType());
        }
    }

    /** Starts MainActivity as a new process would and waits for the screen its upgrade check opens. */
    private static Intent openedAtStart() throws Exception {
        // mUpgradePopupShowed is static, which is why it is set with a null receiver. If it were
        // left true, the second start would skip the check and the wait below would time out.
        Field shown = MainActivity.class.getDeclaredField("mUpgradePopupShowed");
        shown.setAccessible(true);
        shown.setBoolean(null, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AtomicReference<Intent> opened = new AtomicReference<>();
        assertTrue(Await.until(() -> {
            // Drains the started intents in order and stops at the first one that is either the
            // upgrade page or the installer.
            for (Intent next = shadowOf(main).getNextStartedActivity(); next != null && opened.get() == null;
                    next = shadowOf(main).getNextStartedActivity()) {
                // An installer intent carries only a type and may have no component, so the
                // component is null-checked before its class name is read.
                boolean page = next.getComponent() != null && AppUpgradeActivity.class.getName().equals(next.getComponent().getClassName());
                if (page || PACKAGE.equals(next.getType())) {
                    opened.set(next);
                }
            }
            return opened.get() != null;
        }));
        return opened.get();
    }
}
