/*
 * Function jjcd gives /api/fund/jjcd/; FundCancelBody reuses this class unchanged.
 */
package com.fennovik.common.protocol.fund;

/**
 * 基金撤单：委托编号、基金代码与账号
 */
public class FundCancelMsg extends FundProtocol {

	public String cpid;
	public String accountId;
	public String fundCode;
	public String orderNo;

	public FundCancelMsg(String tag) {
		super("jjcd", tag);
	}
}
