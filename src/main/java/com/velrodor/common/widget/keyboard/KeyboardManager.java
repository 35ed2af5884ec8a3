/*
 * Couples a UPSecurityKeyboard popup with one bound EditText in a window and switches between that
 * popup and the system soft keyboard. Keys pressed on the popup come back through the
 * KeyboardCallback methods, which edit the bound text and forward to the optional listener.
 * Function type 10 moves the user to the system keyboard and remembers the popup's keyboard type.
 * A global layout listener on the decor view shows the toggle view only while the visible area
 * looks shrunk by the system keyboard, and clicking that view switches back to the popup.
 * bindEditText should run first, since methods that touch the text skip their work while no
 * EditText is bound.
 */
package com.velrodor.common.widget.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;

public class KeyboardManager implements ViewTreeObserver.OnGlobalLayoutListener, UPSecurityKeyboard.KeyboardCallback {

    private UPSecurityKeyboard keyboard;

    private Window window;

    private EditText editText;

    private View decorView;

    /**
     * Toggle view whose visibility onGlobalLayout drives; while it is null the layout check
     * returns at once.
     */
    private View hintView;

    /**
     * True while system-keyboard mode is selected through updateSoftInputMode, false once popup
     * mode is; it tracks the chosen mode, not whether any keyboard is actually on screen.
     */
    private boolean keyboardShowing = false;

    /**
     * Optional second receiver of key events, called in addition to the built-in text editing.
     */
    private UPSecurityKeyboard.KeyboardCallback listener;

    /**
     * Popup keyboard type saved when the user switches to the system keyboard and restored by the
     * toggle view's click; it is 0 until function key 10 is first pressed.
     */
    private int keyboardType;


