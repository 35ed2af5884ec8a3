/*
 * Joins the client type and the device id with a semicolon, giving "android_phone;" followed by
 * SysConfigs.DEVICE_ID.
 */
package com.fennovik.android.phone;

import com.fennovik.android.phone.config.SysConfigs;

/**
 * 转账请求上报的站点信息（终端类型与设备号）
 */
public class DeviceInfo {

	public static String getSiteInfo() {
		return ClientInfo.clientType + ";" + SysConfigs.DEVICE_ID;
	}
}
