/*
 * Provides an on-screen keyboard view that appears in a popup at the bottom of the window and
 * reports each key press to one KeyboardCallback rather than to an input field. The outer view
 * holds a title bar and a container, and rebuildKeyboard puts one KeyboardBase subclass into the
 * container according to an integer keyboard type. The inner keyboards call the outer object's
 * private inputValue and onFunctionKey helpers, which forward to the callback. Character keys send
 * the text currently shown on the key, and function keys send integer codes. Switching layouts
 * replaces the inner view with a new instance, so each keyboard copies its confirm-button settings
 * onto the replacement right after calling setKeyboardType.
 */
package com.velrodor.common.widget.keyboard;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.velrodor.base2.ui.widget.HistoryPopupWindow;
import com.velrodor.common.CommonDrawables;
import com.velrodor.common.CommonLayouts;
import com.velrodor.common.CommonStrings;
import com.velrodor.common.CommonStyles;
import com.velrodor.common.ViewIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 安全软键盘实现
 *
 */
public class UPSecurityKeyboard extends FrameLayout implements PopupWindow.OnDismissListener {

    /**
     * Receiver for every key press. onValueKeyClick gets the label text of a character key.
     * onFunctionKeyClick gets a code: 0 delete, 1 clear, 2 confirm, 3 full, 4 half, 5 one third, 6
     * one quarter, 11 two thirds, 7 or 8 from the count/amount key, 9 when the popup is dismissed,
     * and 10 from the search keyboard's Chinese key.
     */
    public interface KeyboardCallback {
        void onValueKeyClick(String value);

        void onFunctionKeyClick(int function);
    }

    /**
     * Created by the first showPopup and reused after that. It stays null until then, which is why
     * every popup method checks for null first.
     */
    private HistoryPopupWindow popupWindow;

    /**
     * Only one listener is held. While it is null, key presses and the dismissal code are dropped
     * without error.
     */
    private KeyboardCallback callback;
    /**
     * titleLayout hosts either the title text or a custom head view; container holds exactly one
     * inner keyboard at a time.
     */
    private RelativeLayout titleLayout;
    private TextView titleView;
    private FrameLayout container;

    /**
     * The inner keyboard currently shown. rebuildKeyboard replaces it as a whole. It is null when
     * the type matches no case, and then the confirm, random and amount setters do nothing.
     */
    private KeyboardBase keyboardView;

    /**
     * Starts at -1 so that the constructor's setKeyboardType(0) sees a change and builds the first
     * keyboard. With an initial value of 0 the equality check would skip the build and leave the
     * container empty.
     */
    private int keyboardType = -1;
    /**
     * Kept so that setCustomHeadView can remove this view when another view or null replaces it.
     */
    private View customHeadView;
    /**
     * Whether the popup slides in and out; 0 as its animation style turns that off.
     */
    private boolean animated = true;

    /**
     * Constructor for use from code; delegates with no attributes.
     */
    public UPSecurityKeyboard(Context context) {
        this(context, null);
    }

    public UPSecurityKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the shell layout into this FrameLayout. The findViewById calls below rely on
        // that layout containing the title layout, title and container ids.
        FrameLayout.inflate(context, CommonLayouts.up_common_security_keyboard, this);

        titleLayout = findViewById(ViewIds.up_common_security_keyboard_title_layout);
        titleView = findViewById(ViewIds.up_common_security_keyboard_title);
        container = findViewById(ViewIds.up_common_security_keyboard_container);

