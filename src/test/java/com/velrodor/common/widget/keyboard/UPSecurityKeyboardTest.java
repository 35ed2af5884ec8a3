/*
 * Checks three security-keyboard behaviours. With animation turned off through the manager, the
 * shown popup must have no animation style and a usable confirm key. For each of types 5 and 6,
 * the input-count key must follow the input-amount flag. Random digit order must survive a switch
 * to the symbol keyboard and back.
 */
package com.velrodor.common.widget.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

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
        // Animation is turned off before the keyboard is shown, so the popup is created with that
        // setting.
        manager.setAnimated(false);
        manager.showKeyboard(0);
        // Runs posted main-looper work so the popup is actually shown before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();

        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        // An animation style of 0 means the popup has no animation.
        assertEquals(0, popup.getAnimationStyle());
        assertTrue(popup.getContentView().findViewById(ViewIds.up_common_security_keyboard_number_confirm).isEnabled());
    }

    @Test
    public void aCountKeyboardWithInputAmountShowsTheInputCountKey() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A fresh keyboard is built for each type, so one type's state cannot carry into the
        // other.
        for (int type : new int[]{5, 6}) {
            UPSecurityKeyboard keyboard = new UPSecurityKeyboard(activity);
            keyboard.setKeyboardType(type);
            View inputCount = keyboard.findViewById(ViewIds.up_common_security_keyboard_input_count);

            keyboard.setInputAmountEnabled(true);
            assertEquals(View.VISIBLE, inputCount.getVisibility());
            keyboard.setInputAmountEnabled(false);
            // Both directions are checked, so the flag must hide the key again and not just show
            // it once.
            assertEquals(View.GONE, inputCount.getVisibility());
        }
    }

    @Test
    public void randomDigitsStayShuffledAfterAVisitToTheSymbolKeyboard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UPSecurityKeyboard keyboard = new UPSecurityKeyboard(activity);
        keyboard.setRandom(true);

        // Switches to the symbol keyboard and back to the digits, which is when the order could be
        // rebuilt.
        keyboard.findViewById(ViewIds.up_common_security_keyboard_symbol).performClick();
        keyboard.findViewById(ViewIds.up_common_security_keyboard_symbol_number).performClick();

        // Reads the digit keys in the order 1 through 9 then 0, so an unshuffled keyboard reads
        // "1234567890". A uniform shuffle gives that same order only once in 10! = 3,628,800
        // tries.
        StringBuilder digits = new StringBuilder();
        for (int id : new int[]{ViewIds.up_common_security_keyboard_number_1, ViewIds.up_common_security_keyboard_number_2,
                ViewIds.up_common_security_keyboard_number_3, ViewIds.up_common_security_keyboard_number_4,
                ViewIds.up_common_security_keyboard_number_5, ViewIds.up_common_security_keyboard_number_6,
                ViewIds.up_common_security_keyboard_number_7, ViewIds.up_common_security_keyboard_number_8,
                ViewIds.up_common_security_keyboard_number_9, ViewIds.up_common_security_keyboard_number_0}) {
            digits.append(((TextView) keyboard.findViewById(id)).getText());
        }
        assertNotEquals("1234567890", digits.toString());
    }
}
