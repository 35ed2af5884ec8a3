/*
 * Reply to SendModuleICONReq with a result code, a message and an optional array of ModuleICON
 * entries under tags 0 to 2. The code and message are written unconditionally and read as
 * required; the array is written only when non-null.
 */
package com.velrodor.taf.protocol.CRM;

/**
 * 对应SendModuleICONReq请求应答
 */
public final class SendModuleICONRsp extends com.velrodor.taf.wup.jce.JceStruct {

    // 错误代码
    public int iRet = 0;
    
    // 错误消息
    public String sMsg = "";
    
    // app模块图标
    public ModuleICON[] stModuleICONs = null;

    public SendModuleICONRsp() {
    }

    public SendModuleICONRsp(int iRet, String sMsg, ModuleICON[] stModuleICONs) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.stModuleICONs = stModuleICONs;
    }

    @Override
    public void writeTo(com.velrodor.taf.wup.jce.JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.iRet, 0);
        jceBuffer.write(this.sMsg, 1);
        if (null != this.stModuleICONs) {
            jceBuffer.write(this.stModuleICONs, 2);
        }
        jceBuffer.endStruct();
    }

    /**
     * One-element template array holding a single fresh ModuleICON, passed to read for tag 2 and
     * filled by the static block when the class is initialised.
     */
    static ModuleICON[] cache_stModuleICONs;

    static {
        cache_stModuleICONs = new ModuleICON[1];
        cache_stModuleICONs[0] = new ModuleICON();
    }

    @Override
    public void readFrom(com.velrodor.taf.wup.jce.JceInputStream jceInputStream) {
        jceInputStream.beginStruct();
        this.iRet = jceInputStream.read(this.iRet, 0, true);
        this.sMsg = jceInputStream.readString(1, true);
        this.stModuleICONs = (ModuleICON[]) jceInputStream.read(cache_stModuleICONs, 2, false);
        _jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }
}
