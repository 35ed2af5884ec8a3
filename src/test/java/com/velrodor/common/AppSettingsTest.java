/*
 * Checks that the privacy prompt is asked for until it is agreed and again once the agreement is
 * withdrawn, and that device info is allowed only while it stands.
 */
package com.velrodor.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @Test
    public void privacyIsAskedUntilAgreed() {
        // The application context gives the test the app's stored settings, so every call below
        // reads and writes the same state.
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(AppSettings.needShowPrivacy(context));
        assertFalse(AppSettings.isDeviceInfoAllowed(context));

        AppSettings.setPrivacyAgreed(context, true);
        assertFalse(AppSettings.needShowPrivacy(context));
        assertFalse(AppSettings.isPrivacyUpdated(context));
        assertTrue(AppSettings.isDeviceInfoAllowed(context));

        // Withdrawing the agreement must bring the prompt back.
        AppSettings.setPrivacyAgreed(context, false);
        assertTrue(AppSettings.needShowPrivacy(context));
    }
}
