package com.velrodor.k.config.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

import launch.Await;
import marketserver.MarketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The check MainActivity makes at start: the stand-in offers a version newer than this build's. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeApiTest {

    @Test
    public void newerVersionOnTheServerIsOffered() throws Exception {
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
        }
        assertEquals("1.1", offered.get().verName);
        assertEquals("http://127.0.0.1:8080/download/market-1.1.apk", offered.get().url);
        assertFalse(offered.get().forced);
    }
}
