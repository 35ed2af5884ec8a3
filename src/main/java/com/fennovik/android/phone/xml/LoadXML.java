/*
 * Lets trade pages reset the session's idle timer through TradeSession.touch.
 */
package com.fennovik.android.phone.xml;

import com.fennovik.common.account.session.TradeSession;

/** 交易页的操作：重新计算交易超时 */
public class LoadXML {

	public static void refreshJY() {
		TradeSession.touch();
	}
}
