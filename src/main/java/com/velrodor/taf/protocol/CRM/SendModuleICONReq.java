/*
 * Asks for app module icons by platform flag and style type, two ints always written under tags 0
 * and 1 and read back as optional.
 */
package com.velrodor.taf.protocol.CRM;

/**
 * 获取app模块图标
 */
public final class SendModuleICONReq extends com.velrodor.taf.wup.jce.JceStruct {

    // 使用平台
    public int iFlag = 0;
    
    // 样式图
    public int iType = 0;

    public SendModuleICONReq() {
    }

    public SendModuleICONReq(int iFlag, int iType) {
        this.iFlag = iFlag;
        this.iType = iType;
    }

    @Override
    public void writeTo(com.velrodor.taf.wup.jce.JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // Both values are ints, so nothing is skipped: a default request still writes 0 under each
        // tag.
        jceBuffer.write(this.iFlag, 0);
        jceBuffer.write(this.iType, 1);
        jceBuffer.endStruct();
    }

    @Override
    public void readFrom(com.velrodor.taf.wup.jce.JceInputStream jceInputStream) {
        jceInputStream.beginStruct();
        this.iFlag = jceInputStream.read(this.iFlag, 0, false);
        this.iType = jceInputStream.read(this.iType, 1, false);
        _jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }
}
