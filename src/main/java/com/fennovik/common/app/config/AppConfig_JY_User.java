/*
 * Static forwarders to TradeAccount under the query screens' names; the user code here comes from
 * getAccount, not TradeAccount.getUserCode.
 */
package com.fennovik.common.app.config;

import com.fennovik.common.trade.account.TradeAccount;

/**
 * 查询界面用的交易用户参数
 */
public class AppConfig_JY_User {

	public static String getUserCode() {
		return TradeAccount.getAccount();
	}

	/** 客户号 */
	public static String getHexinCode() {
		return TradeAccount.getCustomerCode();
	}

	/** 营业部 */
	public static String getHouseCode() {
		return TradeAccount.getBranch();
	}

	/** 按登录时的账户类型查询 */
	public static String queryAccountType() {
		return TradeAccount.getAccountType();
	}
}
