/*
 * Holds one portfolio summary row: ids, name, creation and last rebalance times, value and return
 * figures, two flags and the owner's nickname and avatar. All values are public Strings, reachable
 * directly or through getters and setters, and no number is parsed here. The class implements
 * Serializable, so instances can be written with Java serialization.
 */
package com.fennovik.common.protocol.tougu.entity;

import java.io.Serializable;

/*组合信息实体类*/
public class GroupInfoEntity implements Serializable {
    public String id;                    //组合Id
    public String name;                 //组合名称
	public String createTime;    		  //创建时间
    public String gzrs;                 //跟踪人数
	public String netWorth;        	  //组合净值
    public String sfgz;                 //是否跟踪
	public String totalIncomeRate;    	  //组合收益率
	public String strnickName;     	  // 用户昵称
	public String  stravSmall;     	  // 用户头像
	/**
	 * Not set by the ten-argument constructor and not printed by toString. Only setUpdateTime or
	 * direct assignment fills it.
	 */
	public String updateTime;      		  //最新调仓时间
    public String userID;                //用户id

	/**
	 * Leaves every field null, for code that fills the fields through setters afterwards.
	 */
	public GroupInfoEntity() {
	}

	/**
	 * The argument order differs from the field order: userID comes before strnickName and
	 * stravSmall. Positional calls must follow this signature, or the user id and nickname end up
	 * swapped.
	 */
	public GroupInfoEntity(String id, String name, String createTime, String gzrs, String netWorth, String sfgz, String totalIncomeRate, String userID, String strnickName, String stravSmall) {
		this.id = id;
		this.name = name;
		this.createTime = createTime;
		this.gzrs = gzrs;
		this.netWorth = netWorth;
		this.sfgz = sfgz;
		this.totalIncomeRate = totalIncomeRate;
		this.userID = userID;
		this.strnickName = strnickName;
		this.stravSmall = stravSmall;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getGzrs() {
		return gzrs;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getNetWorth() {
		return netWorth;
	}

	public String getSfgz() {
		return sfgz;
	}

	public String getStravSmall() { 
		return stravSmall;
	}
	public String getStrnickName() { return strnickName; }

	public String getTotalIncomeRate() {
		return totalIncomeRate;
	}

	public String getUpdateTime() { return updateTime;}

	public String getUserID() {
		return userID;
	}


	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setGzrs(String gzrs) {
		this.gzrs = gzrs;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNetWorth(String netWorth) {
		this.netWorth = netWorth;
	}

	public void setSfgz(String sfgz) {
		this.sfgz = sfgz;
	}

	public void setStravSmall(String stravSmall) {
		this.stravSmall = stravSmall;
	}

	public void setStrnickName(String strnickName) {
		this.strnickName = strnickName;
	}

	public void setTotalIncomeRate(String totalIncomeRate) {
		this.totalIncomeRate = totalIncomeRate;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	/**
	 * Prints the ten constructor fields in constructor order, each in single quotes. A null field
	 * appears as null inside the quotes, because string concatenation renders it that way.
	 */
	@Override
	public String toString() {
		return "GroupInfoEntity{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", createTime='" + createTime + '\'' +
				", gzrs='" + gzrs + '\'' +
				", netWorth='" + netWorth + '\'' +
				", sfgz='" + sfgz + '\'' +
				", totalIncomeRate='" + totalIncomeRate + '\'' +
				", userID='" + userID + '\'' +
				", strnickName='" + strnickName + '\'' +
				", stravSmall='" + stravSmall + '\'' +
				'}';
	}
}
