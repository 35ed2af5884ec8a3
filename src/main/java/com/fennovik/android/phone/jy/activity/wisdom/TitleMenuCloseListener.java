/*
 * Unchecks the title toggle when its popup menu closes, so the next check reopens the menu through
 * ToggleCheckListener.
 */
package com.fennovik.android.phone.jy.activity.wisdom;

import android.widget.PopupWindow;

/** 菜单关闭：标题切换键弹起 */
class TitleMenuCloseListener implements PopupWindow.OnDismissListener {
	final JYBaseActivity activity;

	TitleMenuCloseListener(JYBaseActivity activity) {
		this.activity = activity;
	}

	public void onDismiss() {
		activity.toggleButton.setChecked(false);
	}
}
