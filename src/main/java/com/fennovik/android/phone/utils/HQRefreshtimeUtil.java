/*
 * Stores the quote refresh interval for the trade pages as a decimal string of seconds under
 * HQ_REFRESH_OUTTIME, in the preference file named by R.string.localName.
 */
package com.fennovik.android.phone.utils;

import android.content.Context;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;

/**
 * 行情刷新间隔交给交易网页：存入网页本地数据（getLocalData("HQ_REFRESH_OUTTIME")，秒）
 */
public class HQRefreshtimeUtil {

	public Context context;

	public HQRefreshtimeUtil(Context context) {
		this.context = context;
	}

	public void setHQRefreshOuttime(int seconds) {
		// Each call overwrites the earlier value; zero or negative seconds are stored as they are.
		SharedPreferenceUtils.setPreference(Res.getString(R.string.localName), "HQ_REFRESH_OUTTIME", String.valueOf(seconds));
	}
}
