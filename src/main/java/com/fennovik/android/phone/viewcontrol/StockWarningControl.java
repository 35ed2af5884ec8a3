/*
 * Turns an alert query reply into three parallel arrays for the alert list, with one entry per
 * reply row.
 */
package com.fennovik.android.phone.viewcontrol;

import com.fennovik.android.phone.keyboardelf.KeyboardElfDBUtil;
import com.fennovik.common.protocol.yj.YuJingCXProtocol;

/**
 * Rows of the price-alert list (预警查询) from the alert query reply.
 */
public class StockWarningControl {

	/**
	 * Fills, per alert, its stock code, the stock's name (the reply names no stock: from the code
	 * table, else its code) and the condition text: 8201 price reaches (up 1) / falls to (up 2),
	 * 8202 day change above / below, 8207 limit-up, 8310 announcement.
	 */
	public static void dycxData(String[] stockCodes, String[] stockNames, String[] alarmTypes, YuJingCXProtocol p) {
		// Each output array must hold at least resp_count entries; only that many are written.
		for (int i = 0; i < p.resp_count; i++) {
			stockCodes[i] = p.resp_stockCode[i];
			// Looks the code up under its market id; a market id that is not numeric makes
			// parseShort throw NumberFormatException.
			String[][] found = KeyboardElfDBUtil.getInstance().search(p.resp_stockCode[i], Short.parseShort(p.resp_marketId[i]));
			// The first column of the first match is used as the name; with no match the code
			// stands in.
			stockNames[i] = found.length > 0 ? found[0][0] : p.resp_stockCode[i];
			String service = p.resp_serviceId[i], price = p.resp_price[i];
			// Only an up flag of exactly "1" counts as up; anything else, null included, reads as
			// down.
			boolean up = "1".equals(p.resp_up[i]);
			if ("8201".equals(service)) {
				alarmTypes[i] = (up ? "股价涨到" : "股价跌到") + price;
			} else if ("8202".equals(service)) {
				alarmTypes[i] = (up ? "日涨幅超" : "日跌幅超") + price + "%";
			} else if ("8207".equals(service)) {
				alarmTypes[i] = "涨停提醒";
			} else if ("8310".equals(service)) {
				alarmTypes[i] = "公告提醒";
			} else {
				// Unknown service ids get empty text, so the condition cell stays blank.
				alarmTypes[i] = "";
			}
		}
	}
}
