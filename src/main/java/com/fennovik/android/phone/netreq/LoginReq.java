/*
 * Builds the sign-in flow's requests and hands each to NetMsgSend, mostly tied to the calling
 * activity. Every method reads the device and app ids from SysConfigs and passes the caller's tag
 * and listener through, so the reply reaches that listener under that tag. The init call also
 * reads the stored username and sign token from KdsUserAccount, so it reflects whoever is signed
 * in when it runs.
 */
package com.fennovik.android.phone.netreq;

import android.app.Activity;
import android.net.Uri;

import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.service.DLServices;

/**
 * 认证请求（204）：初始化、客户端IP、短信/语音验证码、登录、升级状态
 */
public class LoginReq {

	/** 设备注册/初始化（https GET，参数在地址中） */
	public static void req_init(String tag, Activity activity, INetReceiveListener l) {
		String phone = KdsUserAccount.getUsername();
		String signToken = KdsUserAccount.getSignToken();
		// A null username or token becomes an empty string in the query, while rz_dl still
		// receives the raw values, which may be null.
		String query = new Uri.Builder().appendQueryParameter("phoneNum", phone == null ? "" : phone)
				.appendQueryParameter("appType", "android")
				.appendQueryParameter("deviceID", SysConfigs.DEVICE_ID)
				.appendQueryParameter("cpid", SysConfigs.APPID)
				.appendQueryParameter("signToken", signToken == null ? "" : signToken).build().toString();
		NetMsgSend.send(activity, DLServices.rz_dl(phone, "android", signToken, SysConfigs.DEVICE_ID, SysConfigs.APPID,
				query, "", l, EMsgLevel.normal, tag, true));
	}

	public static void reqClientIp(INetReceiveListener l) {
		// Unlike the other calls this one needs no activity and always uses the tag
		// "get_client_ip", so concurrent calls are told apart only by their listener.
		NetMsgSend.sendMsg(DLServices.reqClientIp(l, EMsgLevel.normal, "get_client_ip", true));
	}

	/** 用户的升级状态：/包名/客户端版本/用户名 */
	public static void req_upgrade_state(String username, String tag, Activity activity, INetReceiveListener l) {
		// Uri.encode escapes a slash in the username too, so the name always stays one path
		// segment after the version; for example "a/b" becomes "a%2Fb".
		NetMsgSend.send(activity, DLServices.rz_upgrade_state(activity.getPackageName(),
				KdsSysConfig.getClientVersion() + "/" + Uri.encode(username), l, tag));
	}

	/** 获取短信验证码 */
	public static void req_register(String phone, String tag, Activity activity, INetReceiveListener l) {
		NetMsgSend.send(activity, DLServices.rz_smsRegister(phone, SysConfigs.DEVICE_ID, SysConfigs.APPID, "", l,
				EMsgLevel.normal, tag, true));
	}

	/** 获取语音验证码 */
	public static void req_yuyin(String phone, String tag, Activity activity, INetReceiveListener l) {
		NetMsgSend.send(activity, DLServices.rz_yuyinGetCode(phone, SysConfigs.DEVICE_ID, "", l, EMsgLevel.normal,
				tag, true));
	}

	/** 验证码登录，loginType接在子地址后 */
	public static void req_login(String phone, String secCode, String loginType, String invitationCode, String tag,
			Activity activity, INetReceiveListener l) {
		NetMsgSend.send(activity, DLServices.rz_smsLogin(phone, SysConfigs.DEVICE_ID, secCode, null, loginType,
				invitationCode, l, EMsgLevel.normal, tag, true));
	}
}
