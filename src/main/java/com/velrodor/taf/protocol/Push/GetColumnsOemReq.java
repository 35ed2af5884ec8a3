/*
 * Requests the column list for a custom device. It carries a uid and its account type, the MD5 of
 * the column JSON held locally, an app id, a guid and an sXua string. Fields map to tags 0 to 5 in
 * declaration order, and readFrom restores each one from its tag. writeTo always writes the int
 * account type and writes each string only when it is non-null.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 定制机接口
 */
public final class GetColumnsOemReq extends JceStruct {

    /**
     * 设备号 or 资金账号
     */
    public String uid = "";

    /**
     * 帐号类型
     */
    public int iUidType = 0;

    /**
     * 本地分栏json串的md5
     */
    public String sColumnMD5 = "";

    /**
     * 参考通用请求BasicInfo 中的sAppid
     */
    public String sAppid = "";

    /**
     * 参考通用请求BasicInfo 中的sGuid
     */
    public String sGuid = "";

    /**
     * Has no description of its own; it is carried at tag 5, the last tag, and is skipped on write
     * when null.
     */
    public String sXua = "";

    public GetColumnsOemReq() {

    }

    @Override
    public void readFrom(JceInputStream _ios) {
        _ios.beginRead();
        // Every read in this struct passes false as the flag. writeTo matches this by treating
        // each string tag as optional.
        this.uid = _ios.readString(0, false);
        this.iUidType = _ios.read(this.iUidType, 1, false);
        this.sColumnMD5 = _ios.readString(2, false);
        this.sAppid = _ios.readString(3, false);
        this.sGuid = _ios.readString(4, false);
        this.sXua = _ios.readString(5, false);
        _jce_double_precision_ = _ios.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginWrite(_jce_double_precision_);
        if (null != this.uid) {
            _os.write(this.uid, 0);
        }
        // The account type is always written, even when it is still 0. The values defined in
        // E_UID_TYPE are 0 and 1.
        _os.write(this.iUidType, 1);
        if (null != this.sColumnMD5) {
            _os.write(this.sColumnMD5, 2);
        }
        if (null != this.sAppid) {
            _os.write(this.sAppid, 3);
        }
        if (null != this.sGuid) {
            _os.write(this.sGuid, 4);
        }
        if (null != this.sXua) {
            _os.write(this.sXua, 5);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }


    /**
     * Parameters follow tag order 0 through 5. Values are stored unchanged, so a null string here
     * later drops its tag from writeTo.
     */
    public GetColumnsOemReq(String uid, int iUidType, String sColumnMD5, String sAppid, String sGuid, String sXua) {
        this.uid = uid;
        this.iUidType = iUidType;
        this.sColumnMD5 = sColumnMD5;
        this.sAppid = sAppid;
        this.sGuid = sGuid;
        this.sXua = sXua;
    }
}
