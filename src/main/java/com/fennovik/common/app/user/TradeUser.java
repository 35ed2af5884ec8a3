/*
 * Each getter forwards to one TradeAccount getter; unlike AppConfig_JY_User, getUserCode here
 * reads TradeAccount.getUserCode, and the branch id is TradeAccount's branch.
 */
package com.fennovik.common.app.user;

import com.fennovik.common.trade.account.TradeAccount;

/**
 * 当前交易用户（TradeAccount的另一种叫法）
 */
public class TradeUser {

	public static String getAccount() {
		return TradeAccount.getAccount();
	}

	public static String getAccountId() {
		return TradeAccount.getAccountId();
	}

	public static String getUserCode() {
		return TradeAccount.getUserCode();
	}

	public static String getBranchId() {
		return TradeAccount.getBranch();
	}

	public static String getSessionId() {
		return TradeAccount.getSessionId();
	}

	public static String getToken() {
		return TradeAccount.getToken();
	}
}
