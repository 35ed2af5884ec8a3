/*
 * Function jjzh gives /api/fund/jjzh/, and targetCode names the fund being switched into.
 */
package com.fennovik.common.protocol.fund;

/**
 * 基金转换委托；riskCheck为"1"时只做风险检查。应答为风险提示（没有时为空）与委托编号
 */
public class FundRiskMsg extends FundProtocol {

	public String cpid;
	public String fundCode;
	public String targetCode;
	public String share;
	public String accountId;
	public String shareClass;
	public String remark;
	/**
	 * Sent as text; other values submit the switch itself.
	 */
	public String riskCheck;

	public String riskMessage;
	public String orderNo;

	public FundRiskMsg(String tag) {
		super("jjzh", tag);
	}
}
