/*
 * Sends the phone-plus-code login request and handles the reply in RegisterLoginListener. submit
 * stores the number that onLoginSuccess later saves as the username, so submit must run before any
 * reply. A non-zero server error code shows the message and sends KDS_Login_Reset. Success records
 * the account and token, starts the watchlist download in the background, and leaves the screen
 * the way from and functionCode decide.
 */
package kds.szkingdom.modeinit.android.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.LoginReq;
import com.fennovik.android.phone.userstock.UserStockTBServer;
import com.fennovik.android.phone.utils.MarkInfoUtil;
import com.fennovik.android.phone.utils.RegLoginStatusUtil;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.LoginProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import kds.szkingdom.modeinit.android.phone.R;

/**
 * 手机号加验证码登录（注册）：成功后记下账户、告知交易模块、下载该用户的自选股并离开登录页（从启动页来的进主界面，
 * 带功能号的转到该功能）；失败时提示并发 KDS_Login_Reset，由登录页计数、清空验证码。
 */
public class RegisterSubmitTask {

	public final KdsUserLoginAndRegFragment fragment;
	/** 此前验证码错误的次数（登录页经 KDS_Login_Reset 继续计数） */
	public final int errorCount;
	/**
	 * setFrom turns null into ""; only "init" changes how the screen is left.
	 */
	public String from = "";
	/**
	 * Function opened after login when from isn't "init"; null opens nothing.
	 */
	public String functionCode;
	public String telephone;

	public RegisterSubmitTask(KdsUserLoginAndRegFragment fragment, int errorCount) {
		this.fragment = fragment;
		this.errorCount = errorCount;
	}

	public void setFrom(String from) {
		this.from = from == null ? "" : from;
	}

	public void setFunctionCode(String functionCode) {
		this.functionCode = functionCode;
	}

	public void submit(String telephone, String verifyCode, String friendID) {
		this.telephone = telephone;
		// Whether the dialog is shown depends on a config flag; onShowStatus hides it either way.
		if (Res.getBoolean(R.bool.kds_config_login_isShowNetReqDialog)) {
			fragment.showNetReqDialog(fragment.mActivity);
		}
		LoginReq.req_login(telephone, verifyCode, "0", friendID, "register_login", fragment.mActivity,
				new RegisterLoginListener(fragment.mActivity));
	}

	public final void onLoginSuccess(final Activity activity, LoginProtocol pt) {
		new RegLoginStatusUtil(activity).sendTelephoneToJYMode(telephone);
		KdsUserAccount.setUsername(telephone);
		KdsUserAccount.setOldUsername(telephone);
		KdsUserAccount.setSignToken(pt.resp_sign_token);
		new MarkInfoUtil(activity).sendMarkInfoToJYMode();
		// 同主界面启动时一样，从站点下载用户的自选股
		new UserStockTBServer(activity).startTBDownload(false, new UserStockTBServer.OnTBUpdateListener() {
			@Override
			public void onTBReqHqComplete() {
			}

			@Override
			public void onTBComplete() {
				// Sent only when the download completes, so watchlist screens refresh after the
				// new data is in.
				activity.sendBroadcast(new Intent("action.hq.zxg.refresh"));
			}
		});
		// Sent right away, without waiting for the watchlist download.
		activity.sendBroadcast(new Intent("action.reglogin.onSuccess"));
		if ("init".equals(from)) {
			KActivityMgr.switchWindow(activity, Res.getString(R.string.Package_Class_UserMainActivity), null, true);
		} else {
			// Opens the shortcut function only if one was given; the login activity finishes in
			// both cases.
			if (functionCode != null) {
				KActivityMgr.shortcutClickSwitch(activity, KActivityMgr.getIntentInstance(functionCode, "", 0));
			}
			activity.finish();
		}
	}

	public class RegisterLoginListener extends UINetReceiveListener {

		public RegisterLoginListener(Activity activity) {
			super(activity);
		}

		@Override
		public void onShowStatus(int status, NetMsg netMsg) {
			// Runs on every status report, so the dialog closes after success and failure alike.
			super.onShowStatus(status, netMsg);
			fragment.hideNetReqDialog();
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol protocol) {
			super.onSuccess(netMsg, protocol);
			LoginProtocol pt = (LoginProtocol) protocol;
			// Any non-zero serverErrCode counts as a failed login. The reset goes through
			// LocalBroadcastManager, so it reaches only receivers inside this app.
			if (pt.serverErrCode != 0) {
				KdsToast.showMessage(activity, pt.serverMsg);
				LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("KDS_Login_Reset"));
			} else {
				onLoginSuccess(activity, pt);
			}
		}
	}
}
