/*
 * SMS verification code input: an EditText beside a send button that runs a 60-second countdown
 * through a Handler owned by the view. Text callbacks are forwarded to an optional outer watcher.
 * setOnClickListener is overridden so the listener fires only from the send button, receiving this
 * view as its argument, after which focus moves to the input. startCountDown disables the button
 * and posts a message carrying the remaining seconds; handleMessage relabels the button and
 * reposts itself once a second until the count reaches zero or the view is detached, then
 * re-enables the button. isCodeValid accepts six or more digits.
 */
package com.velrodor.trade.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrodor.trade.TradeStringRes;
import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.ViewIds;

import java.util.regex.Pattern;

/**
 * 手机短信验证码
 */

public class TradeSmsCodeView extends RelativeLayout implements TextWatcher, View.OnClickListener, Handler.Callback {
    private EditText editText;
    private TextView sendButton;
    private TextWatcher textWatcher;
    private OnClickListener clickListener;
    /**
     * Guards startCountDown against starting twice; cleared by stopCountDown or when the countdown
     * ends.
     */
    private boolean counting;
    private Handler handler;
    /**
     * The whole text must be digits, at least six of them: "12345" fails and "1234567" passes.
     */
    private Pattern codePattern = Pattern.compile("^\\d{6,}$");

    public TradeSmsCodeView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // The view is the handler's callback, so each message posted below is handled by
        // handleMessage on the looper of the thread that built the view.
        handler = new Handler(this);
        LayoutInflater.from(context).inflate(TradeLayoutRes.up_trade_sms_code_view, this);
        editText = this.findViewById(ViewIds.up_trade_sms_code_edit_text);
        editText.addTextChangedListener(this);
        sendButton = this.findViewById(ViewIds.up_trade_sms_code_request_code_btn);
        sendButton.setOnClickListener(this);
    }

    public void setSendButtonEnable(boolean enable)
    {
    }
    @Override
    public void afterTextChanged(Editable editable) {
        if (textWatcher != null) {
            textWatcher.afterTextChanged(editable);
        }
    }

    public void focusInput(){
         if (editText == null){
             return;
         }

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (textWatcher != null) {
            textWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    /**
     * Does nothing while a countdown is running; the first message is sent at once, so the label
     * shows 60 immediately.
     */
    public void startCountDown() {
        if (counting) {
            return;
        }
        sendButton.setEnabled(false);
        counting = true;
        Message msg = handler.obtainMessage(0);
        msg.arg1 = 60;
        msg.sendToTarget();
    }

    /**
     * Removing the pending messages ends the chain; the label keeps the last count shown until it
     * is changed elsewhere.
     */
    public void stopCountDown() {
        counting = false;
        sendButton.setEnabled(true);
        handler.removeMessages(0);
    }

    public EditText getEditText() {
        return editText;
    }

    public CharSequence getText() {
        return editText.getText();
    }

    @Override
    public boolean handleMessage(Message msg) {
        int time = msg.arg1;
        // Each message carries the seconds left. After 1 is shown, the next message carries 0 and
        // goes to the else branch one second later. A detached view, with a null parent, also ends
        // the chain early.
        if (time > 0 && getParent() != null) {
            sendButton.setText(getContext().getString(TradeStringRes.up_trade_sms_code_view_count_down_text, time));
            msg = handler.obtainMessage(0);
            msg.arg1 = time - 1;
            handler.sendMessageDelayed(msg, 1000);
        } else {
            counting = false;
            sendButton.setEnabled(true);
            sendButton.setText(TradeStringRes.up_trade_sms_code_view_resend_text);
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // The listener is called with this view rather than the button, and focus moves to the
        // input only when a listener is set.
        if (clickListener != null) {
            clickListener.onClick(this);
            editText.requestFocus();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (textWatcher != null) {
            textWatcher.onTextChanged(s, start, before, count);
        }
    }

    public void setHint(int strId) {
        editText.setHint(strId);
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    public void setMaxLength(int length) {
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(length);
        editText.setFilters(filters);
    }

    public void setMaxLines(int maxLines) {
        editText.setMaxLines(maxLines);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        clickListener = l;
    }

    public TradeSmsCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TradeSmsCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    public boolean isCodeValid() {
        return codePattern.matcher(editText.getText()).matches();
    }
}
