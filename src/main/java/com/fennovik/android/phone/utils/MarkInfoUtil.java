/*
 * Collects the account's phone number, the device id, the OS release and the device model into one
 * JSON object, and stores its text under MarkInfo in the preference file named by
 * R.string.localName.
 */
package com.fennovik.android.phone.utils;

import android.app.Activity;
import android.os.Build;

import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 终端留痕信息（手机号、设备号、系统、机型）交给交易模块：交易页面经 getLocalData("MarkInfo") 读取
 */
public class MarkInfoUtil {

	public final Activity activity;

	public MarkInfoUtil(Activity activity) {
		this.activity = activity;
	}

	public void sendMarkInfoToJYMode() {
		JSONObject mark = new JSONObject();
		// If a put throws, the exception is only printed, and the fields added before it are still
		// stored.
		try {
			mark.put("phone", KdsUserAccount.getUsername());
			mark.put("deviceId", SysConfigs.DEVICE_ID);
			mark.put("os", "android " + Build.VERSION.RELEASE);
			mark.put("model", Build.MODEL);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Each call replaces the earlier MarkInfo text as a whole.
		SharedPreferenceUtils.setPreference(Res.getString(R.string.localName), "MarkInfo", mark.toString());
	}
}
