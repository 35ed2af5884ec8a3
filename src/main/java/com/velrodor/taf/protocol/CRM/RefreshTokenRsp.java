/*
 * Returns the outcome of a token refresh: a status int and a message at tags 0 and 1, the new
 * token at tag 2, then the token expiry, the refresh-token expiry and the system time as longs at
 * tags 3 to 5. Tags 0 and 1 are written unconditionally and read with the flag set to true. The
 * token is skipped when null and, like the longs, read with false.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 刷新token响应
 */
public final class RefreshTokenRsp extends JceStruct {

    /**
     * 返回码
     */
    public int iRet = 0;
    public String sMsg = "";
    /**
     * 刷新后的token
     */
    public String sToken = "";
    /**
     * token过期时间
     */
    public long lTokenExpire = 0L;
    /**
     * 刷新token过期时间
     */
    public long lRefreshTokenExpire = 0L;
    public long lSysTime = 0L;

    public RefreshTokenRsp() {
    }

    /**
     * This parameter order puts lSysTime last, matching tag 5, whereas LoginRsp places lSysTime
     * before the expiries; keep the two orders apart when building either response.
     */
    public RefreshTokenRsp(int iRet, String sMsg, String sToken, long lTokenExpire, long lRefreshTokenExpire, long lSysTime) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.sToken = sToken;
        this.lTokenExpire = lTokenExpire;
        this.lRefreshTokenExpire = lRefreshTokenExpire;
        this.lSysTime = lSysTime;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.writeInt(iRet, 0);
        jceBuffer.writeString(sMsg, 1);
        if (null != sToken) {
            jceBuffer.writeString(sToken, 2);
        }
        // The three longs are written unconditionally because they cannot be null, so a value of
        // 0L still occupies its tag.
        jceBuffer.writeLong(lTokenExpire, 3);
        jceBuffer.writeLong(lRefreshTokenExpire, 4);
        jceBuffer.writeLong(lSysTime, 5);
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.iRet = jceInputStream.readInt(this.iRet, 0, true);
        this.sMsg = jceInputStream.readString(1, true);
        this.sToken = jceInputStream.readString(2, false);
        this.lTokenExpire = jceInputStream.readLong(this.lTokenExpire, 3, false);
        this.lRefreshTokenExpire = jceInputStream.readLong(this.lRefreshTokenExpire, 4, false);
        this.lSysTime = jceInputStream.readLong(this.lSysTime, 5, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
    }

}
