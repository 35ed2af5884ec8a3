/*
 * Encodes a third-party login request built around a nested OpenInfo at tag 0, alongside a client
 * type int, optional ExInfo and ClientInfo structs, and a channel int. writeTo writes tag 0 and
 * both ints unconditionally and writes the other two structs only when they are non-null. readFrom
 * reads tag 0 with the flag set to true and tags 1 to 4 with false. Each nested struct is decoded
 * using a static instance of its type.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 第三方登录请求
 */
public final class OpenLoginReq extends JceStruct {

    /**
     * open信息
     */
    public OpenInfo stOpenInfo = null;
    /**
     * 终端类型
     */
    public int stClientType = 0;
    /**
     * 用户额外信息
     */
    public ExInfo stExInfo = null;
    /**
     * 终端信息
     */
    public ClientInfo stClient = null;
    /**
     * 登录渠道
     */
    public int iRegChannel = 0;

    public OpenLoginReq() {
    }

    public OpenLoginReq(OpenInfo stOpenInfo, int stClientType, ExInfo stExInfo, ClientInfo stClient, int iRegChannel) {
        this.stOpenInfo = stOpenInfo;
        this.stClientType = stClientType;
        this.stExInfo = stExInfo;
        this.stClient = stClient;
        this.iRegChannel = iRegChannel;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        // Written without a null check, unlike tags 2 and 3, which matches the true flag readFrom
        // uses for tag 0.
        jceBuffer.writeStruct(stOpenInfo, 0);
        jceBuffer.writeInt(stClientType, 1);
        if (null != stExInfo) {
            jceBuffer.writeStruct(stExInfo, 2);
        }
        if (null != stClient) {
            jceBuffer.writeStruct(stClient, 3);
        }
        jceBuffer.writeInt(iRegChannel, 4);
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // cache_stOpenInfo, cache_stExInfo and cache_stClient are static and shared by every
        // instance; each is passed in for its type and the result is cast back.
        this.stOpenInfo = (OpenInfo) jceInputStream.readStruct(cache_stOpenInfo, 0, true);
        this.stClientType = jceInputStream.readInt(this.stClientType, 1, false);
        this.stExInfo = (ExInfo) jceInputStream.readStruct(cache_stExInfo, 2, false);
        this.stClient = (ClientInfo) jceInputStream.readStruct(cache_stClient, 3, false);
        this.iRegChannel = jceInputStream.readInt(this.iRegChannel, 4, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
    }

    static OpenInfo cache_stOpenInfo = new OpenInfo();
    static int cache_stClientType = 0;
    static ExInfo cache_stExInfo = new ExInfo();
    static ClientInfo cache_stClient = new ClientInfo();
}
