/*
 * Posts to /api/trade/zjgj/ with collecting account, currency, department, device, market and
 * passwords.
 */
package com.fennovik.common.protocol.trade;

/** 资金归集：把辅账号的资金归到主账号 */
public class ZJGJMsg extends TradeProtocol {

	public String account;
	public String collectAccount;
	public String currencyCode;
	public String dept;
	public String deviceId;
	public String bankPassword;
	public String market;
	public String password;

	public ZJGJMsg(String tag) {
		super("zjgj", tag);
	}
}
