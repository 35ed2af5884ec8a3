package com.velrodor.app.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import org.robolectric.RuntimeEnvironment;

import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityUtilsTest {

    @Test
    @SuppressWarnings("deprecation")
    public void appSignIsMd5OfTheInstalledCertificate() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
        info.signatures = new Signature[]{new Signature(new byte[]{0x30, (byte) 0x82, 0x01, 0x0a, 0x02})};
        shadowOf(pm).installPackage(info);

        byte[] cert = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
        StringBuilder expected = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(cert)) {
            expected.append(String.format("%02X", b));
        }
        String sign = ActivityUtils.getAppSign(context);
        assertEquals(expected.toString(), sign);
        assertTrue(sign.matches("[0-9A-F]{32}"));
    }

    @Test
    public void unsignedPackageGivesEmptySign() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        info.signatures = null;
        shadowOf(context.getPackageManager()).installPackage(info);
        assertEquals("", ActivityUtils.getAppSign(context));
    }
}
