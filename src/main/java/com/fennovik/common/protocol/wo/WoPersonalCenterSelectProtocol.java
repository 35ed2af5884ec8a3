/*
 * Describes a personal-info lookup keyed by account, device and phone number, which returns
 * client, financial adviser and branch details; the constructor targets the personal-info select
 * path in JSON mode.
 */
package com.fennovik.common.protocol.wo;

import com.fennovik.common.protocol.AProtocol;

public class WoPersonalCenterSelectProtocol extends AProtocol {
	
	public String resp_clientId;			//客户ID
	public String resp_clientName;			//理财账号
	public String resp_managerId;			//理财师ID
	public String resp_managerName;			//理财师名字
	public String resp_managerTel;			//理财师电话
	public String resp_managerType;			//理财师类别
	public String resp_branchNo;			//营业部编号
	public String req_bacc;					//客户账户
	public String req_deviceId;				//设备id
	public String req_phoneNum;				//手机号码

	public WoPersonalCenterSelectProtocol(String woAddress) {
		super(woAddress, true);
		isJson = true;
		subFunUrl = "/api/auth/personal/info/select/";
	}
}
