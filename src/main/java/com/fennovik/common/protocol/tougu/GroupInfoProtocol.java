/*
 * Sends a JSON request to /api/tg-service/portfolio/zhlb/select/. resp_list and resp_count are
 * separate fields, and getList returns the list.
 */
package com.fennovik.common.protocol.tougu;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.tougu.entity.GroupInfoEntity;

import java.util.List;

/**
 * 组合列表（最赚钱、人气、我的关注、自建…），参数在地址中
 */
public class GroupInfoProtocol extends AProtocol {

	public int resp_count;
	public List<GroupInfoEntity> resp_list;

	public GroupInfoProtocol(String servkey) {
		super(servkey, false);
		isJson = true;
		subFunUrl = "/api/tg-service/portfolio/zhlb/select/";
	}

	/**
	 * Returns the field itself. Its size and resp_count are not checked against each other here.
	 */
	public List<GroupInfoEntity> getList() {
		return resp_list;
	}
}
