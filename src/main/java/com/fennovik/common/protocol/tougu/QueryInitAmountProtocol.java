/*
 * Has no request fields, only response fields for the error code, message and initial asset value,
 * and is set up as a JSON call to its query path.
 */
package com.fennovik.common.protocol.tougu;

import com.fennovik.common.protocol.AProtocol;

/**
 * 查询组合初始资产值协议类
 * 
 */
public class QueryInitAmountProtocol extends AProtocol {

	public String resp_errCode;
	public String resp_errMsg;
	public String resp_initAmount;//初始资产

	public QueryInitAmountProtocol(String url) {
		super(url, false);
		this.isJson = true;
		subFunUrl = "/api/tg-service/portfolio/cszzc/select/"; // 查询组合初始化资产服务地址
	}
}
