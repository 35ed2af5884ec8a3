/*
 * Posts to /api/fund/jjzhcx/, the same function code that FundChangeQueryMsg uses.
 */
package com.fennovik.common.protocol.fund;

/**
 * 基金账户查询：账户类型、资金账号、基金代码（空为全部）；每行为一个基金账户
 */
public class FundAccountQueryProtocol extends FundProtocol {

	public String accountType;
	public String account;
	public String fundCode;

	public FundAccountQueryProtocol(String tag) {
		super("jjzhcx", tag);
	}
}
