/*
 * Wraps a KeyboardManager tied to a window and acts as its callback, adding an amount-entry mode
 * where an inflated head view, holding an edit box and an available-amount label, sits above the
 * keys. setMode sets the keyboard type: type 6 turns on amount mode, inflates the head view on
 * first use and binds the keyboard to its edit box, while any other type removes the head view.
 * Key events come back through the KeyboardCallback methods and are filtered by amountMode and
 * confirmEnabled before reaching the AmountListener. The confirm button's text, colors and
 * background are rebuilt from the stored trade type whenever setMode or refreshConfirmButton runs.
 */
package com.velrodor.trade.amount;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velrodor.common.widget.keyboard.KeyboardManager;
import com.velrodor.common.widget.keyboard.UPSecurityKeyboard;
import com.velrodor.trade.TradeColorRes;
import com.velrodor.trade.TradeDrawableRes;
import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.TradeStringRes;
import com.velrodor.trade.ViewIds;

/**
 * 金额输入框键盘
 *
 */
public class AmountKeyboardHelper implements UPSecurityKeyboard.KeyboardCallback {
    private Context context;

    private KeyboardManager keyboard;
    /**
     * Null until the first setMode(6, ...); after that the same head view and edit box are reused.
     */
    private View amountView;
    private EditText amountEdit;
    private TextView availableAmountView;

    /**
     * True only from setMode(6, ...) until setMode is called with another type; it decides whether
     * value keys or parsed amounts go to the listener.
     */
    private boolean amountMode;
    /**
     * Kept in fields so setAvailableAmount and setAmountVisible can be called before the head view
     * exists; inflateAmountView applies them later.
     */
    private double availableAmount;
    private boolean amountVisible = true;

    /**
     * Written only by applyConfirmButton; function keys 7 and 8 pass it back into setMode so a
     * mode switch keeps the current confirm state.
     */
    private boolean confirmEnabled;
    private int tradeType;
    private String confirmText;

    private AmountListener listener;

    public AmountKeyboardHelper(Context context, Window window) {
        this.context = context;
        keyboard = new KeyboardManager(context, window);
        keyboard.setCallback(this);
    }

