/*
 * Wraps a password EditText with a clear button and a checkbox that shows or masks the text. The
 * view listens to its own field: afterTextChanged records whether input exists and sets the clear
 * button, the focus callback shows the button only with focus and input together, and the checkbox
 * swaps the transformation method. Text events are also passed on to one optional outside watcher.
 */
package com.velrodor.user.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrodor.user.ResourceIds;
import com.velrodor.user.UserLayoutRes;

public class UserPasswordView extends FrameLayout implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener {
    private EditText editText;
    private ImageView clearView;
    /**
     * Set by afterTextChanged; it stays false until the first text change.
     */
    private boolean inputNotEmpty;
    private TextWatcher textWatcher;

    public UserPasswordView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public UserPasswordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserPasswordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(UserLayoutRes.up_user_password_view, this);
        editText = findViewById(ResourceIds.up_user_password_edit);
        CheckBox showPasswordCheckbox = findViewById(ResourceIds.up_user_password_show_checkbox);
        clearView = findViewById(ResourceIds.up_user_edit_clear);
        // Starts invisible while still taking its space; later updates switch it between VISIBLE
        // and GONE.
        clearView.setVisibility(View.INVISIBLE);
        editText.addTextChangedListener(this);
        editText.setOnFocusChangeListener(this);
        clearView.setOnClickListener(this);
        showPasswordCheckbox.setOnCheckedChangeListener(this);
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setHint(int hintResId) {
        editText.setHint(hintResId);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setMaxLength(int maxLength) {
        editText.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(maxLength)
        });
    }

    public void setMaxLines(int maxLines) {
        editText.setMaxLines(maxLines);
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The cursor end is saved before the masking changes and restored after, so toggling
        // visibility keeps the cursor in place.
        int selectionEnd = editText.getSelectionEnd();
        editText.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        editText.setSelection(selectionEnd);
    }

    @Override
    public void onClick(View v) {
        // Only the clear button has this listener, so every click empties the field, which calls
        // afterTextChanged and hides the button.
        editText.setText(null);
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
        inputNotEmpty = !TextUtils.isEmpty(s);
        // Unlike the focus callback, this does not check focus, so the button shows whenever text
        // exists after an edit.
        clearView.setVisibility(inputNotEmpty ? VISIBLE : GONE);
        if (textWatcher != null) {
            textWatcher.afterTextChanged(s);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // On gaining focus, the button reappears only if input was already recorded.
        clearView.setVisibility(hasFocus && inputNotEmpty ? VISIBLE : GONE);
    }

    public boolean hasInput() {
        // Reflects the last text change, not a fresh read of the field.
        return inputNotEmpty;
    }
}
