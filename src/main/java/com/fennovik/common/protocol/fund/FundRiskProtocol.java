/*
 * Function jjmr gives /api/fund/jjmr/ and serves both subscription kinds, chosen by req_business.
 */
package com.fennovik.common.protocol.fund;

/**
 * 基金认购/申购委托（业务类型JJRG/JJSG）；riskCheck为"1"时只做风险检查。应答为风险提示（没有时为空）与委托编号
 */
public class FundRiskProtocol extends FundProtocol {

	public String req_account;
	public String req_fundCode;
	public String req_sessionId;
	public String req_shareClass;
	public String req_dividendMode;
	public String req_amount;
	public String req_business;
	public String req_agent;
	public String req_remark;
	/**
	 * Risk check and confirmation are two separate text flags sent together.
	 */
	public String req_riskCheck;
	public String req_riskConfirmed;

	/**
	 * Reply values, null until decoded; m_cRiskMessage may come back empty.
	 */
	public String m_cRiskMessage;
	public String m_cOrderNo;

	public FundRiskProtocol(String tag) {
		super("jjmr", tag);
	}
}
