/*
 * A thin static facade over TradeAccount: every call forwards there, so both classes read and
 * clear the same state, and getBranchId maps onto TradeAccount.getBranch.
 */
package com.fennovik.common.trade.session;

import com.fennovik.common.trade.account.TradeAccount;

/**
 * 当前交易账户（新版交易界面的叫法）
 */
public class AccountInfo {

	public static void clear() {
		TradeAccount.clear();
	}

	/**
	 * Returns the typed login account, not the fund account.
	 */
	public static String getAccountId() {
		return TradeAccount.getAccountId();
	}

	public static String getAccountType() {
		return TradeAccount.getAccountType();
	}

	public static String getPassword() {
		return TradeAccount.getPassword();
	}

	public static String getBranchId() {
		return TradeAccount.getBranch();
	}

	public static String[] getHolderCodes() {
		return TradeAccount.getHolderCodes();
	}

	public static String[] getHolderNames() {
		return TradeAccount.getHolderNames();
	}

	public static String[] getMarketCodes() {
		return TradeAccount.getMarketCodes();
	}
}
