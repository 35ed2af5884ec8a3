/*
 * Holds the group name and favorites list for uploading local favorites to the server; the
 * constructor marks it as JSON and sets its sub-URL.
 */
package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocol;

/**
 * 本地自选股上传至行情服务器(http)
 */
public class HQZXGTBUploadProtocol extends AProtocol {

	/**
	 * 请求参数：自选股组名
	 */
	public String req_group;
	/**
	 * 请求参数：自选股列表
	 */
	public String req_favors;

	public HQZXGTBUploadProtocol(String userName) {
		super(userName, true);
		isJson = true;
		subFunUrl = "/api/system/favor/update/";
	}

}
