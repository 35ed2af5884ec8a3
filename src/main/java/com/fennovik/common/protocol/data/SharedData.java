/*
 * Holds one static string shared by the whole process; reset returns it to null.
 */
package com.fennovik.common.protocol.data;

/**
 * 交易登录应答带回、交易首页显示一次的风险提示
 */
public class SharedData {

	public static String riskWarning;

	public static void reset() {
		riskWarning = null;
	}
}
