/*
 * Sends a JSON request to /api/tg-service/portfolio/zhxx/select/. The result is kept in resp_list,
 * and getList returns that list.
 */
package com.fennovik.common.protocol.tougu;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.tougu.entity.GroupInfoDetailEntity;

import java.util.List;

/**
 * 组合信息（名称、备注、是否隐藏），参数在地址中
 */
public class GroupInfoDetailProtocol extends AProtocol {

	public List<GroupInfoDetailEntity> resp_list;

	public GroupInfoDetailProtocol(String servkey) {
		super(servkey, false);
		isJson = true;
		subFunUrl = "/api/tg-service/portfolio/zhxx/select/";
	}

	/**
	 * Returns the field itself rather than a copy, so it is null until the list is assigned.
	 */
	public List<GroupInfoDetailEntity> getList() {
		return resp_list;
	}
}
