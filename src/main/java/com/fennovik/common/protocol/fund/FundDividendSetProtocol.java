/*
 * Function fhsz gives /api/fund/fhsz/; the mode is sent as text, and orderNo stays null until the
 * reply fills it.
 */
package com.fennovik.common.protocol.fund;

/**
 * 分红方式设置：基金、方式（"0"红利转投，"1"现金分红）；应答为委托编号
 */
public class FundDividendSetProtocol extends FundProtocol {

	public String account;
	public String fundCode;
	public String dividendMode;
	public String shareClass;
	public String password;
	public String agent;
	public String remark;

	public String orderNo;

	public FundDividendSetProtocol(String tag) {
		super("fhsz", tag);
	}
}
