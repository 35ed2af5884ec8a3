/*
 * A setting row that pairs the inherited numeric text field with an on/off switch in place of the
 * seek bar and range labels. The super constructor calls the overridden initViews, so this layout
 * replaces the parent's and the parent's seek bar is never assigned; that is why the overrides of
 * afterTextChanged and reset leave the seek bar out. Text edits and switch toggles both report
 * hasChanged, which also counts a switch state that differs from initChecked.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.velrodor.base2.ui.widget.UPSwitchButton;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketViewIds;

public class MarketMAIndexSettingItemView extends MarketIndexSettingItemView implements UPSwitchButton.OnCheckedChangeListener {

    /**
     * Baseline switch state for hasChanged, and the state that reset restores.
     */
    private boolean initChecked;
    /**
     * No field initializer may be added here: initViews assigns this during the super constructor,
     * before this class's initializers run, and an initializer would then overwrite it.
     */
    private UPSwitchButton switchButton;

    public MarketMAIndexSettingItemView(Context context) {
        this(context, null);
    }

    public MarketMAIndexSettingItemView(Context context, @Nullable AttributeSet attrs) {
        // the super constructor calls this overridden initViews, which inflates the layout once
        super(context, attrs);
    }

    @Override
    public void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(MarketLayoutRes.up_market_setting_ma_index_item_view, this, true);
        nameView = view.findViewById(MarketViewIds.index_setting_name);
        unitView = view.findViewById(MarketViewIds.index_setting_unit);
        valueEdit = view.findViewById(MarketViewIds.index_setting_value);
        valueEdit.addTextChangedListener(this);
        valueEdit.setOnFocusChangeListener(this);
        switchButton = view.findViewById(MarketViewIds.index_setting_switch);
        switchButton.setOnCheckedChangeListener(this);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (listener != null) {
            listener.OnTextChange(hasChanged());
        }
    }


    @Override
    public boolean hasChanged() {
        // True when the text is non-empty and differs from originalValue as a string, or when the
        // switch no longer matches initChecked.
        return ((!TextUtils.isEmpty(valueEdit.getText()) && !TextUtils.equals(valueEdit.getText(), String.valueOf(originalValue))) || (switchButton.isChecked() != initChecked));
    }

    /**
     * 返回开关是否打开
     */
    public boolean isSwitchChecked() {
        return switchButton.isChecked();
    }

    public void bindData(String name, int initValue, int originalValue, String unit, int minValue, int maxValue, boolean checked , boolean initChecked) {
        this.initValue = initValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.originalValue = originalValue;
        // initChecked and the bounds are set before the setText below, whose text watcher calls
        // hasChanged and the listener.
        this.initChecked = initChecked;
        nameView.setText(name);
        unitView.setText(unit);
        // The switch takes checked while initChecked stays the baseline, so when the two differ
        // the row counts as changed from the start.
        switchButton.setChecked(checked);
        valueEdit.setText(String.valueOf(initValue));
        valueEdit.setFilters(new InputFilter[] {new RangeInputFilter(0, maxValue)});
        hideNameIfEmpty();
    }

    private void hideNameIfEmpty() {
        if (TextUtils.isEmpty(nameView.getText())) {
            nameView.setVisibility(GONE);
        }
    }

    @Override
    public void reset() {
        valueEdit.setText(String.valueOf(originalValue));
        switchButton.setChecked(initChecked);
    }

    @Override
    public boolean getChange() {
        return changed;
    }

    @Override
    public int getValidValue() {
        // Same rules as the parent's version: 0 when the text equals initValue or is not all
        // digits, otherwise the value clamped into range, with changed set.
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
    public void onCheckedChanged(UPSwitchButton v, boolean b) {
        if (listener != null) {
            listener.OnTextChange(hasChanged());
        }
    }
}
