/*
 * Writes the telephone under UserTelePhone in the preference file named by R.string.localName,
 * replacing any earlier value, for the trade pages to read.
 */
package com.fennovik.android.phone.utils;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;

/**
 * 手机号注册/登录后告知交易模块：交易页面经 getLocalData("UserTelePhone") 读到手机号
 */
public class RegLoginStatusUtil {

	public final Activity activity;

	public RegLoginStatusUtil(Activity activity) {
		this.activity = activity;
	}

	public void sendTelephoneToJYMode(String telephone) {
		SharedPreferenceUtils.setPreference(Res.getString(R.string.localName), "UserTelePhone", telephone);
	}
}
