/*
 * Channel code copied once from AppConfig.channel when the class loads.
 */
package com.fennovik.android.phone.settings;

import com.fennovik.android.phone.config.AppConfig;

/**
 * 基金连接上报的渠道号
 */
public class AppSettings {
	public static String channelCode = AppConfig.channel;
}
