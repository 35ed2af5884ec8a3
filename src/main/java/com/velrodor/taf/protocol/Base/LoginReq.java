/*
 * Login request body: a required BaseInfo plus optional extra bytes, a reason string and a login
 * version byte, serialized with JCE tags 0 to 3. readFrom and writeTo must keep the same tag for
 * each field. The static cache fields are type templates handed to the stream when reading.
 */
package com.velrodor.taf.protocol.Base;

import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 登陆请求参数结构
 *
 */
public final class LoginReq extends JceStruct {
    public byte cLoginVer = 0;
    public BaseInfo stBaseInfo = null;
    static BaseInfo cache_stBaseInfo = new BaseInfo();
    public String sReason = "";
    public byte[] vExtData = null;
    static byte[] cache_vExtData = new byte[1];

    static {
        // The one-byte template tells read to decode tag 1 as a byte array.
        cache_vExtData[0] = 0;
    }

    public LoginReq() {
    }

    public LoginReq(BaseInfo stBaseInfo, byte[] vExtData, String sReason, byte cLoginVer) {
        this.stBaseInfo = stBaseInfo;
        this.vExtData = vExtData;
        this.sReason = sReason;
        this.cLoginVer = cLoginVer;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(com.velrodor.taf.wup.jce.JceInputStream _is) {
        _is.beginRead();
        stBaseInfo = (BaseInfo) (_is.read(cache_stBaseInfo, 0, true));
        vExtData = _is.read(cache_vExtData, 1, false);
        sReason = _is.readString(2, false);
        cLoginVer = _is.read(cLoginVer, 3, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(com.velrodor.taf.wup.jce.JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(stBaseInfo, 0);
        // A null byte array or string is omitted; readFrom treats tags 1 and 2 as optional, so
        // their absence is accepted when the data is read back.
        if (null != vExtData) {
            _os.write(vExtData, 1);
        }
        if (null != sReason) {
            _os.write(sReason, 2);
        }
        _os.write(cLoginVer, 3);
        _os.endWrite();
    }
}
