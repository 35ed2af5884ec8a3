/*
 * Generic reply of a result code and an optional user name, written as tag 0 always and tag 1 only
 * when the name is non-null, and read back with the code required and the name optional.
 */
package com.velrodor.taf.protocol.CRM;

/**
 * 通用响应
 */
public final class ResultRsp extends com.velrodor.taf.wup.jce.JceStruct {

    // 错误代码
    public int iRet = 0;
    
    // 用户名
    public String sUserName = "";

    public ResultRsp() {
    }

    public ResultRsp(int iRet, String sUserName) {
        this.iRet = iRet;
        this.sUserName = sUserName;
    }

    @Override
    public void writeTo(com.velrodor.taf.wup.jce.JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.iRet, 0);
        // A null sUserName yields output holding tag 0 alone.
        if (null != this.sUserName) {
            jceBuffer.write(this.sUserName, 1);
        }
        jceBuffer.endStruct();
    }

    @Override
    public void readFrom(com.velrodor.taf.wup.jce.JceInputStream jceInputStream) {
        jceInputStream.beginStruct();
        this.iRet = jceInputStream.read(this.iRet, 0, true);
        this.sUserName = jceInputStream.readString(1, false);
        _jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }
}
