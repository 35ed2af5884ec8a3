/*
 * Function jjlswt gives the sub-address /api/fund/jjlswt/; the dates and codes are plain Strings,
 * null until set.
 */
package com.fennovik.common.protocol.fund;

/**
 * 基金历史委托：日期范围；每行一笔委托（列见FundColumns.ORDERS）
 */
public class FundHistoryOrderBody extends FundProtocol {

	public String serverType;
	public String userCode;
	public String clientNo;
	public String startDate;
	public String endDate;
	public String stockCode;

	public FundHistoryOrderBody(String tag) {
		super("jjlswt", tag);
	}
}
