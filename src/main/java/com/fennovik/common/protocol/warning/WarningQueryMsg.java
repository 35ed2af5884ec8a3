/*
 * Adds only fields to YJDZCXProtocol, so it inherits that class's JSON flag and the
 * /api/alarm/dzcx/ sub-URL. The request arrays hold one entry per condition, and the resp_ arrays
 * hold one entry per returned alert.
 */
package com.fennovik.common.protocol.warning;

import com.fennovik.common.protocol.xt.YJDZCXProtocol;

/**
 * A customer's stock alerts (预警定制): the query sends only customer, flag and account; a setting
 * also sends per condition its action, condition, type, code, value, direction and sequence. The
 * reply lists the alerts: code, type, value and direction of each.
 */
public class WarningQueryMsg extends YJDZCXProtocol {
	public String customerId;
	public String queryFlag;
	public String accountType;
	public int messageType;
	public int actionType;
	public int[] actions;
	public short[] conditions;
	public int[] thresholds;
	public String[] stockCodes;
	public String[] values;
	public String[] directions;
	public short[] xh;

	public String[] resp_stockCode_s;
	public int[] resp_type_s;
	public String[] resp_value_s;
	public String[] resp_direction_s;

	public WarningQueryMsg(String name) {
		super(name);
	}
}
