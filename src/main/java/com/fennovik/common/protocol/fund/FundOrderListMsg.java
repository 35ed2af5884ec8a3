/*
 * Function jjwtcx gives the sub-address /api/fund/jjwtcx/; all five inputs are Strings, null until
 * set.
 */
package com.fennovik.common.protocol.fund;

/**
 * 基金当日委托（可撤单）查询：每行一笔委托（列见FundColumns.ORDERS）
 */
public class FundOrderListMsg extends FundProtocol {

	public String cpid;
	public String fundCode;
	public String fundCompany;
	public String accountId;
	public String queryFlag;

	public FundOrderListMsg(String tag) {
		super("jjwtcx", tag);
	}
}
