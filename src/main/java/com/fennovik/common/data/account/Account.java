/*
 * Forwards to TradeAccount: writeAccountInfo makes the given account and password the current
 * ones, and the getters read them back, with the customer id being TradeAccount's customer code.
 */
package com.fennovik.common.data.account;

import com.fennovik.common.trade.account.TradeAccount;

/**
 * 当前交易账户（融资融券界面的叫法）
 */
public class Account {

	public static void writeAccountInfo(String account, String password) {
		TradeAccount.setCurrentAccount(account, password);
	}

	public static boolean isLoggedIn() {
		return TradeAccount.isLoggedIn();
	}

	public static String getAccountId() {
		return TradeAccount.getAccountId();
	}

	public static String getPassword() {
		return TradeAccount.getPassword();
	}

	public static String getBranchCode() {
		return TradeAccount.getBranch();
	}

	public static String getCustomerId() {
		return TradeAccount.getCustomerCode();
	}
}
