/*
 * Only fixes the function code jjdtsq, from which FundProtocol builds the sub-address
 * /api/fund/jjdtsq/. Every field is a public String that stays null until set.
 */
package com.fennovik.common.protocol.fund;

/**
 * 定投申请：基金代码、频率、扣款日、每期金额、期限方式及其参数、投资主题；应答带回申请编号
 */
public class FixedInvestMsg extends FundProtocol {

	public String accountCode;
	public String fundCode;
	public String frequency;
	public String investDay;
	public String amount;
	public String limitType;
	public String beginDate;
	public String endDate;
	public String limitValue;
	public String theme;

	public String orderNo;

	public FixedInvestMsg(String tag) {
		super("jjdtsq", tag);
	}
}
