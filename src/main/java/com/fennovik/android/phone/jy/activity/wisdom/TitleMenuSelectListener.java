/*
 * Opens the page for a title menu choice.
 */
package com.fennovik.android.phone.jy.activity.wisdom;

import com.fennovik.android.phone.config.MenuConfig;
import com.fennovik.android.phone.popup.TitlePopupMenu;
import com.fennovik.android.phone.prefs.PreferenceHelper;

/** 菜单里选中一项：打开该功能页（买入、卖出先记下方向） */
class TitleMenuSelectListener implements TitlePopupMenu.OnSelectListener {
	final JYBaseActivity activity;
	final TitlePopupMenu menu;

	TitleMenuSelectListener(JYBaseActivity activity, TitlePopupMenu menu) {
		this.activity = activity;
		this.menu = menu;
	}

	public void onSelect(int position) {
		// The displayed position is mapped through getOrders to a menu index.
		int index = MenuConfig.getOrders()[position];
		if (index == 1 || index == 2) {
			// Indexes 1 and 2 store 0 and 1 under JY_MM before navigating, so choosing index 2
			// saves 1.
			PreferenceHelper.putInt("JY_MM", index - 1);
		}
		activity.navigateTo(MenuConfig.getPage(index), null, false);
	}
}
