/*
 * Shows a QuickSettingDialog in an AppCompatActivity and recreates the activity as a configuration
 * change would. It then checks that the fragment manager again holds a showing QuickSettingDialog
 * under its tag.
 */
package com.velrodor.message.dialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class QuickSettingDialogTest {

    /** The shown sheet survives a rotation: the system makes it again in the new activity. */
    @Test
    public void shownDialogIsRecreatedWithItsActivity() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The click listener does nothing, because only the dialog's presence is tested.
        new QuickSettingDialog(v -> { }).show(controller.get().getSupportFragmentManager());
        // Idling the main looper lets the show transaction commit before the activity is
        // recreated.
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // A null or a fragment of another type both fail the instanceof check.
        Fragment restored = controller.get().getSupportFragmentManager().findFragmentByTag("up_message_settings_quick_setting");
        assertTrue(restored instanceof QuickSettingDialog && ((QuickSettingDialog) restored).isShowing());
    }
}
