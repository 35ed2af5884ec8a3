/*
 * Turns a feedback-add protocol into a UTF-8 JSON request body, and fills its error code, message
 * and reply text from the JSON response. Request fields are written under the server's snake_case
 * key names, and encode reports failures only by printing them.
 */
package com.fennovik.common.protocol.wo;

import c.p.b.d.DebugLog;
import c.p.b.i.TextChecks;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.ResponseDecoder;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class WoFeedbackAddProtocolCoder 
extends AProtocolCoder<WoFeedbackAddProtocol> {

	@Override
	public byte[] encode(WoFeedbackAddProtocol p) {
		// Returned unchanged when building or encoding the JSON fails.
		byte[] buf = new byte[1024];
		try {
			JSONObject req_obj = new JSONObject();
			req_obj.put("device_id", p.req_deviceId);
			req_obj.put("appid", p.req_appId);
			req_obj.put("feedback", p.req_feedback);
			req_obj.put("phone_model", p.req_phoneModel);
			req_obj.put("os_type", p.req_osType);
			req_obj.put("os_version", p.req_osVersion);
			req_obj.put("app_type", p.req_appType);
			req_obj.put("app_version", p.req_appVersion);
			req_obj.put("phone_number", p.req_phoneNumber);
			req_obj.put("QQ_number", p.req_qqNumber);
			buf = req_obj.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return buf;
	}

	@Override
	public void decode(WoFeedbackAddProtocol p) throws ProtocolParserException {
		ResponseDecoder dr = new ResponseDecoder(p.getReceiveData());
		String result = dr.getString();
		// A blank response returns early, leaving serverErrCode, serverMsg and resp_replyContent
		// at their prior values.
		if(TextChecks.isBlank(result)) return;
		DebugLog.log("NetMsgEncodeDecode", "decode >>> result = " + result);
		try {
			JSONObject body = new JSONObject(result);
			// All three reads use get*, so a missing reply_content throws after errCode and errMsg
			// are already set, and the catch then overwrites both.
			p.serverErrCode = body.getInt("errCode");
			p.serverMsg = body.getString("errMsg");
			p.resp_replyContent = body.getString("reply_content");
		} catch (JSONException e) {
			e.printStackTrace();
			p.serverErrCode = -1;
			p.serverMsg = "网络请求失败！";
		}
	}
}
