/*
 * Function dqlcmxcx gives the sub-address /api/fund/dqlcmxcx/; the date range and three reserve
 * Strings stay null until set.
 */
package com.fennovik.common.protocol.fund;

/**
 * 短期理财明细查询：每行一个产品（列见FundColumns.SHORT_TERM）
 */
public class ShortTermDetailQueryMsg extends FundProtocol {

	public String accountType;
	public String accountCode;
	public String beginDate;
	public String endDate;
	public String reserve1;
	public String reserve2;
	public String reserve3;

	public ShortTermDetailQueryMsg(String tag) {
		super("dqlcmxcx", tag);
	}
}
