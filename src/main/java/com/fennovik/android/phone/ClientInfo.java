package com.fennovik.android.phone;

import com.fennovik.android.phone.config.SysConfigs;

/**
 * 客户端信息（交易与基金连接时上报）
 */
public class ClientInfo {
	/** 客户端版本号 */
	public static String version = SysConfigs.getClientVersion();
	/** 客户端类型：安卓手机 */
	public static String clientType = "android_phone";
}
