/*
 * Wraps an inflated EditText and a clear button so that the button is visible only while the field
 * both holds text and has focus. The view registers itself as the inner field's TextWatcher and
 * focus listener: afterTextChanged records hasText, and onFocusChange later reads it, so both
 * kinds of event keep the button in step. An optional outer TextWatcher set through setTextWatcher
 * receives each text callback after the view's own handling. The remaining setters and getters
 * pass straight through to the inner field.
 */
package com.velrodor.trade.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.ViewIds;

/**
 * 账号输入
 */

public class TradeAccountEditText extends RelativeLayout implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener {
    private EditText editText;
    private View clearButton;
    /**
     * Optional outer listener; while it is null, text callbacks are handled here but not
     * forwarded.
     */
    private TextWatcher textWatcher;
    /**
     * Cached by afterTextChanged so onFocusChange can decide the button's visibility without
     * reading the text again; starts false.
     */
    private boolean hasText;

    public TradeAccountEditText(Context context) {
        super(context);
        initView(context);
    }


    /**
     * Shared by all three constructors; every other member dereferences editText or clearButton,
     * so this must have run first.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(TradeLayoutRes.up_trade_edit_text_view, this);
        editText = this.findViewById(ViewIds.up_trade_edit_text_view_input);
        editText.addTextChangedListener(this);
        editText.setOnFocusChangeListener(this);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        clearButton = this.findViewById(ViewIds.up_trade_edit_text_view_clear);
        clearButton.setOnClickListener(this);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        hasText = !TextUtils.isEmpty(editable);
        // Both conditions are needed, so text set while the field is unfocused leaves the button
        // hidden until focus arrives.
        clearButton.setVisibility(hasText && editText.hasFocus() ? View.VISIBLE : View.GONE);
        if (textWatcher != null) {
            textWatcher.afterTextChanged(editable);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (textWatcher != null) {
            textWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public CharSequence getText() {
        return editText.getText();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.up_trade_edit_text_view_clear) {
            // Clearing fires afterTextChanged, which sets hasText false, hides the button and
            // forwards the change to the outer watcher.
            editText.setText(null);
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        clearButton.setVisibility(b && hasText ? View.VISIBLE : View.GONE);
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
        // Replaces every filter already on the field with this single length filter.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(length);
        editText.setFilters(filters);
    }

    public void setMaxLines(int maxLines) {
        editText.setMaxLines(maxLines);
    }

    public void setSelection(int index) {
        editText.setSelection(index);
    }

    public void setText(CharSequence text) {
        editText.setText(text);
        // Puts the cursor at the end of the text as stored, which filters may have shortened.
        editText.setSelection(editText.getText().length());
    }

    public void setHint(String hint){
        editText.setHint(hint);
    }

    public TradeAccountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TradeAccountEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Replaces any earlier watcher rather than adding one; passing null stops forwarding.
     */
    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }
}
