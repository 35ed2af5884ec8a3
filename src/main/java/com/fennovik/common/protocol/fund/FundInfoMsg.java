/*
 * Inherits every jjxx field of FundDividendInfoProtocol and adds two; riskLevels holds several
 * values.
 */
package com.fennovik.common.protocol.fund;

/**
 * 基金信息（定投申请用）：另有基金公司与风险等级
 */
public class FundInfoMsg extends FundDividendInfoProtocol {

	public String companyName;
	public String[] riskLevels;

	public FundInfoMsg(String tag) {
		super(tag);
	}
}
