/*
 * Checks that getAppSign returns an empty string, rather than failing, when the package has no
 * signatures. It does this by reinstalling the app's own PackageInfo with its signatures set to
 * null through the shadow package manager.
 */
package com.velrodor.app.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityUtilsTest {

    @Test
    public void unsignedPackageGivesEmptySign() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        info.signatures = null;
        // Reinstalling makes later getPackageInfo calls for this package return the changed info.
        shadowOf(context.getPackageManager()).installPackage(info);
        assertEquals("", ActivityUtils.getAppSign(context));
    }
}
