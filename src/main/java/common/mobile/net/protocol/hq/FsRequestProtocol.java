/*
 * Requests the intraday trend using HQFSZHProtocol's fields and coder but over its own PushSocket.
 * Each request writes the code, market and time into the req_ fields and resubscribes, and each
 * push overwrites the reply fields of this same object before the callback sees it.
 */
package common.mobile.net.protocol.hq;

import com.fennovik.common.protocol.hq.HQFSZHProtocol;

import common.mobile.net.protocol.BaseProtocol;
import common.mobile.net.protocol.ProtocolCallback;
import common.mobile.net.protocol.PushSocket;

/** 分时走势的推送版：请求与应答字段同HQFSZHProtocol */
public class FsRequestProtocol extends HQFSZHProtocol implements BaseProtocol {

	private final PushSocket socket = new PushSocket(this);

	public FsRequestProtocol() {
		super("hq_fszh_push", 0);
	}

	public void request(String code, int mainType, int marketId, int dwTime, ProtocolCallback callback) {
		req_sPszCode = code;
		// The market id is narrowed to short, keeping its low 16 bits.
		req_wMarketID = (short) marketId;
		req_dwFSTime = dwTime;
		socket.request(callback);
	}
}
