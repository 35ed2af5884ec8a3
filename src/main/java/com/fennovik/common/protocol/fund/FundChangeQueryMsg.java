/*
 * Shares the function code jjzhcx, and so the sub-address, with FundAccountQueryProtocol; the two
 * differ only in their fields.
 */
package com.fennovik.common.protocol.fund;

/**
 * 基金转换前查可转份额：应答为可用份额与收费方式
 */
public class FundChangeQueryMsg extends FundProtocol {

	public String cpid;
	public String fundCode;
	public String queryFlag;
	public String accountId;
	public String business;

	/**
	 * Reply values, null until filled.
	 */
	public String availableAmount;
	public String chargeType;

	public FundChangeQueryMsg(String tag) {
		super("jjzhcx", tag);
	}
}
