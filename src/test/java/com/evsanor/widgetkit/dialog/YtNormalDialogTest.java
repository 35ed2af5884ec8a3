/*
 * Shows the dialog in a real FragmentActivity and checks that the texts set through the builder
 * chain appear. It then checks that a tap on the right button passes the button's view to the
 * listener and removes the dialog.
 */
package com.evsanor.widgetkit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.evsanor.widgetkit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YtNormalDialogTest {

    @Test
    public void rightButtonClosesTheDialogAndReportsTheTap() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final View[] tapped = new View[1];
        YtNormalDialog dialog = YtNormalDialog.newInstance().setTitleText("提示").setContentText("确认退出？")
                .setRightText("退出", 0).setOnRightBtnClickListener(v -> tapped[0] = v);
        dialog.show(activity.getSupportFragmentManager(), "normal");
        // show commits a fragment transaction; idling the main looper runs it, so the dialog's
        // views exist for the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("确认退出？", dialog.mContentTv.getText().toString());
        TextView ok = (TextView) dialog.getView().findViewById(R.id.tv_sureBtn);
        assertEquals("退出", ok.getText().toString());
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(ok, tapped[0]);
        assertFalse(dialog.isAdded());
    }
}
