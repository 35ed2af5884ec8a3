/*
 * Keeps the fund-login risk tip in one static field; clear() sets it back to null.
 */
package com.fennovik.common.protocol.session;

/**
 * 基金登录应答带回、首页显示一次的风险提示
 */
public class SessionInfo {

	public static String riskTip;

	public static void clear() {
		riskTip = null;
	}
}
