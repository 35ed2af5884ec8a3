package com.velrodor.k.config.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.velrodor.upgrade.AppUpgradeActivity;
import com.velrodor.upgrade.UpgradeHelper;

import java.io.File;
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
 * the upgrade page MainActivity opens for it downloads the package and hands it to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeApiTest {

    @Test
    public void newerVersionOnTheServerIsOfferedAndItsPackageDownloaded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AtomicReference<UpgradeInfo> offered = new AtomicReference<>();
        try (MarketServer server = MarketServer.start()) {
            UpgradeApi.checkUpgrade(context, "", new UpgradeCallback() {
                @Override
                public void onFailed(int code) {
                }

                @Override
                public void onUpToDate() {
                }

                @Override
                public void onUpgrade(UpgradeInfo upgradeInfo) {
                    offered.set(upgradeInfo);
                }
            });
            assertTrue(Await.until(() -> offered.get() != null));
            assertEquals("1.1", offered.get().verName);
            assertEquals("http://127.0.0.1:8080/download/market-1.1.apk", offered.get().url);
            assertFalse(offered.get().forced);

            Intent page = new Intent(context, AppUpgradeActivity.class).putExtra("url", offered.get().url)
                    .putExtra("title", offered.get().title).putExtra("desc", offered.get().desc).putExtra("verName", offered.get().verName);
            AppUpgradeActivity activity = Robolectric.buildActivity(AppUpgradeActivity.class, page).setup().get();
            TextView button = activity.findViewById(R.id.app_upgrade_confirm);
            button.performClick();
            assertTrue(Await.until(() -> "安装".contentEquals(button.getText())));
        }
        // the package the offer describes, handed to the installer
        File[] apk = UpgradeHelper.getApkDir(context).listFiles();
        assertEquals(1, apk.length);
        assertEquals(offered.get().size, apk[0].length());
        assertEquals("application/vnd.android.package-archive", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getType());
        assertTrue(UpgradeHelper.tryInstall(context, offered.get().md5));
    }
}
