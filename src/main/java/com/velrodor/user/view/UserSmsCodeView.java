/*
 * A compound view with an SMS code EditText and a send button that counts down 60 seconds after a
 * code is sent. The countdown is a chain of Handler messages the view sends to itself. Two flags
 * drive the button: sendEnabled comes from the caller, and counting covers the countdown, so the
 * button is enabled only when sendEnabled is true and counting is false. Text changes and
 * send-button clicks go to one outer watcher and one listener, and clicks report this view as
 * their source.
 */
package com.velrodor.user.view;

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

import com.velrodor.user.ResourceIds;
import com.velrodor.user.UserLayoutRes;
import com.velrodor.user.UserStringRes;

import java.util.regex.Pattern;

/**
 * 短信验证码输入框，带获取验证码按钮和60秒倒计时
 */
public class UserSmsCodeView extends RelativeLayout implements TextWatcher, View.OnClickListener, Handler.Callback {
    private EditText editText;
    private TextView sendButton;
    private TextWatcher textWatcher;
    private OnClickListener clickListener;
    /**
     * True from onCodeSent until the countdown reaches zero or the view loses its parent.
     */
    private boolean counting;
    /**
     * Remembers the caller's last choice, so the end of the countdown can restore it.
     */
    private boolean sendEnabled;
    private Handler handler;
    // 验证码为4位以上数字
    private final Pattern codePattern = Pattern.compile("^\\d{4,}$");

    public UserSmsCodeView(Context context) {
        super(context);
        initView(context);
    }

    public UserSmsCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UserSmsCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The Handler binds to the constructing thread's looper and dispatches to handleMessage on
        // this view.
        handler = new Handler(this);
        LayoutInflater.from(context).inflate(UserLayoutRes.up_user_sms_code_view, this);
        // Both ids must exist in the inflated layout; otherwise findViewById returns null and
        // later calls fail.
        editText = findViewById(ResourceIds.up_user_sms_code_edit_text);
        editText.addTextChangedListener(this);
        sendButton = findViewById(ResourceIds.up_user_sms_code_request_code_btn);
        sendButton.setOnClickListener(this);
    }

    /**
     * 手机号合法时可获取验证码；倒计时期间按钮保持不可用
     */
    public void setSendButtonEnable(boolean enable) {
        sendEnabled = enable;
        sendButton.setEnabled(enable && !counting);
    }

    /**
     * 验证码已发送：开始倒计时
     */
    public void onCodeSent() {
        // A second call during a countdown is ignored, so two message chains never run at once.
        if (counting) {
            return;
        }
        counting = true;
        sendButton.setEnabled(false);
        Message msg = handler.obtainMessage(0);
        // arg1 carries the seconds left. The first message is handled without delay, so the button
        // shows 60 at once.
        msg.arg1 = 60;
        msg.sendToTarget();
    }

    public boolean hasValidCode() {
        // Requires four or more digits and nothing else: "1234" and "123456" pass, while "123" and
        // "12a4" fail.
        return codePattern.matcher(editText.getText()).matches();
    }

    public EditText getEditText() {
        return editText;
    }

    public CharSequence getText() {
        return editText.getText();
    }

    public void setMaxLength(int length) {
        // Replaces any filters already on the field.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setMaxLines(int maxLines) {
        editText.setMaxLines(maxLines);
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    public void requestInputFocus() {
        editText.requestFocus();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Stores the listener instead of registering it on the layout, so only send-button taps
        // reach it.
        clickListener = l;
    }

    @Override
    public void onClick(View view) {
        // 以本控件为事件源上报
        if (clickListener != null) {
            clickListener.onClick(this);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        int time = msg.arg1;
        // Each tick shows the count and schedules the next one 1000 ms later: 60, 59, … 1, then 0
        // takes the reset branch, about 60 seconds in all. If the view has no parent, the
        // countdown ends at once.
        if (time > 0 && getParent() != null) {
            sendButton.setText(getContext().getString(UserStringRes.up_user_sms_code_view_count_down_text, time));
            Message next = handler.obtainMessage(0);
            next.arg1 = time - 1;
            handler.sendMessageDelayed(next, 1000);
        } else {
            // Ending the countdown restores the caller's enable state rather than always enabling
            // the button.
            counting = false;
            sendButton.setEnabled(sendEnabled);
            sendButton.setText(UserStringRes.up_user_sms_code_view_resend_text);
        }
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The three TextWatcher methods only forward to the outer watcher, if one is set.
        if (textWatcher != null) {
            textWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (textWatcher != null) {
            textWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (textWatcher != null) {
            textWatcher.afterTextChanged(s);
        }
    }
}
