/*
 * Encodes a user-info lookup as a one-key UTF-8 JSON body and decodes the reply into the
 * protocol's fields. decode reads message and status from the top level, then reads the profile
 * from the nested result object.
 */
package com.fennovik.common.protocol.wo;

import c.p.b.d.DebugLog;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.ResponseDecoder;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class WoUserInfoSelectProtocolCoder 
	extends AProtocolCoder<WoUserInfoSelectProtocol> {

	@Override
	public byte[] encode(WoUserInfoSelectProtocol p) {
		// Returned unchanged if building or encoding the JSON fails.
		byte[] buf = new byte[1024];
		try {
			JSONObject req_obj = new JSONObject();
			req_obj.put("userId", p.req_userId);
			DebugLog.log("WoUserInfoSelectProtocolCoder", "encode >>> result = " + req_obj.toString());
			buf = req_obj.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return buf;
	}
	
	@Override
	public void decode(WoUserInfoSelectProtocol p) throws ProtocolParserException {
		ResponseDecoder dr = new ResponseDecoder(p.getReceiveData());
		String result = dr.getString();
		DebugLog.log("WoUserInfoSelectProtocolCoder", "decode >>> result body = " + result);
		try {
			JSONObject body = new JSONObject(result);
			// The opt* reads give "" or 0 for absent keys, so only an unparseable body or a
			// missing or non-object result raises an exception.
			p.resp_message = body.optString("message");
			p.resp_status = body.optInt("status");
			// If this throws, message and status are already set but the profile fields keep their
			// prior values, and the error is only printed.
			JSONObject obj = body.getJSONObject("result");
			p.resp_returnCode = obj.optInt("returnCode");
			p.resp_level = obj.optString("level");
			p.resp_name = obj.optString("name");
			p.resp_fundId = obj.optString("fundId");
			p.resp_userId = obj.optString("userId");
			p.resp_mobileId = obj.optString("mobileId");
			p.resp_avatar = obj.optString("avatar");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
