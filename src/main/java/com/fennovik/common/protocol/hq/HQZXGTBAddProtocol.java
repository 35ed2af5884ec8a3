/*
 * Holds the group name and favorites list for adding a user's favorite stocks; the constructor
 * marks it as JSON and sets its sub-URL.
 */
package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocol;

/**
 * 自选股同步：新增用户自选股(http)
 */
public class HQZXGTBAddProtocol extends AProtocol {

	/**
	 * 请求参数：自选股组名
	 */
	public String req_group;
	/**
	 * 请求参数：自选股列表
	 */
	public String req_favors;

	public HQZXGTBAddProtocol(String userName) {
		super(userName, true);
		isJson = true;
		subFunUrl = "/api/system/favor/add/";
	}

}
