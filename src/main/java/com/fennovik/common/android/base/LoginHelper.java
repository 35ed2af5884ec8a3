/*
 * Both checks ignore their Context and count the user as logged in whenever UserManager does not
 * require login.
 */
package com.fennovik.common.android.base;

import android.content.Context;

import com.fennovik.android.phone.util.UserManager;

/**
 * 用户登录状态：用手机号登录（非游客）才算已登录
 */
public class LoginHelper {

	public static boolean isLoggedIn(Context context) {
		return !UserManager.isLoginRequired();
	}

	public static boolean isUserLoggedIn(Context context) {
		return isLoggedIn(context);
	}
}
