/*
 * Reply to a send-code request: result code, message and code ID under tags 0 to 2. All three are
 * read as optional; the code is always written and the two strings only when non-null.
 */
package com.velrodor.taf.protocol.CRM;

/**
 * 发送验证码响应
 */
public final class SendCodeRsp extends com.velrodor.taf.wup.jce.JceStruct {

    // 错误代码
    public int iRet = 0;
    
    // 消息提示
    public String sMsg = "";
    
    // 验证码ID
    public String sCodeID = "";

    public SendCodeRsp() {
    }

    public SendCodeRsp(int iRet, String sMsg, String sCodeID) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.sCodeID = sCodeID;
    }

    @Override
    public void writeTo(com.velrodor.taf.wup.jce.JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.iRet, 0);
        if (null != this.sMsg) {
            jceBuffer.write(this.sMsg, 1);
        }
        if (null != this.sCodeID) {
            jceBuffer.write(this.sCodeID, 2);
        }
        jceBuffer.endStruct();
    }

    @Override
    public void readFrom(com.velrodor.taf.wup.jce.JceInputStream jceInputStream) {
        jceInputStream.beginStruct();
        // iRet is read with the required flag off here, while RegUserByMobileRsp, ResultRsp and
        // UPCommonRsp read it with the flag on.
        this.iRet = jceInputStream.read(this.iRet, 0, false);
        this.sMsg = jceInputStream.readString(1, false);
        this.sCodeID = jceInputStream.readString(2, false);
        _jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }
}
