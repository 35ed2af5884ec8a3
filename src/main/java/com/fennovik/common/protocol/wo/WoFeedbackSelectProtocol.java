/*
 * Carries the device and account for a feedback lookup and keeps the results as a raw JSON array;
 * the constructor targets the feedback-select path in JSON mode.
 */
package com.fennovik.common.protocol.wo;

import com.fennovik.common.protocol.AProtocol;

import org.json.JSONArray;

	/**
	 * 反馈查询
	 */
	public class WoFeedbackSelectProtocol extends AProtocol {
		
		public String req_deviceId;		//设备id
		public String req_appId;			//客户账户

		public JSONArray resp_jsonArray;

		public WoFeedbackSelectProtocol(String woAddress) {
			super(woAddress, true);
			isJson = true;
			subFunUrl = "/api/system/feedback/select/";
		}
	}
