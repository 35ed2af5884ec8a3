/*
 * Function jjfecx gives the sub-address /api/fund/jjfecx/; the five String inputs stay null until
 * set.
 */
package com.fennovik.common.protocol.fund;

/**
 * 基金份额查询：每行为一只基金的份额（列见FundColumns.SHARES）
 */
public class FundShareQueryProtocol extends FundProtocol {

	public String accountType;
	public String account;
	public String fundCode;
	public String queryFlag;
	public String password;

	public FundShareQueryProtocol(String tag) {
		super("jjfecx", tag);
	}
}
