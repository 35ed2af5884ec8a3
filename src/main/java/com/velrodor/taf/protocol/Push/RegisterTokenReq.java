/*
 * Registers a device: the GUID as raw bytes at tag 0, then the XUA, app ID and account ID strings
 * at tags 1 to 3, and the account type at tag 4. readFrom reads every tag as optional. writeTo
 * skips each null byte array or string but always writes the int account type, and both methods
 * keep the same tag for each field.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 注册用户信息
 *
 */
public final class RegisterTokenReq extends JceStruct{
    /**
     * One-byte sample array passed to the reader so that tag 0 is read into a byte array.
     */
    static byte[] cache_vGuid = new byte[1];

    static int cache_eUidType;

    /**
     * 全球唯一ID
     */
    public byte[] vGuid = null;

    /**
     * XUA
     */
    public String sXua = "";

    /**
     * 业务ID
     */
    public String sAppId = "";

    /**
     * 账户ID
     */
    public String sUid = "";

    /**
     * 账户类型
     */
    public int eUidType = 0;

    static {
        cache_vGuid[0] = 0;
        cache_eUidType = 0;
    }

    public RegisterTokenReq() {
    }

    public RegisterTokenReq(byte[] vGuid, String sXua, String sAppId, String sUid, int eUidType) {
        this.vGuid = vGuid;
        this.sXua = sXua;
        this.sAppId = sAppId;
        this.sUid = sUid;
        this.eUidType = eUidType;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        _is.beginRead();
        vGuid = _is.read(cache_vGuid, 0, false);
        sXua = _is.readString(1, false);
        sAppId = _is.readString(2, false);
        sUid = _is.readString(3, false);
        // eUidType is passed in as the value argument, so a fresh object supplies 0 for tag 4.
        eUidType = _is.read(eUidType, 4, false);
        _jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (vGuid != null) {
            _os.write(vGuid, 0);
        }
        if (sXua != null) {
            _os.write(sXua, 1);
        }
        if (sAppId != null) {
            _os.write(sAppId, 2);
        }
        if (sUid != null) {
            _os.write(sUid, 3);
        }
        // Written unconditionally, so tag 4 is present even when eUidType is 0.
        _os.write(eUidType, 4);
        _os.endWrite();
    }
}
