/*
 * Turns an alarm-clear request into UTF-8 JSON bytes and reads the server's reply back into the
 * same protocol object. From the reply, only the error code and message are read.
 */
package com.fennovik.common.protocol.yj;

import c.p.b.d.DebugLog;
import c.p.b.i.TextChecks;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.ResponseDecoder;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoContentClearProtocolCoder extends AProtocolCoder<InfoContentClearProtocol> {

	public InfoContentClearProtocolCoder() {
		super();
	}

	@Override
	public void decode(InfoContentClearProtocol p) throws ProtocolParserException {
		ResponseDecoder res = new ResponseDecoder(p.getReceiveData());
		String t = res.getString();
		// A blank reply returns early, leaving serverErrCode and serverMsg unchanged.
		if(TextChecks.isBlank(t)){
			return;
		}
		DebugLog.log("NetMsgEncodeDecode", "decode >>> result = " + t);
		try {
			JSONObject jo = new JSONObject(t);
			p.serverErrCode = Integer.parseInt(jo.getString("errCode"));
			p.serverMsg = jo.getString("errMsg");
		} catch (JSONException e) {
			e.printStackTrace();
			// Malformed JSON or a missing key marks the call as failed, with code -1 and a generic
			// network-failure message.
			p.serverErrCode = -1;
			p.serverMsg = "网络请求失败！";
		}
	}

	@Override
	public byte[] encode(InfoContentClearProtocol p) {
		// This 1024-byte buffer is returned only if building or encoding the JSON throws;
		// otherwise the exact JSON bytes replace it.
		byte[] sendData = new byte[1024];
		JSONObject jo;
		try {
			jo = new JSONObject();
			jo.put("identifier", p.req_identifier);
			jo.put("typeCode", p.req_typeCode);
			jo.put("time", p.req_time);
			String jsonStr = jo.toString();
			sendData = jsonStr.getBytes("UTF-8");
		} catch (UnsupportedEncodingException | JSONException e) {
			e.printStackTrace();
		}
		return sendData;
	}
}
