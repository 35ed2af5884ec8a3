/*
 * A single static, mutable address string, empty until something sets it.
 */
package com.fennovik.android.phone.utils;

/**
 * 投顾个人主页的服务地址；为空时用中台参数 personalPageUrl
 */
public class TgSettingIp {
	public static String tgIp = "";
}
