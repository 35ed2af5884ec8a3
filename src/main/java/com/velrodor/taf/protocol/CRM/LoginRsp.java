/*
 * Carries the result of a login as a tagged structure: writeTo emits fields in tag order 0 to 9
 * into a JceBuffer, and readFrom fills them back from a JceInputStream using the same tag numbers,
 * so the two methods must change together. Tags 0 and 1 are written unconditionally and read with
 * the flag set to true. The nested UserInfo and RightInfo structs and the two token strings are
 * skipped when null and read with false. The double-precision setting passes between the stream
 * and the buffer through the inherited _jce_double_precision_ field.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 登录响应
 */
public final class LoginRsp extends JceStruct {

    /**
     * 返回码
     */
    public int iRet = 0;
    /**
     * 错误提示
     */
    public String sMsg = "";
    /**
     * user信息
     */
    public UserInfo stUserInfo = null;
    /**
     * user权限
     */
    public RightInfo stRightInfo = null;
    /**
     * 令牌token
     */
    public String sToken = "";
    /**
     * 刷新token
     */
    public String sRefreshToken = "";
    /**
     * 系统时间
     */
    public long lSysTime = 0L;
    /**
     * token过期时间
     */
    public long lTokenExpire = 0L;
    /**
     * 刷新token过期时间
     */
    public long lRefreshTokenExpire = 0L;
    /**
     * 首次登录
     */
    public boolean bFirstLogin = true;

    public LoginRsp() {
    }

    /**
     * Stores each argument as given, with no copying or null checks; a null sToken or
     * sRefreshToken later makes writeTo omit tag 4 or 5.
     */
    public LoginRsp(int iRet, String sMsg, UserInfo stUserInfo, RightInfo stRightInfo, String sToken, String sRefreshToken, long lSysTime, long lTokenExpire, long lRefreshTokenExpire, boolean bFirstLogin) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.stUserInfo = stUserInfo;
        this.stRightInfo = stRightInfo;
        this.sToken = sToken;
        this.sRefreshToken = sRefreshToken;
        this.lSysTime = lSysTime;
        this.lTokenExpire = lTokenExpire;
        this.lRefreshTokenExpire = lRefreshTokenExpire;
        this.bFirstLogin = bFirstLogin;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        // Applied before any field is written, using the value readFrom last captured, so a
        // response that is decoded and then re-encoded carries over the source stream's setting.
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.writeInt(iRet, 0);
        jceBuffer.writeString(sMsg, 1);
        if (null != stUserInfo) {
            jceBuffer.writeStruct(stUserInfo, 2);
        }
        if (null != stRightInfo) {
            jceBuffer.writeStruct(stRightInfo, 3);
        }
        if (null != sToken) {
            jceBuffer.writeString(sToken, 4);
        }
        if (null != sRefreshToken) {
            jceBuffer.writeString(sRefreshToken, 5);
        }
        jceBuffer.writeLong(lSysTime, 6);
        jceBuffer.writeLong(lTokenExpire, 7);
        jceBuffer.writeLong(lRefreshTokenExpire, 8);
        jceBuffer.writeBoolean(bFirstLogin, 9);
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.iRet = jceInputStream.readInt(this.iRet, 0, true);
        this.sMsg = jceInputStream.readString(1, true);
        // The static cache_stUserInfo is passed in for the struct type and the returned object is
        // cast to UserInfo; tag 2 is read with false because writeTo omits it when null.
        this.stUserInfo = (UserInfo) jceInputStream.readStruct(cache_stUserInfo, 2, false);
        this.stRightInfo = (RightInfo) jceInputStream.readStruct(cache_stRightInfo, 3, false);
        this.sToken = jceInputStream.readString(4, false);
        this.sRefreshToken = jceInputStream.readString(5, false);
        this.lSysTime = jceInputStream.readLong(this.lSysTime, 6, false);
        this.lTokenExpire = jceInputStream.readLong(this.lTokenExpire, 7, false);
        this.lRefreshTokenExpire = jceInputStream.readLong(this.lRefreshTokenExpire, 8, false);
        this.bFirstLogin = jceInputStream.readBoolean(this.bFirstLogin, 9, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
    }

    static UserInfo cache_stUserInfo = new UserInfo();
    static RightInfo cache_stRightInfo = new RightInfo();
}
