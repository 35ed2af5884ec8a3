/*
 * Function jjdmcx gives the sub-address /api/fund/jjdmcx/; this is the only fund request here with
 * int inputs.
 */
package com.fennovik.common.protocol.fund;

/**
 * 基金代码查询：每行一只基金（列见FundColumns.CODES）
 */
public class FundCodeQueryMsg extends FundProtocol {

	public String accountType;
	public String beginDate;
	public String endDate;
	public String condition;
	public String fundCode;
	/**
	 * The int reserves default to 0, while the String fields default to null.
	 */
	public int fixedReserve1;
	public int fixedReserve2;
	public String reserve1;
	public String reserve2;
	public String reserve3;

	public FundCodeQueryMsg(String tag) {
		super("jjdmcx", tag);
	}
}
