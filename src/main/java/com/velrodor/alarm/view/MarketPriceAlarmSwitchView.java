/*
 * A horizontal on/off alarm row showing a title, a subtitle that fills the spare width, an
 * optional icon and a switch. Its type is an opaque alarm id. The setting screen reads isChecked
 * on save and calls setChecked when it loads or clears a rule.
 */
package com.velrodor.alarm.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * 开关型提醒项：图标、标题、副标题和开关
 */
public class MarketPriceAlarmSwitchView extends LinearLayout {
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView subTitleView;
    private final Switch switchView;
    private int type;

    public MarketPriceAlarmSwitchView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        iconView = new ImageView(context);
        // The icon takes no space until setIcon makes it visible.
        iconView.setVisibility(View.GONE);
        titleView = new TextView(context);
        subTitleView = new TextView(context);
        addView(titleView);
        // The subtitle has width 0 and weight 1, so it takes the width left after the title, icon
        // and switch.
        addView(subTitleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // The icon is added after the subtitle, so it sits just left of the switch.
        addView(iconView);
        switchView = new Switch(context);
        addView(switchView);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * The checked state lives only in the Switch; this view keeps no copy.
     */
    public boolean isChecked() {
        return switchView.isChecked();
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setSubTitle(int resId) {
        subTitleView.setText(resId);
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
        // Once shown, the icon stays visible, because nothing hides it again.
        iconView.setVisibility(View.VISIBLE);
    }
}
