/*
 * Builds the favorites query body as UTF-8 JSON carrying only the group name, and parses the JSON
 * reply back onto the same protocol object. On decode, the error code, message and favorites list
 * come from the "errCode", "errMsg" and "favors" keys.
 */
package com.fennovik.common.protocol.hq;

import com.lidroid.xutils.util.LogUtils;
import com.fennovik.common.util.StringUtils;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.ResponseDecoder;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class HQZXGTBSelectProtocolCoder extends AProtocolCoder<HQZXGTBSelectProtocol> {

	/**
	 * 编码
	 */
	@Override
	public byte[] encode(HQZXGTBSelectProtocol pt) {
		// If encoding fails, this all-zero 1024-byte buffer is returned in place of a JSON body.
		byte[] post = new byte[1024];
		try {
			JSONObject json = new JSONObject();
			json.put("group", pt.req_group);
			LogUtils.log("NetMsgEncodeDecode", "encode >>> json.toString() = "+ json.toString());
			post = json.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException | JSONException e) {
			e.printStackTrace();
		}
		return post;
	}

	/**
	 * 解码
	 *
	 * @throws ProtocolParserException
	 */
	@Override
	public void decode(HQZXGTBSelectProtocol pt) throws ProtocolParserException {
		ResponseDecoder decoder = new ResponseDecoder(pt.getReceiveData());
		String result = decoder.getString();
		// An empty reply returns early, leaving the error code, message and favorites unchanged.
		if (StringUtils.isEmpty(result)){
			return;
		}
		LogUtils.log("NetMsgEncodeDecode", "decode >>> result = "+result);
		try {
			JSONObject json = new JSONObject(result);
			pt.serverErrCode = json.getInt("errCode");
			pt.serverMsg = json.getString("errMsg");

			pt.resp_favors = json.getString("favors");
		} catch (JSONException e) {
			e.printStackTrace();
			pt.serverErrCode = -1;
			pt.serverMsg = "网络请求失败！";
		}
	}
}