    /**
     * The manager registers itself on the decor view's tree observer here, so onGlobalLayout runs
     * on each layout pass of this window from construction on.
     */
    public KeyboardManager(Context context, Window window) {
        this.keyboard = new UPSecurityKeyboard(context);
        this.keyboard.setCallback(this);

        this.window = window;
        decorView = window.getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
            this);
    }

    public void bindEditText(EditText edit) {
        this.editText = edit;
        // DONE turns the system keyboard's action key into a done key, and NO_EXTRACT_UI keeps the
        // system keyboard from opening its full-screen extracted editor, so the field itself stays
        // in view.
        this.editText.setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI);

    }

    public void setHeadView(View view) {
        keyboard.setCustomHeadView(view);
    }

    public void setKeyboardEnabled(boolean enabled) {
        keyboard.setInputAmountEnabled(enabled);
    }

    public void setAnimated(boolean enabled) {
        keyboard.setAnimated(enabled);
    }

    public void setConfirmEnabled(boolean enabled) {
        keyboard.setConfirmEnabled(enabled);
    }

    /**
     * Callers pass the page's "random" flag: the security keyboard shuffles its keys.
     */
    public void setDisabled(boolean disabled) {
        setRandomKeys(disabled);
    }

    public void setKeyboardType(int keyboardType) {
        showKeyboardWithType(keyboardType);
    }

    public void setListener(UPSecurityKeyboard.KeyboardCallback listener) {
        this.listener = listener;
    }

    public void setRandomKeys(boolean isRandom) {
        keyboard.setRandom(isRandom);
    }

    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    /**
     * Unlike isKeyboardShowing, this asks the popup itself whether it is on screen.
     */
    public boolean isKeyboardVisible() {
        return keyboard.isPopupShowing();
    }

    public void setConfirmText(String text) {
        keyboard.setConfirmText(text);
    }

    public void setConfirmBackground(int resId) {
        keyboard.setConfirmBackground(resId);
    }

    public void setConfirmTextColor(int resId) {
        keyboard.setConfirmTextColorResId(resId);
    }

    public void setToggleView(View toggleView) {
        this.hintView = toggleView;
        if (hintView != null) {
            // Clicking the toggle hides the system keyboard and reopens the popup with the type
            // saved in keyboardType, so the user returns to the layout they left.
            hintView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideSystemKeyboard();
                    showKeyboardWithType(keyboardType);
                }
            });
        }
    }

    /**
     * Returns true only when the popup was up and hidePopup was called, which lets a back handler
     * tell whether the press was used; the result of hidePopup itself is not passed on.
     */
    public boolean dismissIfShowing() {
        boolean dismissed = keyboard.isPopupShowing();
        if (dismissed) {
            keyboard.hidePopup();
        }
        return dismissed;
    }

    /**
     * Switches into system-keyboard mode before asking InputMethodManager to show the soft input
     * for the bound field, then moves the cursor to the end; for "abc" the selection becomes 3. A
     * failure to get the service is swallowed, and with no service nothing is shown.
     */
    private void showSystemKeyboard() {
        updateSoftInputMode(true);

        if (editText != null) {
            InputMethodManager imm = null;
            try {
                imm = (InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            } catch (Exception e) {
            }
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

                CharSequence text = editText.getText();
                if (!TextUtils.isEmpty(text)) {
                    editText.setSelection(text.length());
                }
            }
        }
    }

    /**
     * Window and field are put into popup mode first, so focusing the field afterwards does not
     * also raise the system keyboard under the popup; the popup is anchored to the decor view.
     */
    public void showKeyboardWithType(int keyboardType) {
        updateSoftInputMode(false);

        keyboard.setKeyboardType(keyboardType);
        keyboard.showPopup(decorView);
    }

    /**
     * Hides the soft keyboard attached to the bound field's window token; without a bound field or
     * an input method service it does nothing.
     */
    public void hideSystemKeyboard() {
        if (editText != null) {
            InputMethodManager imm = null;
            try {
                imm = (InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            } catch (Exception e) {
            }
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    public void toggleKeyboard() {
        if (keyboardShowing) {
            hideSystemKeyboard();
        } else {
            dismissKeyboard();
        }
    }

    /**
     * Reports whether the popup was showing and got dismissed.
     */
    public boolean dismissKeyboard() {
        return keyboard.hidePopup();
    }

    // The names below are the ones the screens call; each maps onto a member above.

    public void attach(EditText edit) {
        bindEditText(edit);
    }

    public void attachEditText(EditText edit) {
        bindEditText(edit);
    }

    public void attachInput(EditText edit) {
        bindEditText(edit);
    }

    public void bindInput(EditText edit) {
        bindEditText(edit);
    }

    public void attach(View toggleView) {
        setToggleView(toggleView);
    }

    public void bindView(View toggleView) {
        setToggleView(toggleView);
    }

    public void setCallback(UPSecurityKeyboard.KeyboardCallback callback) {
        setListener(callback);
    }

    public void show(int keyboardType) {
        showKeyboardWithType(keyboardType);
    }

    public void showKeyboard(int keyboardType) {
        showKeyboardWithType(keyboardType);
    }

    public void setKeyboardMode(int keyboardType) {
        showKeyboardWithType(keyboardType);
    }

    public void hide() {
        dismissKeyboard();
    }

    public void hideKeyboard() {
        dismissKeyboard();
    }

    /**
     * A touch outside hides whichever keyboard is up.
     */
    public void hideOnTouch() {
        dismissKeyboard();
        hideSystemKeyboard();
    }

    public boolean isShowing() {
        return isKeyboardVisible();
    }

    public boolean isKeyboardShown() {
        return isKeyboardVisible();
    }

    public boolean handleBackPress() {
        return dismissIfShowing();
    }

    public boolean handleBackPressed() {
        return dismissIfShowing();
    }

    /**
     * Secure input shuffles the keys.
     */
    public void setSecure(boolean secure) {
        setRandomKeys(secure);
    }

    public void setPasswordMode(boolean password) {
        setRandomKeys(password);
    }

    /**
     * Limits the bound input to maxLength characters; 0 or less removes the limit.
     */
    public void setMaxLength(int maxLength) {
        // The filter array is replaced whole, so any other InputFilters on the field are dropped;
        // for maxLength 6 only a LengthFilter(6) remains. Called before bindEditText it does
        // nothing.
        if (editText != null) {
            editText.setFilters(maxLength > 0 ? new InputFilter[]{new InputFilter.LengthFilter(maxLength)} : new InputFilter[0]);
        }
    }


    @Override
    public void onValueKeyClick(String key) {
        // The key text is inserted at the selection start before the listener is told, so the
        // listener sees the field already updated; for "12" with the cursor at 1, key "9" gives
        // "192".
        if (editText != null) {
            Editable editable = editText.getText();
            int index = editText.getSelectionStart();
            if (editable != null) {
                editable.insert(index, key);
            }
        }
        if (listener != null) {
            listener.onValueKeyClick(key);
        }
    }

    @Override
    public void onFunctionKeyClick(int functionType) {
        // Here the listener is told before the built-in handling, so on delete or clear it runs
        // while the text is still unchanged, and on type 10 before the popup closes.
        if (listener != null) {
            listener.onFunctionKeyClick(functionType);
        }
        if (functionType == 0) { // 删除键
            if (editText != null) {
                Editable editable = editText.getText();
                int index = editText.getSelectionStart();
                // Removes the one character before the selection start; at position 0 there is
                // nothing before it and the text stays as is. Example: "1234" with the cursor at 4
                // deletes the range 3 to 4, leaving "123".
                if (editable != null && index > 0) {
                    editable.delete(index - 1, index);
                }
            }
        } else if (functionType == 1) { // 清空键
            if (editText != null) {
                Editable editable = editText.getText();
                if (editable != null) {
                    editable.clear();
                }
            }
        } else if (functionType == 10) { // 切换到系统键盘
            // The current popup type is kept so the toggle view can restore it, and the field is
            // set to plain text input before showSystemKeyboard raises the system keyboard.
            keyboardType = keyboard.getKeyboardType();
            dismissKeyboard();
            if (editText != null) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            showSystemKeyboard();
        }
    }


    @Override
    public void onGlobalLayout() {

        if (hintView == null) {
            return;
        }

        // The visible display frame is the part of the window not covered by system decorations
        // such as the soft keyboard; its height is compared with the decor view height.
        Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);
        int screenHeight = decorView.getHeight();
        float ratio = (r.bottom - r.top) * 1f / screenHeight;
        // Below 80 percent the keyboard counts as up (state 1). Example: decor height 2000 with a
        // visible frame from 0 to 1200 gives 0.6, state 1; a frame from 0 to 1900 gives 0.95,
        // state 0.
        int keyboardState = ratio < 0.8f ? 1 : 0;
        int visibility = hintView.getVisibility();

        // Net effect: state 1 with the view not VISIBLE makes it VISIBLE; state 0 with the view
        // VISIBLE or INVISIBLE makes it GONE; other combinations already match and are left alone,
        // avoiding needless visibility changes during layout.
        if (keyboardState == 0 || visibility == View.VISIBLE) {
            if (keyboardState == 1 || visibility == View.GONE) {

            } else {
                hintView.setVisibility(View.GONE);
            }
        } else {
            hintView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Sets the mode flag and keeps the window's soft input state and the field's show-on-focus
     * setting in step: popup mode uses ALWAYS_HIDDEN and stops focus from raising the system
     * keyboard, system mode leaves the state UNCHANGED and lets focus raise it again.
     */
    private void updateSoftInputMode(boolean isSystemKeyboard) {
        keyboardShowing = isSystemKeyboard;
        if (isSystemKeyboard) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            setShowSoftInputOnFocus(true);
        } else {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            setShowSoftInputOnFocus(false);
        }
    }

    /**
     * API 21 and up call setShowSoftInputOnFocus directly; older versions look it up by reflection
     * and only print the stack trace if that fails, leaving the setting unchanged.
     */
    private void setShowSoftInputOnFocus(boolean show) {
        if (editText != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                editText.setShowSoftInputOnFocus(show);
            } else {
                try {
                    Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                    method.setAccessible(true);
                    method.invoke(editText, show);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
