/*
 * Posts to /api/trade/xgmm/. The outcome is read from the single result field rather than from the
 * result table.
 */
package com.fennovik.common.protocol.trade;

/** 修改交易或资金密码：应答的result为"1"成功、"0"失败 */
public class ChangePasswordMsg extends TradeProtocol {

	public String loginType;
	public String account;
	public String oldPassword;
	public String newPassword;
	public String versionInfo;
	public String clientCode;
	public String accountId;
	public String passwordType;

	public String result;

	public ChangePasswordMsg(String tag) {
		super("xgmm", tag);
	}
}
