/*
 * Common reply of a result code and a message, both written without null checks under tags 0 and 1
 * and both read as required.
 */
package com.velrodor.taf.protocol.CRM;

/**
 * 统一通用回应
 */
public final class UPCommonRsp extends com.velrodor.taf.wup.jce.JceStruct {

    // 错误代码
    public int iRet = 0;
    
    // 错误消息
    public String retMsg = "";

    public UPCommonRsp() {
    }

    public UPCommonRsp(int iRet, String retMsg) {
        this.iRet = iRet;
        this.retMsg = retMsg;
    }

    @Override
    public void writeTo(com.velrodor.taf.wup.jce.JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.iRet, 0);
        // The message field is named retMsg rather than sMsg; only the tag number 1 links it to
        // the reader, so renaming the field does not change the encoded data.
        jceBuffer.write(this.retMsg, 1);
        jceBuffer.endStruct();
    }

    @Override
    public void readFrom(com.velrodor.taf.wup.jce.JceInputStream jceInputStream) {
        jceInputStream.beginStruct();
        this.iRet = jceInputStream.read(this.iRet, 0, true);
        this.retMsg = jceInputStream.readString(1, true);
        _jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }
}
