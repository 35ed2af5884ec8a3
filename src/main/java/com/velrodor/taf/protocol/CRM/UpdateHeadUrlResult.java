/*
 * Immutable return code plus UpdateHeadUrlRsp body, built by UpdateHeadUrlRequest.parseResponse
 * from one reply packet.
 */
package com.velrodor.taf.protocol.CRM;

/**
 * updateHeadUrl 请求结果相应的结构体
 *
 */
public final class UpdateHeadUrlResult {
    /**
     * 返回码
     */
    public final int code;
    /**
     * 应答数据
     */
    public final UpdateHeadUrlRsp rsp;

    public UpdateHeadUrlResult(int code, UpdateHeadUrlRsp rsp) {
        this.code = code;
        this.rsp = rsp;
    }
}
