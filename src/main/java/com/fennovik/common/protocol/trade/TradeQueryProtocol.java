package com.fennovik.common.protocol.trade;

/**
 * 交易请求：功能名决定子地址，只发调用方填了的参数；应答为结果表和服务器信息
 */
public class TradeQueryProtocol extends TradeProtocol {

	/**
	 * General trade request. Every parameter is a nullable field the caller fills as needed, and
	 * the function name picks the endpoint through TradeProtocol.
	 */
	public String req_accountType;
	public String req_account;
	public String req_password;
	public String req_branch;
	public String req_customer;
	public String req_session;
	public String req_market;
	public String req_holder;
	public String req_stockCode;
	public String req_price;
	public String req_amount;
	public String req_direction;
	public String req_queryType;
	public String req_queryFlag;
	public String req_beginDate;
	public String req_endDate;
	public String req_bankCode;
	public String req_bankPassword;
	public String req_bankAccount;
	public String req_currency;
	public String req_fundAccount;
	public String req_site;
	public String req_position;
	/**
	 * Boxed Integer, so it can stay null like the String fields, unlike the int counts in other
	 * protocols.
	 */
	public Integer req_count;

	/**
	 * The function name goes straight to TradeProtocol; for example, "drcjcx" gives
	 * "/api/trade/drcjcx/".
	 */
	public TradeQueryProtocol(String function, String tag) {
		super(function, tag);
	}
}
