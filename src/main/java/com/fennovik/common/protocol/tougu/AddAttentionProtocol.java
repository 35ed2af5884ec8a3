/*
 * Request protocol that switches to JSON on construction and fixes the portfolio gzzt update path,
 * exposing the response error code and message as public fields.
 */
package com.fennovik.common.protocol.tougu;

import com.fennovik.common.protocol.AProtocol;

/**
 * 添加关注
 */
public class AddAttentionProtocol extends AProtocol
{
	/** 状态码：返回结果 */
	public String resp_errCode;
	/** 状态码：返回信息 */
	public String resp_errMsg;
	
    public AddAttentionProtocol(String servkey)
    {
        super(servkey, false);
        isJson = true;
        subFunUrl = "/api/tg-service/portfolio/gzzt/update/";
    }
}
