/*
 * Reports the registration once, on its own thread. It builds a GET URL from the server-type 204
 * address plus four encoded query parameters and allows 15 s each to connect and to read. The id
 * is stored locally only after an HTTP 200 reply.
 */
package com.fennovik.android.phone.c2dm;

import android.content.Context;
import android.util.Log;

import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.net.conn.ConnInfo;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 把C2DM注册号连同cpid、类型、手机号报到认证服务器（204），成功后保存
 */
class RegisterThread extends Thread {

	private final String cpid;
	private final String type;
	private final String telphone;
	private final String registrationId;

	RegisterThread(C2DMReceiver receiver, String cpid, String type, String telphone, String registrationId) {
		this.cpid = cpid;
		this.type = type;
		this.telphone = telphone;
		this.registrationId = registrationId;
	}

	@Override
	public void run() {
		try {
			// Each value is UTF-8 URL-encoded, so spaces or "&" cannot break the query. A null
			// value throws here and ends in the catch.
			String url = ConnInfo.newConnectionInfoSockePost(204, "/api/system/c2dm/register/").getUrl(false)
					+ "?cpid=" + URLEncoder.encode(cpid, "UTF-8") + "&type=" + URLEncoder.encode(type, "UTF-8")
					+ "&phone=" + URLEncoder.encode(telphone, "UTF-8") + "&regId=" + URLEncoder.encode(registrationId, "UTF-8");
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15 * 1000);
			conn.setReadTimeout(15 * 1000);
			int code = conn.getResponseCode();
			conn.disconnect();
			Context context = OriginalContext.context;
			// Any other response code, or no app context yet, leaves the stored id unchanged.
			if (code == HttpURLConnection.HTTP_OK && context != null) {
				C2DMStore.setRegistrationId(context, registrationId);
			}
		} catch (Exception e) {
			Log.w("C2DMReceiver", "register failed: " + e);
		}
	}
}
