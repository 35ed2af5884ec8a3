/*
 * Checks that sharing text together with an image path to the Weibo client hands on both. The test
 * registers a fake install of the client package, runs the share, and then reads the text and
 * stream extras back from the intent it started.
 */
package com.garraren.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sharing to an installed Weibo client. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KdsWeiBoUtilsTest {

    @Test
    public void textSharedWithAnImageKeepsItsText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.sina.weibo";
        // Makes the shadow package manager report the client package as installed before the share
        // runs.
        shadowOf(activity.getPackageManager()).installPackage(info);

        new KdsWeiBoUtils(activity).shareText("新闻标题", "/sdcard/news.png");

        Intent handed = shadowOf(activity).getNextStartedActivity();
        assertEquals("新闻标题", handed.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.fromFile(new File("/sdcard/news.png")), handed.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
