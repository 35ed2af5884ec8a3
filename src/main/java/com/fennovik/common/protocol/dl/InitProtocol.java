/*
 * A JSON request whose five req_ fields are sent under the keys phoneNum, appType, signToken,
 * deviceID and cpid, each left out when null. JsonProtocolCoder fills the reply fields purely by
 * name.
 */
package com.fennovik.common.protocol.dl;

import com.fennovik.common.protocol.AProtocol;

/**
 * 设备注册/初始化（https GET，参数拼在地址中）
 */
public class InitProtocol extends AProtocol {

	public String req_phoneNum;
	public String req_appType;
	public String req_signToken;
	public String req_deviceID;
	public String req_cpid;

	/**
	 * Filled from the reply key auth_type.
	 */
	public String resp_auth_type;
	// read by KdsSysConfig.initData: app and H5 package offers, notices, parameters
	public String resp_upgradeVersion_release, resp_upgradeMsg_release, resp_upgradeMode_release, resp_upgradeUrl_release;
	public String resp_upgradeVersion_beta, resp_upgradeMsg_beta, resp_upgradeMode_beta, resp_upgradeUrl_beta;
	/**
	 * These int fields stay 0 when the reply omits them.
	 */
	public int resp_h5_upgradeCategory_release, resp_h5_upgradeCategory_beta;
	public String resp_h5_upgradeMsg_release, resp_h5_fileName_release, resp_h5_downloadAddr_release;
	public String resp_h5_versionNum_beta, resp_h5_upgradeMsg_beta, resp_h5_fileName_beta, resp_h5_downloadAddr_beta;
	public String resp_onlineVersionNo, resp_deptinfos;
	/**
	 * Parallel String[] fields. When they are filled from "news" rows, index i of each array comes
	 * from row i.
	 */
	public String[] resp_noticeTitle, resp_noticeContent, resp_noticeValidTime;
	public String[] resp_paramsName, resp_paramsValue;
	public String[] resp_defaultStockCode, resp_defaultMarketCode;
	public String[] resp_advtLinked, resp_advSrcTitleVisibility, resp_advWebViewLoginFlag;

	public InitProtocol(String name) {
		super(name, false);
		isJson = true;
		subFunUrl = "/api/auth/init/";
	}
}
