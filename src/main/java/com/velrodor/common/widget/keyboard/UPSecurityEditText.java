/*
 * Provides a single-line text field that takes its input from its own UPSecurityKeyboard popup and
 * shows every character masked. A touch release or the DPAD center key opens the popup and then
 * hides the system keyboard, while Enter and losing focus close the popup. The popup's key
 * callbacks edit the text at the cursor. The constructor turns off show-on-focus for the system
 * keyboard, long clicks and the text selection action mode, so the field offers no copy or paste
 * menu.
 */
package com.velrodor.common.widget.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import java.lang.reflect.Method;

public class UPSecurityEditText extends AppCompatEditText implements UPSecurityKeyboard.KeyboardCallback, ActionMode.Callback {

    /**
     * Character shown in place of each real character by MaskedText.
     */
    private static final char PASSWORD_TRANSFORMATION = '\u25CF';

    private UPSecurityKeyboard mKeyboard;

    public UPSecurityEditText(Context context) {
        this(context, null);
    }

    public UPSecurityEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        mKeyboard = new UPSecurityKeyboard(context);
        mKeyboard.setCallback(this);

        setSingleLine(true);
        // Focus alone no longer raises the system keyboard; showKeyboard still hides it explicitly
        // in case it is already up.
        setEditTextShowSoftInputOnFocus(false);
        setLongClickable(false);
        // This class is its own action mode callback, and onCreateActionMode returns false, which
        // stops the selection menu from starting.
        setCustomSelectionActionModeCallback(this);

        setTransformationMethod(new MaskTransformation());
    }

    private void hideSystemIME() {
        try {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Below API 21 the method is looked up by reflection on the runtime class, and any failure is
     * ignored, leaving the default focus behavior.
     */
    private void setEditTextShowSoftInputOnFocus(boolean show) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setShowSoftInputOnFocus(show);
        } else {
            try {
                Method method = getClass().getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(this, show);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns false when the popup is not showing; otherwise it returns what hidePopup reports.
     */
    public boolean hideKeyboard() {
        if (mKeyboard.isPopupShowing()) {
            return mKeyboard.hidePopup();
        }
        return false;
    }

    /**
     * Does nothing while the popup is already showing, so repeated taps do not reopen it; the
     * system keyboard is hidden after the popup is shown.
     */
    public void showKeyboard() {
        if (!mKeyboard.isPopupShowing()) {
            mKeyboard.showPopup(getRootView());

            // 隐藏系统键盘
            hideSystemIME();
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        if (!focused) {
            hideKeyboard();
        }
    }

    @Override
    public void onValueKeyClick(String key) {
        int startSelection = getSelectionStart();
        Editable text = getText();
        if (text != null) {
            text.insert(startSelection, key);
        }
    }

    /**
     * Type 0 removes the character before the cursor (none at position 0), type 1 empties the
     * field, and every other type is ignored here.
     */
    @Override
    public void onFunctionKeyClick(int functionType) {
        if (functionType == 0) { // 删除键
            int startSelection = getSelectionStart();
            Editable text = getText();
            if (text != null && startSelection > 0) {
                text.delete(startSelection - 1, startSelection);
            }
        } else if (functionType == 1) { // 清空键
            Editable text = getText();
            if (text != null) {
                text.clear();
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            showKeyboard();
        } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
            hideKeyboard();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The popup opens on finger release, before super handles the event; super is still called
        // so the cursor moves as usual.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            showKeyboard();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {

    }

    /**
     * getTransformation is overridden in full and returns MaskedText directly, so each character
     * is masked as soon as it is typed.
     */
    static class MaskTransformation extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return new MaskedText(source);
        }

        /**
         * A live view over the source text: length and subSequence follow the real text, while
         * charAt returns the mask for every index, so the displayed text is all mask characters of
         * the same length.
         */
        private class MaskedText implements CharSequence {

            private CharSequence text;

            public MaskedText(CharSequence text) {
                this.text = text;
            }

            @Override
            public int length() {
                return text.length();
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                return new MaskedText(text.subSequence(start, end));
            }

            @Override
            public char charAt(int i) {
                return PASSWORD_TRANSFORMATION;
            }
        }
    }
}