        // Must run after container is looked up, because building a keyboard adds it to container.
        setKeyboardType(0);
    }

    /**
     * Returns the last type set, including switches made by the keyboards' own switch keys,
     * because those also go through setKeyboardType.
     */
    public int getKeyboardType() {
        return keyboardType;
    }

    /**
     * Runs when the popup closes, including through hidePopup and confirmInput. It reports code 9
     * so the callback learns the keyboard has closed.
     */
    @Override
    public void onDismiss() {
        if (callback != null) {
            callback.onFunctionKeyClick(9);
        }
    }

    /**
     * Replaces any earlier listener. Pass null to stop receiving events.
     */
    public void setCallback(KeyboardCallback callback) {
        this.callback = callback;
    }

    /**
     * This setter and the two confirm setters below act only on the current inner keyboard. A
     * later external setKeyboardType builds a fresh keyboard with the layout's defaults, so they
     * must be called again after it. Switch keys inside the keyboards copy these values over
     * themselves.
     */
    public void setConfirmBackground(int res) {
        if (keyboardView != null) {
            keyboardView.setConfirmBackground(res);
        }
    }

    public void setConfirmText(String text) {
        if (keyboardView != null) {
            keyboardView.setConfirmText(text);
        }
    }

    public void setConfirmTextColorResId(int res) {
        if (keyboardView != null) {
            keyboardView.setConfirmTextColorResId(res);
        }
    }

    /**
     * Swaps the title text for any view. The old view is removed only while it still has a parent,
     * and null brings the title text back. Example: set A, then B: A is removed, B is added at
     * full width and the title stays gone. Then null: B is removed and the title becomes visible.
     */
    public void setCustomHeadView(View view) {
        if (customHeadView != null && customHeadView.getParent() != null) {
            titleLayout.removeView(customHeadView);
        }

        customHeadView = view;
        if (customHeadView != null) {
            titleLayout.addView(customHeadView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            titleView.setVisibility(GONE);
        } else {
            titleView.setVisibility(VISIBLE);
        }
    }

    /**
     * Ids of zero or below are ignored and the current title stays. The String overload further
     * down has no such guard.
     */
    public void setKeyboardTitle(int resId) {
        if (resId > 0) {
            titleView.setText(resId);
        }
    }

    /**
     * A call with the current type does nothing, so it keeps shift state, random labels and
     * confirm settings. A different type throws away the inner keyboard together with that state.
     */
    public void setKeyboardType(int type) {
        if (keyboardType != type) {
            keyboardType = type;
            rebuildKeyboard();
        }
    }

    /**
     * Only the plain number keyboard (type 0) relabels its keys. The letter and symbol keyboards
     * only record the flag, and the others ignore it.
     */
    public void setRandom(boolean random) {
        if (keyboardView != null) {
            keyboardView.setRandom(random);
        }
    }

    /**
     * Has an effect only on types 5 and 6. For other types, and for null, the instanceof test
     * fails. It changes whether the count key is visible, not which code that key sends.
     */
    public void setInputAmountEnabled(boolean inputAmount) {
        if (keyboardView != null && keyboardView instanceof KeyboardNumberCount) {
            final KeyboardNumberCount count = (KeyboardNumberCount) keyboardView;
            count.enableInputAmount(inputAmount);
        }
    }

    public void setKeyboardTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Forwards to enableConfirm, which stores the flag only when the keyboard has a confirm view.
     */
    public void setConfirmEnabled(boolean enable) {
        if (keyboardView != null) {
            keyboardView.enableConfirm(enable);
        }
    }

    /**
     * The flag is read when the popup is first built, and an existing popup is updated here as
     * well. Style 0 turns the slide animation off.
     */
    public void setAnimated(boolean animated) {
        this.animated = animated;
        if (popupWindow != null) {
            popupWindow.setAnimationStyle(animated ? CommonStyles.UPCommonKeyboardAnimStyle : 0);
        }
    }

    /**
     * False before the first showPopup, because no popup exists yet.
     */
    public boolean isPopupShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * The first call wraps this view in a popup of full width and content height, enables touches
     * and makes this object the dismiss listener. A call while the popup is showing does nothing.
     * dropdown only supplies the window to attach to; the popup sits at the bottom with zero
     * offset.
     */
    public void showPopup(View dropdown) {
        if (popupWindow == null) {
            popupWindow = new HistoryPopupWindow(this, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            popupWindow.setTouchable(true);
            popupWindow.setAnimationStyle(animated ? CommonStyles.UPCommonKeyboardAnimStyle : 0);
            popupWindow.setOnDismissListener(this);
        }

        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(dropdown, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Returns true only when a showing popup was dismissed, so the caller can tell whether
     * anything closed. Dismissal also reaches onDismiss, which sends code 9.
     */
    public boolean hidePopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Removes the old keyboard before building the new one, so the container never holds two.
     * Types 1, 7, 11 and 12 build the letter keyboard and pass the type its number key returns to:
     * 0, 3, 9 or 10.
     */
    private void rebuildKeyboard() {
        container.removeView(keyboardView);
        keyboardView = null;

        // Types outside 0 to 12 match no case. They leave keyboardView null and the container
        // empty.
        switch (keyboardType) {
            case 0:
                // 数字键盘
                keyboardView = new KeyboardNumber(getContext());
                break;
            case 1:
                // 字母键盘，切回数字键盘
                keyboardView = new KeyboardLetter(getContext(), 0);
                break;
            case 2:
                // 特殊符号键盘
                keyboardView = new KeyboardSymbol(getContext());
                break;
            case 3:
                // 查询键盘
                keyboardView = new KeyboardSearch(getContext());
                break;
            case 4:
                // 价格键盘
                keyboardView = new KeyboardNumberPrice(getContext());
                break;
            case 5:
                // false makes the count key read as the amount label and send 8. Type 6 below
                // passes true, so the key reads as the count label and sends 7.
                keyboardView = new KeyboardNumberCount(getContext(), false);
                break;
            case 6:
                keyboardView = new KeyboardNumberCount(getContext(), true);
                break;
            case 7:
                // 字母键盘，切回查询键盘
                keyboardView = new KeyboardLetter(getContext(), 3);
                break;
            case 8:
                // Types 8 to 10 share one layout. The type is passed in so the keyboard can choose
                // its visible keys, key labels and letter-switch target.
                keyboardView = new KeyboardSearchWithoutSwitch(getContext(), 8);
                break;
            case 9:
                keyboardView = new KeyboardSearchWithoutSwitch(getContext(), 9);
                break;
            case 10:
                keyboardView = new KeyboardSearchWithoutSwitch(getContext(), 10);
                break;
            case 11:
                // Letter keyboards whose number key returns to search types 9 and 10, which open
                // them.
                keyboardView = new KeyboardLetter(getContext(), 9);
                break;
            case 12:
                keyboardView = new KeyboardLetter(getContext(), 10);
                break;
        }
        // Skipped for unknown types, so nothing is added.
        if (keyboardView != null) {
            container.addView(keyboardView);
        }
    }

    /**
     * Character keys end here; the text is passed through unchanged.
     */
    private void inputValue(String value) {
        if (callback != null) {
            callback.onValueKeyClick(value);
        }
    }

    /**
     * All function codes, including the helpers below, pass through here and are dropped while
     * there is no callback.
     */
    private void onFunctionKey(int function) {
        if (callback != null) {
            callback.onFunctionKeyClick(function);
        }
    }

    /**
     * Code 0, sent by a short tap on delete.
     */
    private void deleteInput() {
        onFunctionKey(0);
    }

    /**
     * Code 1, sent by a clear key or by a long press on delete.
     */
    private void clearInput() {
        onFunctionKey(1);
    }

    /**
     * Sends 2 first and then closes the popup, so the callback gets 2 before the dismissal's 9. If
     * the popup is not showing, only 2 is sent.
     */
    private void confirmInput() {
        onFunctionKey(2);
        hidePopup();
    }

    /**
     * Base for the inner keyboards. It inflates the subclass layout into itself and keeps the
     * confirm button's text, colour, background, enabled state and random flag in fields, so a
     * switch key can copy them to the next keyboard. Subclasses are inner classes so they can
     * reach the outer helpers and setters.
     */
    abstract static class KeyboardBase extends ConstraintLayout {
        /**
         * Each subclass constructor must assign this. Until it does, getConfirmView returns null
         * and the confirm setters store nothing.
         */
        protected TextView mConfirmView;
        protected boolean mConfirmEnable = true;
        protected boolean mIsRandom;
        /**
         * 0 and null mean nothing was set. The switch code copies ids only when above zero and
         * text only when non-empty.
         */
        protected int mConfirmBackgroundId;
        protected String mConfirmText;
        protected int mConfirmTextColorId;

        public KeyboardBase(@NonNull Context context) {
            this(context, null);
        }

        /**
         * Called from the base constructor before subclass field initializers run. Implementations
         * must return a constant and must not read instance fields.
         */
        public abstract int keyboardLayoutId();

        public abstract TextView getConfirmView();

        public abstract void setRandom(boolean random);

        /**
         * This setter and the three below store a value only when a confirm view exists. The
         * stored fields therefore always match the button, and they are what the switch keys copy.
         */
        public void enableConfirm(boolean enable) {
            if (getConfirmView() != null) {
                mConfirmEnable = enable;
                getConfirmView().setEnabled(mConfirmEnable);
            }
        }

        public void setConfirmBackground(int res) {
            if (getConfirmView() != null) {
                mConfirmBackgroundId = res;
                getConfirmView().setBackgroundResource(res);
            }
        }

        public void setConfirmText(String text) {
            if (getConfirmView() != null) {
                mConfirmText = text;
                getConfirmView().setText(text);
            }
        }

        public void setConfirmTextColorResId(int res) {
            if (getConfirmView() != null) {
                mConfirmTextColorId = res;
                // Resolves the colour at once. res must be a colour resource id, or
                // ContextCompat.getColor throws Resources.NotFoundException.
                getConfirmView().setTextColor(ContextCompat.getColor(getContext(), res));
            }
        }

        public KeyboardBase(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            // Inflating here means the child views exist by the time the subclass constructor body
            // calls findViewById.
            inflate(context, keyboardLayoutId(), this);
        }

    }

    // 数字键盘
    class KeyboardNumber extends KeyboardBase implements OnClickListener, OnLongClickListener {
        /**
         * Digit key ids in label order 1 to 9, then 0. Index i here pairs with index i of the
         * value list in setRandom.
         */
        private final int[] NUMBER_ID_ARRAY = {ViewIds.up_common_security_keyboard_number_1, ViewIds.up_common_security_keyboard_number_2,
                ViewIds.up_common_security_keyboard_number_3, ViewIds.up_common_security_keyboard_number_4, ViewIds.up_common_security_keyboard_number_5,
                ViewIds.up_common_security_keyboard_number_6, ViewIds.up_common_security_keyboard_number_7, ViewIds.up_common_security_keyboard_number_8,
                ViewIds.up_common_security_keyboard_number_9, ViewIds.up_common_security_keyboard_number_0};

        /**
         * The same ten TextViews in the same order, cached so setRandom can relabel them.
         */
        private List<TextView> mRandomViewList;

        public KeyboardNumber(@NonNull Context context) {
            super(context);

            // Confirm gets the shared listener; every key below is told apart in onClick by its
            // view id.
            mConfirmView = findViewById(ViewIds.up_common_security_keyboard_number_confirm);
            mConfirmView.setOnClickListener(this);

            // Switch keys to the symbol keyboard (type 2) and the letter keyboard (type 1).
            findViewById(ViewIds.up_common_security_keyboard_symbol).setOnClickListener(this);
            findViewById(ViewIds.up_common_security_keyboard_number_letter).setOnClickListener(this);

            findViewById(ViewIds.up_common_security_keyboard_number_clear).setOnClickListener(this);
            findViewById(ViewIds.up_common_security_keyboard_number_hide).setOnClickListener(this);

            findViewById(ViewIds.up_common_security_keyboard_number_delete).setOnClickListener(this);
            // Delete takes both a short tap (delete) and a long press (clear).
            findViewById(ViewIds.up_common_security_keyboard_number_delete).setOnLongClickListener(this);

            mRandomViewList = new ArrayList<>(NUMBER_ID_ARRAY.length);
            for (int id : NUMBER_ID_ARRAY) {
                final TextView view = findViewById(id);
                mRandomViewList.add(view);

                view.setOnClickListener(this);
            }

        }

        @Override
        public int keyboardLayoutId() {
            return CommonLayouts.up_common_security_keyboard_number;
        }

        @Override
        public TextView getConfirmView() {
            return mConfirmView;
        }

        /**
         * Dispatches by view id. An id not matched by the explicit branches is looked up among the
         * digit keys.
         */
        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == ViewIds.up_common_security_keyboard_number_letter) {
                // 切换到字母键盘界面
                setKeyboardType(1);
                // After setKeyboardType the outer keyboardView is already the new letter keyboard,
                // while these fields belong to this discarded instance. The outer setters
                // therefore copy this keyboard's confirm settings onto the new one. Empty text and
                // zero ids are skipped, which keeps the new layout's defaults.
                if (!TextUtils.isEmpty(mConfirmText)) {
                    UPSecurityKeyboard.this.setConfirmText(mConfirmText);
                }
                if (mConfirmTextColorId > 0) {
                    UPSecurityKeyboard.this.setConfirmTextColorResId(mConfirmTextColorId);
                }
                if (mConfirmBackgroundId > 0) {
                    UPSecurityKeyboard.this.setConfirmBackground(mConfirmBackgroundId);
                }
                // Resolves to the outer setConfirmEnabled, since KeyboardBase only has
                // enableConfirm. The enabled flag is copied every time, not only when it differs
                // from the default.
                setConfirmEnabled(mConfirmEnable);
                // The letter keyboard only stores the flag. Going number to letter and back with
                // random true therefore reshuffles the digits on return.
                UPSecurityKeyboard.this.setRandom(mIsRandom);

            } else if (id == ViewIds.up_common_security_keyboard_symbol) {
                // 切换到特殊符号键盘
                setKeyboardType(2);
                // Same copy step for a switch to the symbol keyboard, type 2.
                if (!TextUtils.isEmpty(mConfirmText)) {
                    UPSecurityKeyboard.this.setConfirmText(mConfirmText);
                }
                if (mConfirmTextColorId > 0) {
                    UPSecurityKeyboard.this.setConfirmTextColorResId(mConfirmTextColorId);
                }
                if (mConfirmBackgroundId > 0) {
                    UPSecurityKeyboard.this.setConfirmBackground(mConfirmBackgroundId);
                }
                setConfirmEnabled(mConfirmEnable);
                UPSecurityKeyboard.this.setRandom(mIsRandom);

            } else if (id == ViewIds.up_common_security_keyboard_number_clear) {
                clearInput();

            } else if (id == ViewIds.up_common_security_keyboard_number_confirm) {
                confirmInput();

            } else if (id == ViewIds.up_common_security_keyboard_number_delete) {
                deleteInput();

            } else if (id == ViewIds.up_common_security_keyboard_number_hide) {
                hidePopup();

            } else {
                // Only the ten digit ids send text. The value is the current label, so after a
                // shuffle the value is what the user saw on the key.
                for (int buttonId : NUMBER_ID_ARRAY) {
                    if (buttonId == id) {
                        final TextView view = findViewById(buttonId);
                        final String text = view.getText().toString();
                        inputValue(text);
                        break;
                    }
                }
            }
        }

        /**
         * A long press on delete sends clear and returns true, which consumes the press so no
         * ordinary click (delete) follows.
         */
        @Override
        public boolean onLongClick(View v) {
            final int id = v.getId();
            if (id == ViewIds.up_common_security_keyboard_number_delete) {
                clearInput();
                return true;
            }
            return false;
        }

        @Override
        public void setRandom(boolean random) {
            mIsRandom = random;
            // Arrays.asList gives a fixed-size list; shuffle only swaps elements, so it works on
            // it. A new list is made on every call, so false always restores the unshuffled order.
            List<Integer> randomList = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 0);
            if (random) {
                Collections.shuffle(randomList);
            }
            // Relabels only when exactly ten keys are cached, matching the ten values. Otherwise
            // the labels stay as they are.
            if (mRandomViewList != null && !mRandomViewList.isEmpty() && mRandomViewList.size() == randomList.size()) {
                for (int i = 0; i < mRandomViewList.size(); i++) {
                    mRandomViewList.get(i).setText(String.valueOf(randomList.get(i)));
                }
            }
        }

    }

    // 字母键盘
    class KeyboardLetter extends KeyboardBase implements OnClickListener, OnLongClickListener {
        /**
         * The 26 letter key ids in QWERTY row order.
         */
        private final int[] LETTER_ID_ARRAY = {ViewIds.up_common_security_keyboard_letter_q, ViewIds.up_common_security_keyboard_letter_w,
                ViewIds.up_common_security_keyboard_letter_e, ViewIds.up_common_security_keyboard_letter_r, ViewIds.up_common_security_keyboard_letter_t,
                ViewIds.up_common_security_keyboard_letter_y, ViewIds.up_common_security_keyboard_letter_u, ViewIds.up_common_security_keyboard_letter_i,
                ViewIds.up_common_security_keyboard_letter_o, ViewIds.up_common_security_keyboard_letter_p, ViewIds.up_common_security_keyboard_letter_a,
                ViewIds.up_common_security_keyboard_letter_s, ViewIds.up_common_security_keyboard_letter_d, ViewIds.up_common_security_keyboard_letter_f,
                ViewIds.up_common_security_keyboard_letter_g, ViewIds.up_common_security_keyboard_letter_h, ViewIds.up_common_security_keyboard_letter_j,
                ViewIds.up_common_security_keyboard_letter_k, ViewIds.up_common_security_keyboard_letter_l, ViewIds.up_common_security_keyboard_letter_z,
                ViewIds.up_common_security_keyboard_letter_x, ViewIds.up_common_security_keyboard_letter_c, ViewIds.up_common_security_keyboard_letter_v,
                ViewIds.up_common_security_keyboard_letter_b, ViewIds.up_common_security_keyboard_letter_n, ViewIds.up_common_security_keyboard_letter_m};

        private ImageView mShiftImageView;
        /**
         * Shift state belongs to this instance. Each new letter keyboard starts with the flag
         * false.
         */
        private boolean mIsUpperCase = false;

        /**
         * The type the number key returns to: 0, 3, 9 or 10 as chosen in rebuildKeyboard.
         */
        private int mNumberKeyboardType;

        public KeyboardLetter(@NonNull Context context, int type) {
            super(context);
            mNumberKeyboardType = type;
            mShiftImageView = findViewById(ViewIds.up_common_security_keyboard_letter_shift);
            mShiftImageView.setOnClickListener(this);
            mConfirmView = findViewById(ViewIds.up_common_security_keyboard_letter_confirm);
            mConfirmView.setOnClickListener(this);

            findViewById(ViewIds.up_common_security_keyboard_letter_delete).setOnClickListener(this);
            findViewById(ViewIds.up_common_security_keyboard_letter_delete).setOnLongClickListener(this);
            findViewById(ViewIds.up_common_security_keyboard_letter_number).setOnClickListener(this);

            for (int id : LETTER_ID_ARRAY) {
                findViewById(id).setOnClickListener(this);
            }
        }

        @Override
        public int keyboardLayoutId() {
            return CommonLayouts.up_common_security_keyboard_letter;
        }

        @Override
        public TextView getConfirmView() {
            return mConfirmView;
        }

        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == ViewIds.up_common_security_keyboard_letter_shift) {
                // Flips the flag, swaps the shift icon and rewrites every letter label in the new
                // case. Letter keys send their labels, so the input after this follows the case.
                mIsUpperCase = !mIsUpperCase;
                mShiftImageView.setImageResource(mIsUpperCase ? CommonDrawables.up_common_security_keyboard_shift_caps :
                        CommonDrawables.up_common_security_keyboard_shift);

                for (int buttonId : LETTER_ID_ARRAY) {
                    final TextView letterView = findViewById(buttonId);
                    final String text = letterView.getText().toString();
                    letterView.setText(mIsUpperCase ? text.toUpperCase() : text.toLowerCase());
                }
            } else if (id == ViewIds.up_common_security_keyboard_letter_delete) {
                deleteInput();

            } else if (id == ViewIds.up_common_security_keyboard_letter_number) {
                // 切换到数字键盘界面
                setKeyboardType(mNumberKeyboardType);
                // Copies this keyboard's confirm settings onto the keyboard of type
                // mNumberKeyboardType, which is already in place.
                if (!TextUtils.isEmpty(mConfirmText)) {
                    UPSecurityKeyboard.this.setConfirmText(mConfirmText);
                }
                if (mConfirmTextColorId > 0) {
                    UPSecurityKeyboard.this.setConfirmTextColorResId(mConfirmTextColorId);
                }
                if (mConfirmBackgroundId > 0) {
                    UPSecurityKeyboard.this.setConfirmBackground(mConfirmBackgroundId);
                }
                setConfirmEnabled(mConfirmEnable);
                // Passes the random flag on. Only a type 0 target shuffles; search targets ignore
                // it.
                UPSecurityKeyboard.this.setRandom(mIsRandom);

            } else if (id == ViewIds.up_common_security_keyboard_letter_confirm) {
                confirmInput();

            } else {
                // Only the 26 letter ids send text, in the case currently shown.
                for (int buttonId : LETTER_ID_ARRAY) {
                    if (buttonId == id) {
                        final TextView view = findViewById(buttonId);
                        final String text = view.getText().toString();
                        inputValue(text);
                        break;
                    }
                }
            }
        }

        /**
         * A long press on delete clears, and returning true stops the following click.
         */
        @Override
        public boolean onLongClick(View v) {
            final int id = v.getId();
            if (id == ViewIds.up_common_security_keyboard_letter_delete) {
                clearInput();
                return true;
            }
            return false;
        }

        @Override
        public void setRandom(boolean random) {
            mIsRandom = random;
        }
    }

    // 特殊符号键盘
    class KeyboardSymbol extends KeyboardBase implements OnClickListener, OnLongClickListener {
        /**
         * The 32 symbol key ids. Each key sends its layout label.
         */
        private final int[] SYMBOL_ID_ARRAY = {ViewIds.up_common_security_keyboard_symbol_1, ViewIds.up_common_security_keyboard_symbol_2,
                ViewIds.up_common_security_keyboard_symbol_3, ViewIds.up_common_security_keyboard_symbol_4, ViewIds.up_common_security_keyboard_symbol_5,
                ViewIds.up_common_security_keyboard_symbol_6, ViewIds.up_common_security_keyboard_symbol_7, ViewIds.up_common_security_keyboard_symbol_8,
                ViewIds.up_common_security_keyboard_symbol_9, ViewIds.up_common_security_keyboard_symbol_10, ViewIds.up_common_security_keyboard_symbol_11,
                ViewIds.up_common_security_keyboard_symbol_12, ViewIds.up_common_security_keyboard_symbol_13, ViewIds.up_common_security_keyboard_symbol_14,
                ViewIds.up_common_security_keyboard_symbol_15, ViewIds.up_common_security_keyboard_symbol_16, ViewIds.up_common_security_keyboard_symbol_17,
                ViewIds.up_common_security_keyboard_symbol_18, ViewIds.up_common_security_keyboard_symbol_19, ViewIds.up_common_security_keyboard_symbol_20,
                ViewIds.up_common_security_keyboard_symbol_21, ViewIds.up_common_security_keyboard_symbol_22, ViewIds.up_common_security_keyboard_symbol_23,
                ViewIds.up_common_security_keyboard_symbol_24, ViewIds.up_common_security_keyboard_symbol_25, ViewIds.up_common_security_keyboard_symbol_26,
                ViewIds.up_common_security_keyboard_symbol_27, ViewIds.up_common_security_keyboard_symbol_28, ViewIds.up_common_security_keyboard_symbol_29,
                ViewIds.up_common_security_keyboard_symbol_30, ViewIds.up_common_security_keyboard_symbol_31, ViewIds.up_common_security_keyboard_symbol_32};

        public KeyboardSymbol(@NonNull Context context) {
            super(context);

            mConfirmView = findViewById(ViewIds.up_common_security_keyboard_symbol_confirm);
            mConfirmView.setOnClickListener(this);

            findViewById(ViewIds.up_common_security_keyboard_symbol_delete).setOnClickListener(this);
            findViewById(ViewIds.up_common_security_keyboard_symbol_delete).setOnLongClickListener(this);

            findViewById(ViewIds.up_common_security_keyboard_symbol_number).setOnClickListener(this);
            findViewById(ViewIds.up_common_security_keyboard_symbol_letter).setOnClickListener(this);

            for (int id : SYMBOL_ID_ARRAY) {
                findViewById(id).setOnClickListener(this);
            }
        }

        @Override
        public int keyboardLayoutId() {
            return CommonLayouts.up_common_security_keyboard_symbol;
        }

        @Override
        public TextView getConfirmView() {
            return mConfirmView;
        }

        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == ViewIds.up_common_security_keyboard_symbol_delete) {
                deleteInput();
            } else if (id == ViewIds.up_common_security_keyboard_symbol_number) {
                // The number key always returns to the plain number keyboard, type 0, then copies
                // settings and the random flag as the other keyboards do.
                setKeyboardType(0);
                if (!TextUtils.isEmpty(mConfirmText)) {
                    UPSecurityKeyboard.this.setConfirmText(mConfirmText);
                }
                if (mConfirmTextColorId > 0) {
                    UPSecurityKeyboard.this.setConfirmTextColorResId(mConfirmTextColorId);
                }
                if (mConfirmBackgroundId > 0) {
                    UPSecurityKeyboard.this.setConfirmBackground(mConfirmBackgroundId);
                }
                setConfirmEnabled(mConfirmEnable);
                UPSecurityKeyboard.this.setRandom(mIsRandom);

            } else if (id == ViewIds.up_common_security_keyboard_symbol_letter) {
                // The letter key opens type 1, whose number key returns to type 0, not to this
                // keyboard.
                setKeyboardType(1);
                if (!TextUtils.isEmpty(mConfirmText)) {
                    UPSecurityKeyboard.this.setConfirmText(mConfirmText);
                }
                if (mConfirmTextColorId > 0) {
                    UPSecurityKeyboard.this.setConfirmTextColorResId(mConfirmTextColorId);
                }
                if (mConfirmBackgroundId > 0) {
                    UPSecurityKeyboard.this.setConfirmBackground(mConfirmBackgroundId);
                }
                setConfirmEnabled(mConfirmEnable);
                UPSecurityKeyboard.this.setRandom(mIsRandom);

            } else if (id == ViewIds.up_common_security_keyboard_symbol_confirm) {
                confirmInput();

            } else {
                for (int buttonId : SYMBOL_ID_ARRAY) {
                    if (buttonId == id) {
                        final TextView view = findViewById(buttonId);
                        final String text = view.getText().toString();
                        inputValue(text);
                        break;
                    }
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            final int id = v.getId();
            if (id == ViewIds.up_common_security_keyboard_symbol_delete) {
                clearInput();
                return true;
            }
            return false;
        }

        @Override
        public void setRandom(boolean random) {
            mIsRandom = random;
        }
    }

    // 查询键盘
    class KeyboardSearch extends KeyboardBase implements OnClickListener, OnLongClickListener {
        /**
         * Five keys whose ids are named after digit groups, then ten single-digit keys. Each sends
         * its label, which can be more than one character.
         */
        private final int[] SYMBOL_ID_ARRAY = {ViewIds.up_common_security_keyboard_search_600, ViewIds.up_common_security_keyboard_search_601, ViewIds.up_common_security_keyboard_search_000,
                ViewIds.up_common_security_keyboard_search_300, ViewIds.up_common_security_keyboard_search_002, ViewIds.up_common_security_keyboard_search_one,
                ViewIds.up_common_security_keyboard_search_two, ViewIds.up_common_security_keyboard_search_three, ViewIds.up_common_security_keyboard_search_four,
                ViewIds.up_common_security_keyboard_search_five, ViewIds.up_common_security_keyboard_search_six, ViewIds.up_common_security_keyboard_search_seven,
                ViewIds.up_common_security_keyboard_search_eight, ViewIds.up_common_security_keyboard_search_nine, ViewIds.up_common_security_keyboard_search_zero};

        public KeyboardSearch(@NonNull Context context) {
            super(context);

            mConfirmView = findViewById(ViewIds.up_common_security_keyboard_search_confirm);
            mConfirmView.setOnClickListener(this);

            // The letter key switches layout; the Chinese key only reports a code.
            findViewById(ViewIds.up_common_security_keyboard_search_letter).setOnClickListener(this);
            findViewById(ViewIds.up_common_security_keyboard_search_chinese).setOnClickListener(this);

            findViewById(ViewIds.up_common_security_keyboard_search_clear).setOnClickListener(this);
            findViewById(ViewIds.up_common_security_keyboard_search_hide).setOnClickListener(this);

            findViewById(ViewIds.up_common_security_keyboard_search_delete).setOnClickListener(this);
            findViewById(ViewIds.up_common_security_keyboard_search_delete).setOnLongClickListener(this);


            for (int id : SYMBOL_ID_ARRAY) {
                findViewById(id).setOnClickListener(this);
            }
        }

        @Override
        public int keyboardLayoutId() {
            return CommonLayouts.up_common_security_keyboard_search;
        }

        @Override
        public TextView getConfirmView() {
            return mConfirmView;
        }

        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == ViewIds.up_common_security_keyboard_search_delete) {
                deleteInput();
            } else if (id == ViewIds.up_common_security_keyboard_search_letter) {
                setKeyboardType(7);
                // Type 7 is a letter keyboard whose number key returns to type 3, so the user
                // comes back here. This branch copies confirm settings but not the random flag.
                if (!TextUtils.isEmpty(mConfirmText)) {
                    UPSecurityKeyboard.this.setConfirmText(mConfirmText);
                }
                if (mConfirmTextColorId > 0) {
                    UPSecurityKeyboard.this.setConfirmTextColorResId(mConfirmTextColorId);
                }
                if (mConfirmBackgroundId > 0) {
                    UPSecurityKeyboard.this.setConfirmBackground(mConfirmBackgroundId);
                }
                setConfirmEnabled(mConfirmEnable);
            } else if (id == ViewIds.up_common_security_keyboard_search_chinese) {
                // Sends code 10 only. Any change of input mode is left to the callback.
                onFunctionKey(10);
            } else if (id == ViewIds.up_common_security_keyboard_search_confirm) {
                // These branches use the same codes as the other keyboards.
                confirmInput();
            } else if (id == ViewIds.up_common_security_keyboard_search_clear) {
                clearInput();
            } else if (id == ViewIds.up_common_security_keyboard_search_hide) {
                hidePopup();
            } else {
                // Only the fifteen listed ids send text.
                for (int buttonId : SYMBOL_ID_ARRAY) {
                    if (buttonId == id) {
                        final TextView view = findViewById(buttonId);
                        final String text = view.getText().toString();
                        inputValue(text);
                        break;
                    }
                }
            }
        }

        /**
         * A long press on delete clears, and returning true stops the delete click.
         */
        @Override
        public boolean onLongClick(View v) {
            final int id = v.getId();
            if (id == ViewIds.up_common_security_keyboard_search_delete) {
                clearInput();
                return true;
            }
            return false;
        }

        /**
         * Does nothing: the flag is neither stored nor applied.
         */
        @Override
        public void setRandom(boolean random) {

        }
    }

    // 数字键盘 -- 价格版
    class KeyboardNumberPrice extends KeyboardBase implements OnClickListener, OnLongClickListener {
        /**
         * Eleven keys, the ten digits plus dot. Dot sends its label, so price input can hold a
         * decimal point.
         */
        private final int[] NUMBER_ID_ARRAY = {ViewIds.up_common_security_keyboard_number_1, ViewIds.up_common_security_keyboard_number_2,
                ViewIds.up_common_security_keyboard_number_3, ViewIds.up_common_security_keyboard_number_4, ViewIds.up_common_security_keyboard_number_5,
                ViewIds.up_common_security_keyboard_number_6, ViewIds.up_common_security_keyboard_number_7, ViewIds.up_common_security_keyboard_number_8,
                ViewIds.up_common_security_keyboard_number_9, ViewIds.up_common_security_keyboard_number_0, ViewIds.up_common_security_keyboard_number_dot};

        public KeyboardNumberPrice(@NonNull Context context) {
            super(context);

            // This layout wires no clear key and no switch keys. Clearing is done with a long
            // press on delete.
            mConfirmView = findViewById(ViewIds.up_common_security_keyboard_number_confirm);
            mConfirmView.setOnClickListener(this);

            findViewById(ViewIds.up_common_security_keyboard_number_hide).setOnClickListener(this);

            findViewById(ViewIds.up_common_security_keyboard_number_delete).setOnClickListener(this);
            findViewById(ViewIds.up_common_security_keyboard_number_delete).setOnLongClickListener(this);

            for (int id : NUMBER_ID_ARRAY) {
                findViewById(id).setOnClickListener(this);
            }
        }

        /**
         * Uses its own layout that reuses the number key ids, so the id constants above resolve
         * inside it.
         */
        @Override
        public int keyboardLayoutId() {
            return CommonLayouts.up_common_security_keyboard_number_price;
        }

        @Override
        public TextView getConfirmView() {
            return mConfirmView;
        }

        /**
         * Dispatches by id; unmatched ids fall through to the digit and dot lookup.
         */
        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == ViewIds.up_common_security_keyboard_number_delete) {
                deleteInput();

            } else if (id == ViewIds.up_common_security_keyboard_number_confirm) {
                confirmInput();

            } else if (id == ViewIds.up_common_security_keyboard_number_hide) {
                hidePopup();

            } else {
                for (int buttonId : NUMBER_ID_ARRAY) {
                    if (buttonId == id) {
                        final TextView view = findViewById(buttonId);
                        final String text = view.getText().toString();
                        inputValue(text);
                        break;
                    }
                }
            }
        }

        /**
         * A long press on delete clears and consumes the press.
         */
        @Override
        public boolean onLongClick(View v) {
            final int id = v.getId();
            if (id == ViewIds.up_common_security_keyboard_number_delete) {
                clearInput();
                return true;
            }
            return false;
        }

        /**
         * Does nothing; the digit labels stay fixed.
         */
        @Override
        public void setRandom(boolean random) {

        }
    }

    // 数字键盘 -- 数量版
    class KeyboardNumberCount extends KeyboardBase implements OnClickListener, OnLongClickListener {
        /**
         * Eleven keys, the ten digits plus a 00 key that sends its label as one value.
         */
        private final int[] NUMBER_ID_ARRAY = {ViewIds.up_common_security_keyboard_number_1, ViewIds.up_common_security_keyboard_number_2,
                ViewIds.up_common_security_keyboard_number_3, ViewIds.up_common_security_keyboard_number_4, ViewIds.up_common_security_keyboard_number_5,
                ViewIds.up_common_security_keyboard_number_6, ViewIds.up_common_security_keyboard_number_7, ViewIds.up_common_security_keyboard_number_8,
                ViewIds.up_common_security_keyboard_number_9, ViewIds.up_common_security_keyboard_number_0, ViewIds.up_common_security_keyboard_number_00};

        /**
         * Held so their visibility can change after construction.
         */
        private TextView mInputCountView;
        private TextView mTwoThirdsView;

        /**
         * Fixed at construction from the keyboard type. It picks both the count key's label and
         * the code it sends.
         */
        private boolean mInputAmount;

        public KeyboardNumberCount(@NonNull Context context, boolean inputCount) {
            super(context);
            mInputAmount = inputCount;

            // 全仓
            findViewById(ViewIds.up_common_security_keyboard_full_positions).setOnClickListener(this);
            // 半仓
            findViewById(ViewIds.up_common_security_keyboard_half_positions).setOnClickListener(this);
            // 1/3仓
            findViewById(ViewIds.up_common_security_keyboard_1_3_positions).setOnClickListener(this);
            // 1/4仓
            findViewById(ViewIds.up_common_security_keyboard_1_4_positions).setOnClickListener(this);
            // 输入数量
            findViewById(ViewIds.up_common_security_keyboard_input_count).setOnClickListener(this);
            // 2/3仓
            mTwoThirdsView = findViewById(ViewIds.up_common_security_keyboard_2_3_positions);
            mTwoThirdsView.setOnClickListener(this);

            // The same view that was wired above, looked up again to keep a reference. Setting the
            // listener again only replaces it with the same one.
            mInputCountView = findViewById(ViewIds.up_common_security_keyboard_input_count);
            mInputCountView.setOnClickListener(this);

            // Example: type 6 passes true, so the key shows the input_count string and a tap sends
            // 7. Type 5 passes false, shows input_amount and sends 8.
            mInputCountView.setText(mInputAmount ? CommonStrings.up_common_security_keyboard_input_count : CommonStrings.up_common_security_keyboard_input_amount);

            // Starts with the 2/3 key gone and the count key shown. GONE also gives the 2/3 key's
            // space to the rest of the layout.
            mTwoThirdsView.setVisibility(GONE);
            mInputCountView.setVisibility(VISIBLE);

            mConfirmView = findViewById(ViewIds.up_common_security_keyboard_number_confirm);
            mConfirmView.setOnClickListener(this);

            findViewById(ViewIds.up_common_security_keyboard_number_clear).setOnClickListener(this);
            findViewById(ViewIds.up_common_security_keyboard_number_hide).setOnClickListener(this);

            findViewById(ViewIds.up_common_security_keyboard_number_delete).setOnClickListener(this);
            findViewById(ViewIds.up_common_security_keyboard_number_delete).setOnLongClickListener(this);

            for (int id : NUMBER_ID_ARRAY) {
                findViewById(id).setOnClickListener(this);
            }
        }

        /**
         * The input-count key shows only when enable is true; the 2/3 key is hidden. The button
         * codes are unchanged.
         */
        public void enableInputAmount(boolean enable) {
            // Hiding the count key leaves mInputAmount unchanged, so if the key is shown again it
            // sends the same code as before.
            if (mInputCountView != null) {
                mInputCountView.setVisibility(enable ? VISIBLE : GONE);
            }
            if (mTwoThirdsView != null) {
                mTwoThirdsView.setVisibility(GONE);
            }
        }

        @Override
        public int keyboardLayoutId() {
            return CommonLayouts.up_common_security_keyboard_number_count;
        }

        @Override
        public TextView getConfirmView() {
            return mConfirmView;
        }

        /**
         * Shortcut keys map to codes as follows: full 3, half 4, two thirds 11, one third 5, one
         * quarter 6. The codes do not follow fraction order.
         */
        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == ViewIds.up_common_security_keyboard_full_positions) {
                onFunctionKey(3);

            } else if (id == ViewIds.up_common_security_keyboard_half_positions) {
                onFunctionKey(4);

            } else if (id == ViewIds.up_common_security_keyboard_2_3_positions) {
                onFunctionKey(11);

            } else if (id == ViewIds.up_common_security_keyboard_1_3_positions) {
                onFunctionKey(5);

            } else if (id == ViewIds.up_common_security_keyboard_1_4_positions) {
                onFunctionKey(6);

            } else if (id == ViewIds.up_common_security_keyboard_input_count) {
                // The same key sends 7 or 8, depending on the flag set at construction.
                onFunctionKey(mInputAmount ? 7 : 8);

            } else if (id == ViewIds.up_common_security_keyboard_number_clear) {
                clearInput();

            } else if (id == ViewIds.up_common_security_keyboard_number_confirm) {
                confirmInput();

            } else if (id == ViewIds.up_common_security_keyboard_number_delete) {
                deleteInput();

            } else if (id == ViewIds.up_common_security_keyboard_number_hide) {
                hidePopup();

            } else {
                // Only the eleven digit ids, including 00, send text.
                for (int buttonId : NUMBER_ID_ARRAY) {
                    if (buttonId == id) {
                        final TextView view = findViewById(buttonId);
                        final String text = view.getText().toString();
                        inputValue(text);
                        break;
                    }
                }
            }
        }

        /**
         * A long press on delete clears and consumes the press.
         */
        @Override
        public boolean onLongClick(View v) {
            final int id = v.getId();
            if (id == ViewIds.up_common_security_keyboard_number_delete) {
                clearInput();
                return true;
            }
            return false;
        }

        /**
         * Does nothing; labels stay fixed.
         */
        @Override
        public void setRandom(boolean random) {

        }
    }

    // 查询键盘 -- 不带切换
    class KeyboardSearchWithoutSwitch extends KeyboardBase implements OnClickListener, OnLongClickListener {
        /**
         * 8, 9 or 10 from rebuildKeyboard. It controls which keys are visible, the labels of the
         * five group keys and which letter keyboard the letter key opens.
         */
        private int mSearchKeyboardType;
        /**
         * The same ids as the search keyboard plus a 00 key, sixteen in all.
         */
        private final int[] SYMBOL_ID_ARRAY = {ViewIds.up_common_security_keyboard_search_600, ViewIds.up_common_security_keyboard_search_601,
                ViewIds.up_common_security_keyboard_search_000, ViewIds.up_common_security_keyboard_search_300, ViewIds.up_common_security_keyboard_search_002,
                ViewIds.up_common_security_keyboard_search_one, ViewIds.up_common_security_keyboard_search_two, ViewIds.up_common_security_keyboard_search_three,
                ViewIds.up_common_security_keyboard_search_four, ViewIds.up_common_security_keyboard_search_five,
                ViewIds.up_common_security_keyboard_search_six, ViewIds.up_common_security_keyboard_search_seven,
                ViewIds.up_common_security_keyboard_search_eight, ViewIds.up_common_security_keyboard_search_nine,
                ViewIds.up_common_security_keyboard_search_zero, ViewIds.up_common_security_keyboard_search_00};

        public KeyboardSearchWithoutSwitch(@NonNull Context context, int type) {
            super(context);
            mSearchKeyboardType = type;
            mConfirmView = findViewById(ViewIds.up_common_security_keyboard_search_confirm);
            mConfirmView.setOnClickListener(this);

            findViewById(ViewIds.up_common_security_keyboard_search_clear).setOnClickListener(this);
            findViewById(ViewIds.up_common_security_keyboard_search_hide).setOnClickListener(this);

            findViewById(ViewIds.up_common_security_keyboard_search_delete).setOnClickListener(this);
            findViewById(ViewIds.up_common_security_keyboard_search_delete).setOnLongClickListener(this);

            // Type 8 shows the 00 key and hides the letter key; types 9 and 10 hide 00 and show
            // the letter key. INVISIBLE keeps the key's space and blocks taps, so a hidden key's
            // listener does not fire.
            View letterView = findViewById(ViewIds.up_common_security_keyboard_search_letter);
            boolean isWithoutSwitchMixedHorizontal = mSearchKeyboardType == 8;
            findViewById(ViewIds.up_common_security_keyboard_search_00).setVisibility(isWithoutSwitchMixedHorizontal ? VISIBLE : INVISIBLE);
            letterView.setVisibility(isWithoutSwitchMixedHorizontal ? INVISIBLE : VISIBLE);
            letterView.setOnClickListener(this);

            // Type 10 gives the five group keys a different set of labels, and every other type
            // sets the usual ones. Keys send their labels, so the values sent change with them.
            boolean isInterrogation = mSearchKeyboardType == 10;
            ((TextView) findViewById(ViewIds.up_common_security_keyboard_search_600)).setText(isInterrogation ? "400" : "600");
            ((TextView) findViewById(ViewIds.up_common_security_keyboard_search_601)).setText(isInterrogation ? "420" : "601");
            ((TextView) findViewById(ViewIds.up_common_security_keyboard_search_000)).setText(isInterrogation ? "430" : "000");
            ((TextView) findViewById(ViewIds.up_common_security_keyboard_search_300)).setText(isInterrogation ? "83" : "300");
            ((TextView) findViewById(ViewIds.up_common_security_keyboard_search_002)).setText(isInterrogation ? "87" : "002");


            // All sixteen keys get the listener, including whichever of 00 or letter is hidden.
            for (int id : SYMBOL_ID_ARRAY) {
                findViewById(id).setOnClickListener(this);
            }
        }

        @Override
        public int keyboardLayoutId() {
            return CommonLayouts.up_common_security_keyboard_search_without_switch;
        }

        @Override
        public TextView getConfirmView() {
            return mConfirmView;
        }

        /**
         * Dispatches by id; unmatched ids are looked up among the sixteen value keys.
         */
        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == ViewIds.up_common_security_keyboard_search_delete) {
                deleteInput();
            } else if (id == ViewIds.up_common_security_keyboard_search_clear) {
                clearInput();
            } else if (id == ViewIds.up_common_security_keyboard_search_confirm) {
                confirmInput();
            } else if (id == ViewIds.up_common_security_keyboard_search_hide) {
                hidePopup();
            } else if (id == ViewIds.up_common_security_keyboard_search_letter) {
                // Type 9 opens letter type 11 and type 10 opens type 12, whose number keys lead
                // back to 9 or 10. Any other type opens 7, which returns to the search keyboard of
                // type 3 rather than to this one.
                if (mSearchKeyboardType == 9) {
                    setKeyboardType(11);
                } else if (mSearchKeyboardType == 10) {
                    setKeyboardType(12);
                } else {
                    setKeyboardType(7);
                }
                // Copies confirm text, colour, background and enabled state onto the new letter
                // keyboard. The random flag is not passed on.
                if (!TextUtils.isEmpty(mConfirmText)) {
                    UPSecurityKeyboard.this.setConfirmText(mConfirmText);
                }
                if (mConfirmTextColorId > 0) {
                    UPSecurityKeyboard.this.setConfirmTextColorResId(mConfirmTextColorId);
                }
                if (mConfirmBackgroundId > 0) {
                    UPSecurityKeyboard.this.setConfirmBackground(mConfirmBackgroundId);
                }
                setConfirmEnabled(mConfirmEnable);
            } else {
                // Only the sixteen listed ids send their labels.
                for (int buttonId : SYMBOL_ID_ARRAY) {
                    if (buttonId == id) {
                        final TextView view = findViewById(buttonId);
                        final String text = view.getText().toString();
                        inputValue(text);
                        break;
                    }
                }
            }
        }

        /**
         * Does nothing: labels depend only on the type.
         */
        @Override
        public void setRandom(boolean random) {

        }

        /**
         * A long press on delete clears and returns true, so the following delete click does not
         * fire.
         */
        @Override
        public boolean onLongClick(View v) {
            final int id = v.getId();
            if (id == ViewIds.up_common_security_keyboard_search_delete) {
                clearInput();
                return true;
            }
            return false;
        }
    }

}
