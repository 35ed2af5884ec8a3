/*
 * Two static, mutable fields that stay null until some caller assigns them.
 */
package com.fennovik.android.phone;

/**
 * 修改密码后记下的新密码（交易密码、资金密码）
 */
public class UserSession {
	public static String tradePassword;
	public static String fundPassword;
}
