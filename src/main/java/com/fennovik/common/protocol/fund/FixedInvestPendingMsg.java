/*
 * Function jjdtcd gives /api/fund/jjdtcd/; orderNo is the application number a jjdtsq reply
 * returns.
 */
package com.fennovik.common.protocol.fund;

/**
 * 定投撤消：资金账号、基金代码、定投申请编号
 */
public class FixedInvestPendingMsg extends FundProtocol {

	public String accountCode;
	public String fundCode;
	public String orderNo;

	public FixedInvestPendingMsg(String tag) {
		super("jjdtcd", tag);
	}
}
