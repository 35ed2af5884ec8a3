/*
 * Function jjdtcx gives the sub-address /api/fund/jjdtcx/; the five String inputs stay null until
 * the caller sets them.
 */
package com.fennovik.common.protocol.fund;

/**
 * 基金定投查询：每行一份定投协议（列见FundColumns.FIXED_INVEST）
 */
public class FixedInvestQueryMsg extends FundProtocol {

	public String accountType;
	public String accountCode;
	public String beginDate;
	public String endDate;
	public String reserve;

	public FixedInvestQueryMsg(String tag) {
		super("jjdtcx", tag);
	}
}
