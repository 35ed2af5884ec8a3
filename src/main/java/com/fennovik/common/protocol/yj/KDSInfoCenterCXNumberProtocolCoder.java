/*
 * Encodes a push-SMS count request as UTF-8 JSON and decodes the reply into status, message count
 * and raw reply text. One protocol object carries the request fields in and the response fields
 * out.
 */
package com.fennovik.common.protocol.yj;

import android.text.TextUtils;

import c.p.b.d.DebugLog;
import c.p.b.i.TextChecks;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.ResponseDecoder;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class KDSInfoCenterCXNumberProtocolCoder extends AProtocolCoder<KDSInfoCenterCXNumberProtocol> {

	public KDSInfoCenterCXNumberProtocolCoder() {
		super();
	}

	@Override
	public void decode(KDSInfoCenterCXNumberProtocol p) throws ProtocolParserException {
		ResponseDecoder res = new ResponseDecoder(p.getReceiveData());
		String t = res.getString();
		// A blank reply returns without touching any response field.
		if(TextChecks.isBlank(t)){
			return;
		}
		DebugLog.log("NetMsgEncodeDecode", "decode >>> result = " + t);
		try {
			JSONObject jo = new JSONObject(t);
			p.serverErrCode = Integer.parseInt(jo.getString("errCode"));
			p.serverMsg = jo.getString("errMsg");
			// The count stays the string from the num key. If num is missing, the catch overwrites
			// the errCode and errMsg values already set.
			p.rep_smsNum = jo.getString("num");
			// The whole reply text is stored, not only an array.
			p.rep_smsArray = t;
		} catch (JSONException e) {
			e.printStackTrace();
			p.serverErrCode = -1;
			p.serverMsg = "网络请求失败！";
		}
	}

	@Override
	public byte[] encode(KDSInfoCenterCXNumberProtocol p) {
		byte[] sendData = new byte[1024];
		JSONObject jo;
		try {
			jo = new JSONObject();
			jo.put("identifier", p.req_identifier);
			jo.put("tradeIdentifier", p.req_tradeIdentifier);
			jo.put("typeCode", p.req_typeCode);
			// The version key is sent only when non-empty; a null in the other three fields leaves
			// that key out of the JSON.
			if(!TextUtils.isEmpty(p.req_version)) {
				jo.put("version", p.req_version);
			}
			String jsonStr = jo.toString();
			sendData = jsonStr.getBytes("UTF-8");
		} catch (UnsupportedEncodingException | JSONException e) {
			e.printStackTrace();
		}
		return sendData;
	}
}
