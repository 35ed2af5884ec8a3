/*
 * Adds the bank–securities transfer tabs to a given TabHost through XGPHTabManager.add, in the
 * order the class comment lists them.
 */
package com.fennovik.android.phone.activity.tabs;

import android.app.Activity;
import android.widget.TabHost;

import com.fennovik.android.phone.jy.activity.JYYHYEActivity;
import com.fennovik.android.phone.jy.activity.JYYZZActivity;
import com.fennovik.android.phone.jy.activity.JYZZCXActivity;
import com.fennovik.android.phone.jy.activity.JYZZYActivity;

/** 银证转账的选项卡：银行转证券、证券转银行、转账查询、银行余额 */
public class YZZZTabManager {

	private static final YZZZTabManager instance = new YZZZTabManager();

	public static YZZZTabManager getInstance() {
		return instance;
	}

	public void setupTabs(Activity activity, TabHost tabHost) {
		// TAB_YZZ becomes tab 0 and shows first, and each tag is also the label shown on its
		// indicator.
		XGPHTabManager.add(activity, tabHost, "TAB_YZZ", JYYZZActivity.class);
		XGPHTabManager.add(activity, tabHost, "TAB_ZZY", JYZZYActivity.class);
		XGPHTabManager.add(activity, tabHost, "TAB_ZZCX", JYZZCXActivity.class);
		XGPHTabManager.add(activity, tabHost, "TAB_YHYE", JYYHYEActivity.class);
	}
}
