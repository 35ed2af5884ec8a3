/*
 * Function jjgscx gives /api/fund/jjgscx/; the four String inputs stay null until set.
 */
package com.fennovik.common.protocol.fund;

/**
 * 基金公司查询：每行为公司代码、公司名称
 */
public class FundCompanyQueryMsg extends FundProtocol {

	public String type;
	public String cpid;
	public String fundCompany;
	public String accountId;

	public FundCompanyQueryMsg(String tag) {
		super("jjgscx", tag);
	}
}
