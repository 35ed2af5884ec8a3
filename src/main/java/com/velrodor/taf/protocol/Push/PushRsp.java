/*
 * Carries a push response as a tagged JCE struct. readFrom fills the six fields from a JceReader
 * in tag order 0 to 5, and writeTo emits them to a JceBuffer under the same tags. Tags 0 and 1 are
 * read with the flag true and the rest with false. The static cache values are one-element samples
 * handed to the reader for the array tags.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 消息推送响应
 *
 */
public final class PushRsp extends JceStruct implements java.io.Serializable {
    /**
     * Sample array handed to the reader for tag 2; its single element is set to a default PushData
     * in the static block below.
     */
    static PushData[] cache_vMsgData = new PushData[1];

    static byte[] cache_vCookie;

    /**
     * 推送应答
     */
    public byte cRtnCode = 0;

    /**
     * 应答控制
     */
    public int iLinkCtl = 0;

    /**
     * 具体的消息体
     */
    public PushData[] vMsgData = null;

    /**
     * cookie
     */
    public byte[] vCookie = null;

    /**
     * 请求Id
     */
    public byte cReqId = 0;

    /**
     * 设备的Ip
     */
    public String sClientIp = "";

    static {
        cache_vMsgData[0] = new PushData();
        cache_vCookie = new byte[1];
        cache_vCookie[0] = 0;
    }

    public PushRsp() {
    }

    public PushRsp(byte cRtnCode, int iLinkCtl, PushData[] vMsgData, byte[] vCookie, byte cReqId, String sClientIp) {
        this.cRtnCode = cRtnCode;
        this.iLinkCtl = iLinkCtl;
        this.vMsgData = vMsgData;
        this.vCookie = vCookie;
        this.cReqId = cReqId;
        this.sClientIp = sClientIp;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        _is.beginRead();
        cRtnCode = _is.read(cRtnCode, 0, true);
        iLinkCtl = _is.read(iLinkCtl, 1, true);
        // The cast is needed because this read overload returns a general type; the returned
        // array, not the sample, becomes vMsgData.
        vMsgData = (PushData[])_is.read(cache_vMsgData, 2, false);
        vCookie = _is.read(cache_vCookie, 3, false);
        cReqId = _is.read(cReqId, 4, false);
        sClientIp = _is.readString(5, false);
        _jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        // The precision flag is set before any field is written, carrying the value taken from the
        // reader in readFrom.
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(cRtnCode, 0);
        _os.write(iLinkCtl, 1);
        // Null array and string fields are skipped, which leaves tags 2, 3 and 5 absent; readFrom
        // reads those tags with the flag false. cReqId at tag 4 is a primitive and is always
        // written.
        if (vMsgData != null) {
            _os.write(vMsgData, 2);
        }
        if (vCookie != null) {
            _os.write(vCookie, 3);
        }
        _os.write(cReqId, 4);
        if (sClientIp != null) {
            _os.write(sClientIp, 5);
        }
        _os.endWrite();
    }
}
