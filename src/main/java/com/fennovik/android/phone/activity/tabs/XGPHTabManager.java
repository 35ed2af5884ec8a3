/*
 * Adds the new-share query tabs (allotment numbers, winning lots, quota) to a given TabHost, one
 * screen activity per tab.
 */
package com.fennovik.android.phone.activity.tabs;

import android.app.Activity;
import android.content.Intent;
import android.widget.TabHost;

import com.fennovik.android.phone.jy.activity.JYEDCXActivity;
import com.fennovik.android.phone.jy.activity.JYPHCXActivity;
import com.fennovik.android.phone.jy.activity.JYZQCXActivity;

/** 新股查询的选项卡：配号、中签、额度 */
public class XGPHTabManager {

	private static final XGPHTabManager instance = new XGPHTabManager();

	public static XGPHTabManager getInstance() {
		return instance;
	}

	public void setupTabs(Activity activity, TabHost tabHost) {
		add(activity, tabHost, "TAB_PHCX", JYPHCXActivity.class);
		add(activity, tabHost, "TAB_ZQCX", JYZQCXActivity.class);
		add(activity, tabHost, "TAB_EDCX", JYEDCXActivity.class);
	}

	/**
	 * Shared with YZZZTabManager. The tag doubles as the indicator text, and the order of add
	 * calls fixes the tab indexes, e.g. TAB_PHCX is tab 0.
	 */
	static void add(Activity activity, TabHost tabHost, String tag, Class<?> screen) {
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(tag).setContent(new Intent(activity, screen)));
	}
}
