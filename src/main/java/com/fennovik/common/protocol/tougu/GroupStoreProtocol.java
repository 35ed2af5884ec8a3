/*
 * Carries a user id, a group name and a list of StockGroupEntity holdings for the portfolio
 * holdings query path, set up as a JSON call in the constructor. Plain getters and setters expose
 * the three public fields.
 */
package com.fennovik.common.protocol.tougu;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.tougu.entity.StockGroupEntity;

import java.util.List;

public class GroupStoreProtocol extends AProtocol {

	public String userID;//用户id
	public String groupName;//组合名称
	/**
	 * Null until set. The getter hands back this same list reference, so changes made through it
	 * show up here.
	 */
	public List<StockGroupEntity> list;//组合持仓股票list

	public GroupStoreProtocol(String url) {
		super(url,false);
		isJson = true;
		subFunUrl = "/api/tg-service/portfolio/zhcc/select/";
	}


	public String getGroupName() {
		return groupName;
	}

	public List<StockGroupEntity> getList() {
		return list;
	}

	public String getUserID() {
		return userID;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setList(List<StockGroupEntity> list) {
		this.list = list;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}


}
