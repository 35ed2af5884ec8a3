/*
 * Broker code copied once from AppConfig.brokerCode when the class loads.
 */
package com.fennovik.android.phone.settings;

import com.fennovik.android.phone.config.AppConfig;

/**
 * 融资融券登录查询用户信息用的券商代码
 */
public class SettingsValues {
	public static String userCode = AppConfig.brokerCode;
}
