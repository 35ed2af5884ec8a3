package com.velrodor.common.widget.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.velrodor.common.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UPSecurityKeyboardTest {

    @Test
    public void turningAnimationOffLeavesTheConfirmKeyEnabled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KeyboardManager manager = new KeyboardManager(activity, activity.getWindow());
        manager.setAnimated(false);
        manager.showKeyboard(0);
        shadowOf(Looper.getMainLooper()).idle();

        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertEquals(0, popup.getAnimationStyle());
        assertTrue(popup.getContentView().findViewById(ViewIds.up_common_security_keyboard_number_confirm).isEnabled());
    }

    @Test
    public void aCountKeyboardWithInputAmountShowsTheInputCountKey() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (int type : new int[]{5, 6}) {
            UPSecurityKeyboard keyboard = new UPSecurityKeyboard(activity);
            keyboard.setKeyboardType(type);
            View inputCount = keyboard.findViewById(ViewIds.up_common_security_keyboard_input_count);

            keyboard.setInputAmountEnabled(true);
            assertEquals(View.VISIBLE, inputCount.getVisibility());
            keyboard.setInputAmountEnabled(false);
            assertEquals(View.GONE, inputCount.getVisibility());
        }
    }
}
