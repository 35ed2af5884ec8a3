/*
 * Posts to /api/trade/login/. The req_ fields carry account type, account, password, verify code
 * and login id. The resp_ fields hold the session, customer details, holder and market code
 * arrays, and the risk tip.
 */
package com.fennovik.common.protocol.trade;

/**
 * 交易登录
 */
public class TradeLoginProtocol extends TradeProtocol {

	public String req_accountType;
	public String req_account;
	public String req_password;
	public String req_verifyCode;
	public String req_loginId;

	public String resp_sessionId;
	public String resp_customerCode;
	public String resp_customerName;
	public String resp_branchNo;
	public String resp_fundAccount;
	public String[] resp_holderCodes;
	public String[] resp_marketCodes;
	public String[] resp_holderNames;
	public String resp_riskTip;

	public TradeLoginProtocol(String tag) {
		super("login", tag);
	}
}
