/*
 * Posts to /api/trade/dzhzjhz/ with the out and in accounts and their passwords, the amount and
 * site details.
 */
package com.fennovik.common.protocol.trade;

/** 资金划转：在客户自己的两个资金账号之间转钱 */
public class FundTransferRequest extends TradeProtocol {

	public String accountId;
	public String outAccount;
	public String outPassword;
	public String inAccount;
	public String inPassword;
	public String amount;
	public String remark;
	public String token;
	public String siteInfo;
	public String accountType;
	public String branchId;

	public FundTransferRequest(String tag) {
		super("dzhzjhz", tag);
	}
}
