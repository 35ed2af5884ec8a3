/*
 * Holds the registration reply, made of a result code, a message and a user name, and moves it
 * through the tagged format. writeTo and readFrom agree on tags 0, 1 and 3, with tag 2 unused, and
 * only the user name is optional.
 */
package com.velrodor.taf.protocol.CRM;

/**
 * 通过手机号注册响应
 */
public final class RegUserByMobileRsp extends com.velrodor.taf.wup.jce.JceStruct {

    // 错误代码
    public int iRet = 0;
    
    // 错误消息
    public String sMsg = "";
    
    // 用户名
    public String sUserName = "";

    public RegUserByMobileRsp() {
    }

    public RegUserByMobileRsp(int iRet, String sMsg, String sUserName) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.sUserName = sUserName;
    }

    @Override
    public void writeTo(com.velrodor.taf.wup.jce.JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.iRet, 0);
        jceBuffer.write(this.sMsg, 1);
        if (null != this.sUserName) {
            // The user name goes under tag 3, not 2, and readFrom looks for it at tag 3; a null
            // name is simply not written.
            jceBuffer.write(this.sUserName, 3);
        }
        jceBuffer.endStruct();
    }

    @Override
    public void readFrom(com.velrodor.taf.wup.jce.JceInputStream jceInputStream) {
        jceInputStream.beginStruct();
        this.iRet = jceInputStream.read(this.iRet, 0, true);
        this.sMsg = jceInputStream.readString(1, true);
        this.sUserName = jceInputStream.readString(3, false);
        _jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }
}
