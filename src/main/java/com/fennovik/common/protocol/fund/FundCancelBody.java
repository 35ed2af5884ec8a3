/*
 * Same fields and jjcd function, but getCoder looks for FundCancelBodyCoder, not
 * FundCancelMsgCoder.
 */
package com.fennovik.common.protocol.fund;

/**
 * 基金撤单（委托查询页）：委托编号、基金代码与账号
 */
public class FundCancelBody extends FundCancelMsg {

	public FundCancelBody(String tag) {
		super(tag);
	}
}
