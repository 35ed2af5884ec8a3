/*
 * A process-wide static record of the signed-in trade account. setCurrentAccount stores the typed
 * account and password before login. onLogin copies the login reply and marks the session live,
 * and clear resets every field. The many getters are aliases that return the same few fields under
 * the names different screens use. Every String field starts as "" and every array as empty, and
 * onLogin turns nulls into those values, so readers need no null checks.
 */
package com.fennovik.common.trade.account;

import com.fennovik.common.protocol.trade.TradeLoginProtocol;

/**
 * 当前交易账户：登录时填入的账号、密码、类型，登录应答带回的客户号、营业部、会话号和股东账户；
 * 退出或超时时清空。各界面按自己的叫法取同一份数据
 */
public class TradeAccount {

	private static String accountType = "";
	private static String account = "";
	private static String password = "";
	private static String customerCode = "";
	private static String customerName = "";
	private static String branch = "";
	private static String sessionId = "";
	private static String fundAccount = "";
	private static String[] holderCodes = new String[0];
	private static String[] marketCodes = new String[0];
	private static String[] holderNames = new String[0];
	/**
	 * Set only by onLogin and reset only by clear; getStateText reads it.
	 */
	private static boolean loggedIn;

	/** 没有证券交易账户（只开了基金户）时为true */
	public static boolean jyAccountFlag;

	/** 登录前记下输入的账号和密码 */
	public static synchronized void setCurrentAccount(String account, String password) {
		// Must run before onLogin, which falls back to this account when the reply has no fund
		// account.
		TradeAccount.account = account;
		TradeAccount.password = password;
	}

	public static void setAccount(String account, String password) {
		setCurrentAccount(account, password);
	}

	/** 登录成功：记下应答里的账户信息 */
	public static synchronized void onLogin(String type, TradeLoginProtocol p) {
		// p must not be null, because each reply field is read directly.
		accountType = type;
		customerCode = nz(p.resp_customerCode);
		customerName = nz(p.resp_customerName);
		branch = nz(p.resp_branchNo);
		sessionId = nz(p.resp_sessionId);
		// Example: with account "123456" stored, a null or empty resp_fundAccount makes
		// fundAccount "123456".
		fundAccount = p.resp_fundAccount == null || p.resp_fundAccount.length() == 0 ? account : p.resp_fundAccount;
		holderCodes = p.resp_holderCodes == null ? new String[0] : p.resp_holderCodes;
		marketCodes = p.resp_marketCodes == null ? new String[0] : p.resp_marketCodes;
		holderNames = p.resp_holderNames == null ? new String[0] : p.resp_holderNames;
		// A reply with no holder accounts means no securities account, so the flag is true exactly
		// when holderCodes is empty.
		jyAccountFlag = holderCodes.length == 0;
		loggedIn = true;
	}

	/** 退出：清空全部账户信息 */
	public static synchronized void clear() {
		// The chained assignment sets all eight String fields to "", including the stored account
		// and password.
		accountType = account = password = customerCode = customerName = branch = sessionId = fundAccount = "";
		// All three arrays share one empty array, which cannot be written to.
		holderCodes = marketCodes = holderNames = new String[0];
		jyAccountFlag = false;
		loggedIn = false;
	}

	public static boolean isLoggedIn() {
		return loggedIn;
	}

	private static String nz(String s) {
		return s == null ? "" : s;
	}

	// ---- 资金账号 ----

	public static String getAccount() {
		return account;
	}

	/**
	 * getAccount, getAccountId, getAccountCode and getUserCode all return the typed login account,
	 * not the fund account from the reply.
	 */
	public static String getAccountId() {
		return account;
	}

	public static String getAccountCode() {
		return account;
	}

	public static String getUserCode() {
		return account;
	}

	public static String getFundAccount() {
		return fundAccount;
	}

	public static String getAccountType() {
		return accountType;
	}

	// ---- 密码 ----

	public static String getPassword() {
		return password;
	}

	public static String getTradePassword() {
		return password;
	}

	/** 密码类型：交易密码 */
	public static String getPasswordFlag() {
		// Always "0"; no stored state is consulted.
		return "0";
	}

	// ---- 客户号、营业部、会话 ----

	public static String getClientNo() {
		// The three client getters and the three branch getters each return one field under
		// different names; getSession and getToken return the session id.
		return customerCode;
	}

	public static String getClientCode() {
		return customerCode;
	}

	public static String getCustomerCode() {
		return customerCode;
	}

	public static String getBranch() {
		return branch;
	}

	public static String getBranchNo() {
		return branch;
	}

	public static String getDept() {
		return branch;
	}

	public static String getSessionId() {
		return sessionId;
	}

	public static String getSession() {
		return sessionId;
	}

	public static String getToken() {
		return sessionId;
	}

	// ---- 股东账户 ----

	public static String[] getHolderCodes() {
		return holderCodes;
	}

	/** 各股东账户的市场代码 */
	public static String[] getExchangeTypes() {
		return marketCodes;
	}

	public static String[] getMarketCodes() {
		return marketCodes;
	}

	public static String[] getHolderNames() {
		return holderNames;
	}

	/** 第一个股东账户 */
	public static String getShareholderId() {
		// Returns the first holder code, or "" before login or when the account has none.
		return holderCodes.length == 0 ? "" : holderCodes[0];
	}

	public static String getExchangeType() {
		return marketCodes.length == 0 ? "" : marketCodes[0];
	}

	/** 股东账户的下拉项：“市场名 股东代码” */
	public static String[] getAccountLabels() {
		String[] labels = new String[holderCodes.length];
		for (int i = 0; i < labels.length; i++) {
			// Names are paired with codes by index, and a code past the end of holderNames shows
			// alone. Example: codes {"A1","B2"} with names {"SH"} give {"SH A1","B2"}.
			labels[i] = (i < holderNames.length ? holderNames[i] + " " : "") + holderCodes[i];
		}
		return labels;
	}

	public static String[] getAccountNumbers() {
		return holderCodes;
	}

	public static String[] getAccountTypes() {
		return marketCodes;
	}

	// ---- 显示 ----

	/** 交易首页第一行：客户姓名 */
	public static String getFirstInfo() {
		return customerName;
	}

	/** 交易首页第二行：资金账号 */
	public static String getSecondInfo() {
		// This is the fund account from the reply, or the typed account when the reply had none.
		return fundAccount;
	}

	public static String getStateText() {
		// Example: after onLogin with account "123456" this gives "已登录 123456"; after clear it
		// gives "未登录".
		return loggedIn ? "已登录 " + account : "未登录";
	}
}