    private void inflateAmountView() {
        amountView = LayoutInflater.from(context).inflate(TradeLayoutRes.up_trade_keyboard_amount_layout, null);
        amountEdit = amountView.findViewById(ViewIds.up_trade_keyboard_amount_edit);
        availableAmountView = amountView.findViewById(ViewIds.up_trade_keyboard_available_amount);
        // While the views were null, the setters only stored their values, so they are applied
        // here once the views exist.
        setAvailableAmount(availableAmount);
        setAmountVisible(amountVisible);
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only amount mode reports changes, so the setText("") in setMode reports 0 only
                // when the helper was already in amount mode, because amountMode is set after that
                // clear.
                if (listener != null && amountMode) {
                    String amountStr = s.toString();
                    long amount = 0;
                    try {
                        // Empty, decimal or out-of-range text leaves amount at 0, so "150" reports
                        // 150 but "" or "1.5" reports 0.
                        amount = Long.parseLong(amountStr);
                    } catch (NumberFormatException e) {
                        // Do nothing
                    }
                    listener.onAmountInputChange(amount);
                }
            }
        });
    }

    /**
     * 如果键盘正在显示，返回true,否则返回false
     */
    public boolean isKeyboardShowing() {
        return keyboard.isShowing();
    }

    @Override
    public void onValueKeyClick(String value) {
        // In amount mode, value keys are not forwarded; input reaches the listener instead as a
        // parsed amount through the watcher on amountEdit.
        if (listener != null && !amountMode) {
            listener.onValueKeyClick(value);
        }
    }

    @Override
    public void onFunctionKeyClick(int functionId) {
        // 功能键 8 切换到金额输入模式(6)，功能键 7 切换到模式 5
        if (functionId == 8) {
            // The current trade type, confirm text and confirm state carry over. Keys 7 and 8 are
            // not filtered below, so after the switch they still reach the listener.
            setMode(6, tradeType, confirmText, confirmEnabled);
        } else if (functionId == 7) {
            setMode(5, tradeType, confirmText, confirmEnabled);
        }

        // 金额输入模式下不向外分发功能键 0、1
        if (amountMode && (functionId == 0 || functionId == 1)) {
            // Do nothing
            return;
        }

        // 确认按钮不可用时忽略功能键 2
        if (!confirmEnabled && functionId == 2) {
            // Key 2 is dropped while the confirm button is disabled, so the listener never sees it
            // in that state.
            return;
        }
        if (listener != null) {
            listener.onFunctionKeyClick(functionId);
        }
    }

    public void setListener(AmountListener listener) {
        this.listener = listener;
    }

    /**
     * 如果键盘当前是可见状态，返回true; 否则返回false.
     */
    public boolean isKeyboardVisible() {
        return keyboard.isKeyboardVisible();
    }

    /**
     * 禁用键盘
     *
     * @param disabled 禁用与否
     */
    public void setKeyboardDisabled(boolean disabled) {
        keyboard.setDisabled(disabled);
    }

    /**
     * 设置模式和键盘交易类型
     */
    public void setMode(int mode, int tradeType, String confirmText, boolean confirmEnabled) {
        // The mode number is passed unchanged as the keyboard type; only 6 gets extra handling
        // here.
        keyboard.setKeyboardType(mode);
        this.tradeType = tradeType;
        this.confirmText = confirmText;

        // 6: 金额输入模式
        if (mode == 6) {
            // On a first switch into mode 6 the edit box is still null. It is inflated just below,
            // so it is never null by the time it is bound and focused.
            if (amountEdit != null) {
                amountEdit.setText("");
            }
            amountMode = true;
            if (amountView == null)
                inflateAmountView();
            keyboard.setHeadView(amountView);
            keyboard.bindEditText(amountEdit);
            amountEdit.requestFocus();
        } else {
            amountMode = false;
            // No other edit box is bound here; callers switch input to another field with
            // bindEditText.
            keyboard.setHeadView(null);
        }
        // Runs after tradeType and confirmText are stored, so the button reflects the new trade
        // type.
        refreshConfirmButton(confirmEnabled);
    }

    public void setAmountVisible(boolean visible) {
        amountVisible = visible;
        if (availableAmountView != null) {
            availableAmountView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 隐藏键盘
     */
    public void dismissKeyboard() {
        keyboard.dismissKeyboard();
    }

    public void attachKeyboardView(View view) {
        keyboard.attach(view);
    }

    /**
     * 将键盘绑定到一个输入框上
     *
     * @param editText 输入框
     */
    public void bindEditText(EditText editText) {
        keyboard.bindEditText(editText);
    }

    /**
     * Keeps the stored confirmText and tradeType and changes only the enabled state.
     */
    public void refreshConfirmButton(boolean enabled) {
        applyConfirmButton(confirmText, enabled);
    }

    /**
     * For example, with tradeType 1, empty text and enabled true, the buy string and buy selector
     * are used; disabled uses the disable color resource. Other trade types keep the given text
     * with the default selector and text color whatever the enabled state.
     */
    private void applyConfirmButton(String text, boolean enabled) {
        confirmEnabled = enabled;
        int confirmEnableBg = TradeDrawableRes.up_common_stock_keyboard_normal_button_selector;
        int confirmTextColor = TradeColorRes.up_common_text_primary_color;
        // 交易类型 1: 买入, 2: 卖出
        if (tradeType == 1) {
            if (TextUtils.isEmpty(text)) {
                text = context.getString(TradeStringRes.up_trade_keyboard_confirm_buy);
            }
            confirmTextColor = TradeColorRes.up_trade_keyboard_confirm_disable_text_color;
            confirmEnableBg = enabled ? TradeDrawableRes.up_trade_keyboard_confim_buy_selector : TradeColorRes.up_trade_keyboard_confirm_bg_disable_color;
        } else if (tradeType == 2) {
            if (TextUtils.isEmpty(text)) {
                text = context.getString(TradeStringRes.up_trade_keyboard_confirm_sell);
            }
            confirmTextColor = TradeColorRes.up_trade_keyboard_confirm_disable_text_color;
            confirmEnableBg = enabled ? TradeDrawableRes.up_trade_keyboard_confim_sell_selector : TradeColorRes.up_trade_keyboard_confirm_bg_disable_color;
        }
        // Empty text leaves the keyboard's current confirm text as it was.
        if (!TextUtils.isEmpty(text)) {
            keyboard.setConfirmText(text);
        }
        // The keyboard is enabled for every trade type except 2.
        keyboard.setKeyboardEnabled(tradeType != 2);
        keyboard.setConfirmTextColor(confirmTextColor);
        keyboard.setConfirmBackground(confirmEnableBg);
        keyboard.setConfirmEnabled(enabled);
    }

    public void setAvailableAmount(double amount) {
        availableAmount = amount;
        if (availableAmountView != null) {
            // The string resource is formatted with the raw double amount.
            String text = context.getString(TradeStringRes.up_trade_keyboard_available_amount, amount);
            SpannableString span = new SpannableString(text);
            // Colors everything from index 2 up to, but not including, the last character. The
            // formatted text must be at least three characters long, or setSpan throws.
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, TradeColorRes.up_trade_keyboard_amount_text_color)), 2, text.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            availableAmountView.setText(span);
        }
    }

    /**
     * 监听键盘点击事件的监听者.
     */
    public interface AmountListener {
        /**
         * 当键盘输入内容改变事件回调方法.
         *
         * @param amount 金额
         */
        void onAmountInputChange(long amount);

        /**
         * 数值键点击事件回调.
         *
         * @param value 点击的值
         */
        void onValueKeyClick(String value);

        /**
         * 功能键盘点击事件回调.
         *
         * @param functionId 功能键编号
         */
        void onFunctionKeyClick(int functionId);
    }
}
