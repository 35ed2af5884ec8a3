package com.velrodor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonWebHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appLinkStartsThePageWithTheLinkAsData() {
        ComponentName search = new ComponentName(app, "com.velrodor.search.SearchMainActivity");
        // Registers the activity with the package manager so that the link can resolve to an
        // installed component.
        shadowOf(app.getPackageManager()).addOrUpdateActivity(new android.content.pm.ActivityInfo() {{
            packageName = search.getPackageName();
            name = search.getClassName();
        }});

        // openUrl returns true only once it has started an activity for the link.
        assertTrue(CommonWebHelper.openUrl(app, "velrodor://search/main?key=600000"));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(search, started.getComponent());
        // The query part, key=600000, reaches the page only through the intent's data, so the
        // whole link must be passed on unchanged.
        assertEquals(Uri.parse("velrodor://search/main?key=600000"), started.getData());
    }

    @Test
    public void unknownOrInvalidLinksOpenNothing() {
        assertFalse(CommonWebHelper.isValidUrl("velrodor://"));
        assertFalse(CommonWebHelper.openUrl(app, "velrodor://nowhere/main"));
        assertFalse(CommonWebHelper.openUrl(app, "ftp://files.example/a"));
        // None of the three links above may have started anything.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
