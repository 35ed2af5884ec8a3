/*
 * Requests K-lines using HQKXProtocol's fields and coder over its own PushSocket. request copies
 * the code, market, K-line type, time, date and adjustment type into the req_ fields before
 * subscribing, and each decoded push overwrites this object's reply fields before the callback
 * runs.
 */
package common.mobile.net.protocol.hq;

import com.fennovik.common.protocol.hq.HQKXProtocol;

import common.mobile.net.protocol.BaseProtocol;
import common.mobile.net.protocol.ProtocolCallback;
import common.mobile.net.protocol.PushSocket;

/** K线的推送版：请求与应答字段同HQKXProtocol */
public class KxRequestProtocol extends HQKXProtocol implements BaseProtocol {

	private final PushSocket socket = new PushSocket(this);

	public KxRequestProtocol() {
		super("hq_kx_push", 0);
	}

	public void request(String code, int marketId, int kType, int dwTime, int dwDate, int fqType,
			ProtocolCallback callback) {
		req_pszCode = code;
		// marketId, kType and fqType are narrowed to short, keeping their low 16 bits.
		req_wMarketID = (short) marketId;
		req_wKXType = (short) kType;
		req_dwKXTime = dwTime;
		req_dwKXDate = dwDate;
		req_wFQType = (short) fqType;
		socket.request(callback);
	}
}
