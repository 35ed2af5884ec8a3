/*
 * Two static request helpers. requestNews forwards to HQReq for a message list, and
 * requestWarningSetting fills a WarningQueryMsg and sends it through RequestSender. Both hand the
 * reply to the caller's listener.
 */
package com.fennovik.android.phone.helper;

import com.fennovik.android.phone.net.RequestSender;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.net.conn.ConnectionInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.request.RequestMsg;
import com.fennovik.common.protocol.warning.WarningQueryMsg;

/** Message-centre requests of the news screens. */
public class DialogUtil {

	/** Messages of one type (1 warnings, 2 my news, 3 notices) for a user, from message start on. */
	public static void requestNews(String appId, String start, String mobile, int type, INetReceiveListener l) {
		// The page size is fixed at 20, and the type is sent as text and also forms the tag; for
		// example, type 2 gives "news_2".
		HQReq.reqInfoContentrCX(mobile, String.valueOf(type), start, "20", l, "news_" + type);
	}

	/**
	 * Sets a customer's stock alerts (count conditions; per condition action, condition, type, code, value,
	 * direction and sequence); the reply is the customer's alerts as the query gives them.
	 */
	public static void requestWarningSetting(String customerId, String flag, String accountType, short count,
			int[] actions, short[] conditions, int[] types, String[] codes, String[] values, String[] directions,
			short[] xh, INetReceiveListener l) {
		// The same function name "yjdzsz" goes to both this message and the RequestMsg below.
		WarningQueryMsg msg = new WarningQueryMsg("yjdzsz");
		msg.subFunUrl = "/api/alarm/dzsz/";
		msg.customerId = customerId;
		msg.queryFlag = flag;
		msg.accountType = accountType;
		// count is stored as messageType and types as thresholds; the arrays are passed as given,
		// one entry per condition.
		msg.messageType = count;
		msg.actions = actions;
		msg.conditions = conditions;
		msg.thresholds = types;
		msg.stockCodes = codes;
		msg.values = values;
		msg.directions = directions;
		msg.xh = xh;
		// The RequestMsg carries the listener, so the reply reaches l.
		RequestSender.send(new RequestMsg("yjdzsz", ConnectMode.normal, msg, ConnectionInfo.get(16), false, l));
	}
}
