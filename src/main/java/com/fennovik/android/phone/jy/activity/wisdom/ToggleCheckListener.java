/*
 * Opens the title menu when the toggle becomes checked; unchecking does nothing here, because
 * TitleMenuCloseListener unchecks the toggle when the menu closes.
 */
package com.fennovik.android.phone.jy.activity.wisdom;

import android.widget.CompoundButton;

/** 标题切换键：按下时打开功能菜单 */
class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
	final JYBaseActivity activity;

	ToggleCheckListener(JYBaseActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton button, boolean checked) {
		if (checked) {
			activity.showTitleMenu();
		}
	}
}
