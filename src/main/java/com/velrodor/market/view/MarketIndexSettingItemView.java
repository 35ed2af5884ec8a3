/*
 * A numeric setting row whose text field and 0–100 seek bar stay in step, with the bar mapped
 * linearly onto minValue..maxValue. setData must run first, because it supplies the bounds that
 * every conversion uses. An edit in either widget reaches the other through afterTextChanged or
 * onProgressChanged, and the textUpdating and seekBarUpdating flags stop each update from echoing
 * back. Losing focus clamps the typed value into range, and each text change reports hasChanged,
 * measured against originalValue, to the listener.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketViewIds;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 行情页指标设置条目视图
 */
public class MarketIndexSettingItemView extends LinearLayout implements TextWatcher, SeekBar.OnSeekBarChangeListener, View.OnFocusChangeListener {

    /**
     * Only ever set to true in this class, by getValidValue when the text differs from initValue.
     */
    public boolean changed = false;
    public int initValue;
    public int originalValue;
    public int minValue;
    public int maxValue;

    public TextView nameView;
    public TextView unitView;
    private TextView startView;
    private TextView endView;
    public EditText valueEdit;
    private SeekBar seekBar;
    /**
     * Set while afterTextChanged moves the seek bar, so the progress callback that this triggers
     * does not rewrite the text.
     */
    private boolean textUpdating;
    /**
     * Set while onProgressChanged rewrites the text, so the resulting afterTextChanged does not
     * move the seek bar back.
     */
    private boolean seekBarUpdating;

    public OnTextChangeListener listener;

    public interface OnTextChangeListener {
        void OnTextChange(boolean changed);
    }

    public MarketIndexSettingItemView(Context context) {
        this(context, null);
    }

    public MarketIndexSettingItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void setTextChangeListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    public void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(MarketLayoutRes.up_market_setting_index_item_view, this, true);
        nameView = view.findViewById(MarketViewIds.index_setting_name);
        unitView = view.findViewById(MarketViewIds.index_setting_unit);
        startView = view.findViewById(MarketViewIds.index_setting_start);
        endView = view.findViewById(MarketViewIds.index_setting_end);
        valueEdit = view.findViewById(MarketViewIds.index_setting_value);
        valueEdit.addTextChangedListener(this);
        valueEdit.setOnFocusChangeListener(this);
        seekBar = view.findViewById(MarketViewIds.index_setting_seekbar);
        seekBar.setOnSeekBarChangeListener(this);
    }

    public boolean hasChanged() {
        // Compares text, not numbers: with originalValue 7, "7" is unchanged, "07" counts as
        // changed and an empty field never counts as changed.
        return !TextUtils.isEmpty(valueEdit.getText()) && !TextUtils.equals(valueEdit.getText(), String.valueOf(originalValue));
    }

    public void setData(String name, int initValue, int originalValue, String unit, int minValue, int maxValue) {
        // The bounds are stored before the setText below, because that call runs afterTextChanged,
        // which converts the text with valueToProgress.
        this.initValue = initValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.originalValue = originalValue;
        nameView.setText(name);
        unitView.setText(unit);
        startView.setText(String.valueOf(minValue));
        endView.setText(String.valueOf(maxValue));
        valueEdit.setText(String.valueOf(initValue));
        valueEdit.setFilters(new InputFilter[] {new RangeInputFilter(0, maxValue)});
        seekBar.setMax(100);
        seekBar.setProgress(valueToProgress(initValue));
        hideEmptyName();
    }

    private void hideEmptyName() {
        if (TextUtils.isEmpty(nameView.getText())) {
            nameView.setVisibility(GONE);
        }
    }

    private void clampInput() {
        // Empty or unparsable text falls back to originalValue, which is then clamped as well;
        // with range 5..55, "3" becomes "5" and "80" becomes "55".
        int value = originalValue;
        try {
            value = Integer.parseInt(valueEdit.getText().toString());
        } catch (NumberFormatException e) {
            // do nothing
        }

        if (value < minValue) {
            value = minValue;
        } else if (value > maxValue) {
            value = maxValue;
        }
        // Writing the text back runs afterTextChanged, which moves the seek bar to match.
        valueEdit.setText(String.valueOf(value));
    }

    private int valueToProgress(int value) {
        // Below minValue the bar sits at 0, and with equal bounds every value maps to 0; with
        // range 5..55, value 30 gives 100 * 25 / 50 = 50.
        if (value < minValue) {
            return 0;
        }
        int progress = 0;
        if (maxValue > minValue) {
            progress = 100 * (value - minValue) / (maxValue - minValue);
        }
        return progress;
    }

    private int progressToValue(int progress) {
        // Inverse of valueToProgress using integer division: with range 5..55, progress 50 gives
        // 50 * 50 / 100 + 5 = 30, while with range 0..7, progress 50 gives 3.
        return progress * (maxValue - minValue) / 100 + minValue;
    }

    /**
     * Detaches both text callbacks, so later edits no longer move the caret, sync the seek bar or
     * reach the listener.
     */
    public void removeTextWatcher() {
        valueEdit.removeTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps the caret at the end after every change, including text written from the seek bar.
        valueEdit.setSelection(valueEdit.getText().length());
    }

    @Override
    public void afterTextChanged(Editable editable) {
        textUpdating = true;
        String str = editable.toString();
        if (!seekBarUpdating) {
            // Skipped when the seek bar itself wrote this text; empty or non-digit text puts the
            // bar at 0.
            if (!TextUtils.isEmpty(str) && isNumeric(str)) {
                seekBar.setProgress(valueToProgress(Integer.valueOf(str)));
            } else {
                seekBar.setProgress(0);
            }
        }
        textUpdating = false;
        if (listener != null) {
            // Notified on every text change, including those made by setData, reset and
            // clampInput.
            listener.OnTextChange(hasChanged());
        }
    }

    public void reset() {
        valueEdit.setText(String.valueOf(originalValue));
        seekBar.setProgress(valueToProgress(originalValue));
    }

    /***
     * 判断是否只由数字组成（不含负号，空串也视为匹配）
     * @return true为数字，false则不是
     */
    public boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if(isNum.matches()){
            return true;
        }
        else {
            return false;
        }
    }

    public boolean getChange() {
        return changed;
    }

    public int getValidValue() {
        // Returns 0 both when the text still equals initValue and when it is empty or not all
        // digits; any other value is clamped into minValue..maxValue, so with range 5..55, "80"
        // gives 55.
        String str = valueEdit.getText().toString();
        if (!TextUtils.isEmpty(str) && isNumeric(str)) {
            if (TextUtils.equals(String.valueOf(initValue), str)) {
                return 0;
            } else {
                changed = true;
                int dataIntValue = Integer.valueOf(str).intValue();
                if (dataIntValue < minValue) {
                    return minValue;
                } else if (dataIntValue > maxValue) {
                    return maxValue;
                } else {
                    return dataIntValue;
                }
            }
        } else {
            return 0;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        seekBarUpdating = true;
        if (!textUpdating) {
            // Runs for drags and for programmatic setProgress alike; the text is rewritten unless
            // afterTextChanged started this change.
            valueEdit.setText(progressToValue(progress) + "");
        }
        seekBarUpdating = false;
    }

    @Override
    public void onFocusChange(View view, boolean isFocus) {
        // Clamping happens only when the value field loses focus, so out-of-range text is allowed
        // while typing.
        if (view.getId() == MarketViewIds.index_setting_value && !isFocus) {
            clampInput();
        }
    }

}
