/*
 * A process-wide eager singleton that holds no state; logout blanks the friend ID, username and
 * sign token stored in KdsUserAccount.
 */
package kds.app.login.session.manager;

import com.fennovik.android.phone.KdsUserAccount;

/**
 * 手机号账户的登录状态；退出后为游客
 */
public class AccountSessionManager {

	private static final AccountSessionManager INSTANCE = new AccountSessionManager();

	public static AccountSessionManager getInstance() {
		return INSTANCE;
	}

	public void logout() {
		KdsUserAccount.setFriendID("");
		KdsUserAccount.setUsername("");
		KdsUserAccount.setSignToken("");
	}
}
