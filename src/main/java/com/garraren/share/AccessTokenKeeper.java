/*
 * Saves the string returned by token.d() under "access_token" in the private "weibo_access_token"
 * preferences; apply writes it asynchronously.
 */
package com.garraren.share;

import android.content.Context;

import c.l.a.a.d.b_2;

/** 保存微博登录得到的访问令牌 */
public class AccessTokenKeeper {

	public static void writeAccessToken(Context context, b_2 token) {
		context.getSharedPreferences("weibo_access_token", Context.MODE_PRIVATE).edit()
				.putString("access_token", token.d()).apply();
	}
}
