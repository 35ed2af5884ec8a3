/*
 * Carries a result code, a message and a nested UserInfo struct in the tagged JCE form under tags
 * 0, 1 and 2. The code and the message are required when read, and the nested struct is optional.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetUserInfoRsp extends JceStruct {
    public int iRet = 0;
    public String sMsg = "";
    public UserInfo stUserInfo = null;

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(this.iRet, 0);
        // sMsg is written without a null check, matching the required tag 1 in readFrom.
        jceBuffer.write(this.sMsg, 1);
        if (this.stUserInfo != null) {
            jceBuffer.write(this.stUserInfo, 2);
        }
        jceBuffer.endStruct();
    }

    static {
        cache_stUserInfo = new UserInfo();
    }

    static UserInfo cache_stUserInfo;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startStruct();
        // The true flag makes tags 0 and 1 required; tag 2 below is optional and is read into a
        // UserInfo cast from the result.
        this.iRet = jceInputStream.read(this.iRet, 0, true);
        this.sMsg = jceInputStream.readString(1, true);
        this.stUserInfo = (UserInfo) jceInputStream.read(cache_stUserInfo, 2, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    public GetUserInfoRsp() {
    }

    public GetUserInfoRsp(int iRet, String sMsg, UserInfo stUserInfo) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.stUserInfo = stUserInfo;
    }
}
