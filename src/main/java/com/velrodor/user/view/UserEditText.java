/*
 * Wraps an EditText and a clear button in one layout, and shows the clear button only while the
 * field has focus and holds text. The view registers itself as both text watcher and focus
 * listener: afterTextChanged records whether text exists, and both callbacks use that flag
 * together with focus to set the button's visibility. Text events are passed on to one optional
 * outside watcher.
 */
package com.velrodor.user.view;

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

import com.velrodor.user.ResourceIds;
import com.velrodor.user.UserLayoutRes;

public class UserEditText extends RelativeLayout implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener {
    private EditText editText;
    private View clearView;
    /**
     * Cached by afterTextChanged so onFocusChange can decide without reading the text.
     */
    private boolean hasText;
    /**
     * Only one outside watcher is held, and callbacks are passed through only while it is
     * non-null.
     */
    private TextWatcher textWatcher;

    public UserEditText(Context context) {
        super(context);
        init(context);
    }

    public UserEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(UserLayoutRes.up_user_edit_text_view, this);
        editText = findViewById(ResourceIds.up_user_edit_text_view_input);
        editText.addTextChangedListener(this);
        editText.setOnFocusChangeListener(this);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        clearView = findViewById(ResourceIds.up_user_edit_text_view_clear);
        clearView.setOnClickListener(this);
    }

    public void setHint(int hintResId) {
        editText.setHint(hintResId);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    /**
     * setFilters replaces every filter on the field, so this and setFilter override each other and
     * the later call wins.
     */
    public void setMaxLength(int maxLength) {
        editText.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(maxLength)
        });
    }

    public void setMaxLines(int maxLines) {
        editText.setMaxLines(maxLines);
    }

    /**
     * A null array is ignored and the current filters are kept.
     */
    public void setFilter(InputFilter[] filter) {
        if (filter != null) {
            editText.setFilters(filter);
        }
    }

    /**
     * Replaces any earlier watcher; passing null stops the forwarding.
     */
    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    public EditText getEditText() {
        return editText;
    }

    public void setSelection(int start) {
        editText.setSelection(start);
    }

    public void setText(CharSequence text) {
        editText.setText(text);
        // Puts the cursor at the end of the stored text, or at 0 when text is null.
        editText.setSelection(editText.getText().length());
    }

    public CharSequence getText() {
        return editText.getText();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.up_user_edit_text_view_clear) {
            // Emptying the text runs afterTextChanged, which hides the clear button.
            editText.setText(null);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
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
        hasText = !TextUtils.isEmpty(s);
        // Hidden when the field lacks focus even if it holds text, such as text set by code while
        // another view is focused.
        clearView.setVisibility(hasText && editText.hasFocus() ? View.VISIBLE : View.GONE);
        if (textWatcher != null) {
            textWatcher.afterTextChanged(s);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Uses the cached flag, so the button reappears on focus only if text was already present.
        clearView.setVisibility(hasFocus && hasText ? View.VISIBLE : View.GONE);
    }

    public void requestInputFocus() {
        editText.requestFocus();
    }
}
