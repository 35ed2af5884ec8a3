/*
 * Function jjcjcx gives the sub-address /api/fund/jjcjcx/; its five String inputs stay null until
 * the caller sets them.
 */
package com.fennovik.common.protocol.fund;

/**
 * 基金成交查询：每行一笔成交（列见FundColumns.DEALS）
 */
public class FundDealQueryMsg extends FundProtocol {

	public String type;
	public String cpid;
	public String fundCode;
	public String fundCompany;
	public String accountId;

	public FundDealQueryMsg(String tag) {
		super("jjcjcx", tag);
	}
}
