/*
 * Returns whatever SysConfigs.DEVICE_ID holds at the moment of each call.
 */
package com.fennovik.android.phone;

import com.fennovik.android.phone.config.SysConfigs;

/**
 * 本机设备号
 */
public class PhoneInfo {

	public static String getDeviceId() {
		return SysConfigs.DEVICE_ID;
	}
}
