package com.fennovik.android.phone.helper;

import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.common.net.receiver.INetReceiveListener;

/** Message-centre requests of the news screens. */
public class DialogUtil {

	/** Messages of one type (1 warnings, 2 my news, 3 notices) for a user, from message start on. */
	public static void requestNews(String appId, String start, String mobile, int type, INetReceiveListener l) {
		HQReq.reqInfoContentrCX(mobile, String.valueOf(type), start, "20", l, "news_" + type);
	}
}
