/*
 * Uses function jjxx, the same code FundInfoProtocol uses. FundInfoMsg extends this class, so the
 * three reply fields are inherited there.
 */
package com.fennovik.common.protocol.fund;

/**
 * 基金信息（分红设置、定投申请前查询）：名称、代码、份额与备注
 */
public class FundDividendInfoProtocol extends FundProtocol {

	public String account;
	public String fundCode;
	public String queryFlag;
	public String password;
	public String business;

	public String fundName;
	public String fundAmount;
	public String remark;

	public FundDividendInfoProtocol(String tag) {
		super("jjxx", tag);
	}
}
