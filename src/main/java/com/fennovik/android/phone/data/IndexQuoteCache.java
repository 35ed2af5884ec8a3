/*
 * Requests the index list through HQReq with one shared listener. Each successful reply becomes a
 * fresh IndexQuote array that replaces the cached one, and every reply, failed or not, then goes
 * to ObserverRegistry. Readers get the array itself, which is null until the first successful
 * reply.
 */
package com.fennovik.android.phone.data;

import android.graphics.Color;

import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.observer.ObserverRegistry;
import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.util.KFloat;

/**
 * The main market indices (上证指数, 深证成指, 中小板, 创业板) from the quote server, shared by the
 * index ribbons; every reply is passed on to the ObserverRegistry listeners.
 */
public class IndexQuoteCache {
	public static final int RISE = Color.RED;
	public static final int FALL = Color.rgb(0, 153, 0);
	public static final int FLAT = Color.BLACK;

	/**
	 * update replaces this as a whole rather than editing it in place.
	 */
	private static IndexQuote[] quotes;

	private static final INetReceiveListener LISTENER = new INetReceiveListener() {
		public void onReceive(ANetMsg msg) {
			// Failed replies skip update and keep the last good quotes.
			if (msg.getMsgStatus() == ANetMsg.STATUS_OK) {
				update((HQPXProtocol) ((NetMsg) msg).getProtocol());
			}
			// Dispatched after update, so observers calling getIndexQuotes already see the new
			// data.
			ObserverRegistry.dispatch(msg);
		}
	};

	public static IndexQuote[] getIndexQuotes() {
		return quotes;
	}

	/** Asks for the first four indices of the Shanghai/Shenzhen index list. */
	public static void request() {
		HQReq.reqDaPan(16, 0, 0, 0, 4, LISTENER, "hq_index", true);
	}

	static void update(HQPXProtocol p) {
		// A reply without names yields an empty array. The other response arrays must be at least
		// as long as the name array.
		int n = p.resp_pszName_s == null ? 0 : p.resp_pszName_s.length;
		IndexQuote[] list = new IndexQuote[n];
		for (int i = 0; i < n; i++) {
			IndexQuote q = new IndexQuote();
			q.name = p.resp_pszName_s[i];
			// All three colours follow the sign of the change field alone.
			int color = colorOf(p.resp_nZd_s[i]);
			q.value = new KFloat(p.resp_nZjcj_s[i]).toString();
			q.change = new KFloat(p.resp_nZd_s[i]).toString();
			q.rate = new KFloat(p.resp_nZdf_s[i]).toString("%");
			q.extra = new KFloat(p.resp_nCjje_s[i]).toString();
			q.valueColor = q.changeColor = q.rateColor = color;
			list[i] = q;
		}
		quotes = list;
	}

	/** Red for a rise, green for a fall, black when unchanged. */
	static int colorOf(int packedChange) {
		// Unpacks the KFloat value and compares it with zero; for example, any negative change
		// gives FALL, rgb(0, 153, 0).
		float change = new KFloat(packedChange).toFloat();
		return change > 0 ? RISE : change < 0 ? FALL : FLAT;
	}
}
