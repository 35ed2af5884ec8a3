/*
 * Function jjsh gives /api/fund/jjsh/; the inputs carry the req_ prefix and the single reply value
 * the m_c prefix.
 */
package com.fennovik.common.protocol.fund;

/**
 * 基金赎回委托：基金、份额、巨额赎回方式等；应答为委托编号
 */
public class FundRedeemProtocol extends FundProtocol {

	public String req_account;
	public String req_fundCode;
	public String req_sessionId;
	public String req_shareClass;
	public String req_share;
	public String req_largeRedeem;
	public String req_business;
	public String req_agent;
	public String req_riskCheck;
	public String req_riskConfirmed;
	public String req_remark;
	public String req_reserve;

	/**
	 * The order number the reply returns; it stays null until decoded.
	 */
	public String m_cOrderNo;

	public FundRedeemProtocol(String tag) {
		super("jjsh", tag);
	}
}
