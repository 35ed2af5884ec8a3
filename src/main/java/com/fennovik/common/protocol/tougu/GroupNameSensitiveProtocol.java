/*
 * Describes the portfolio-name sensitive-word check call: the constructor passes the base URL to
 * AProtocol, marks the exchange as JSON and fixes its sub-path.
 */
package com.fennovik.common.protocol.tougu;

import com.fennovik.common.protocol.AProtocol;

/**
 * 组合名称敏感词校验协议类
 *
 */
public class GroupNameSensitiveProtocol extends AProtocol {

    public String req_groupName;//组合名称

    public String resp_errCode;
    public String resp_errMsg;

    public GroupNameSensitiveProtocol(String url) {
        super(url,false);
        this.isJson = true;
        subFunUrl = "/api/tg-service/portfolio/mgcgl/select/";//组合名称敏感词校验服务地址
    }
}
