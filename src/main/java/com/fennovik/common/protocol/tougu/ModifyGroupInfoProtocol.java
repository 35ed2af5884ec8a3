/*
 * Holds the request fields for updating a portfolio's name, hide flag and note, keyed by user and
 * group id. It also has error fields and is sent as JSON to the update path.
 */
package com.fennovik.common.protocol.tougu;

import com.fennovik.common.protocol.AProtocol;

/**
 * 更新组合信息协议类
 * 
 */
public class ModifyGroupInfoProtocol extends AProtocol {

	public String req_userID;//用户id	
	public String req_groupId;//组合id	
	public String req_groupName;//组合名称
	public String req_groupHide;//组合隐藏	
	public String req_addvice;//备注信息

	public String resp_errCode;
	public String resp_errMsg;

	public ModifyGroupInfoProtocol(String url) {
		super(url,false);
		this.isJson = true;
		subFunUrl = "/api/tg-service/portfolio/zhxx/update/"; //组合信息更新服务地址
	}
}
