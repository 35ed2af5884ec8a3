/*
 * An immutable holder pairing a server return code with a CommonRsp body; ModPassWordRequest
 * builds it when it parses a reply.
 */
package com.velrodor.taf.protocol.CRM;

/**
 * 通用请求结果相应的结构体
 *
 */
public final class CommonResult {
    /**
     * 返回码
     */
    public final int code;
    /**
     * 应答数据
     */
    public final CommonRsp rsp;

    public CommonResult(int code, CommonRsp rsp) {
        this.code = code;
        this.rsp = rsp;
    }
}
