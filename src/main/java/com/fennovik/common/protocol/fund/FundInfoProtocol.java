/*
 * Uses the same function jjxx as FundDividendInfoProtocol, but names its inputs with req_ and its
 * replies with m_c instead of plain names.
 */
package com.fennovik.common.protocol.fund;

/**
 * 基金信息（认购、申购、赎回前查询）：资金账号、基金代码、会话、业务标志；应答为该基金的账户、代码、名称、TA、收费方式与可赎回份额
 */
public class FundInfoProtocol extends FundProtocol {

	/**
	 * Inputs use the req_ prefix; each stays null until the caller sets it.
	 */
	public String req_account;
	public String req_fundCode;
	public String req_queryFlag;
	public String req_sessionId;
	public String req_business;

	/**
	 * Reply values, null until the response is decoded.
	 */
	public String m_cFundAccount;
	public String m_cFundCode;
	public String m_cFundName;
	public String m_cFundTA;
	public String m_cDefaultShareClass;
	public String m_cCanRedeemShare;

	public FundInfoProtocol(String tag) {
		super("jjxx", tag);
	}
}
