/*
 * Holds the avatar update result: an int code at tag 0 and two strings at tags 1 and 2. writeTo
 * always writes the code, since an int cannot be null, and writes each string only when non-null;
 * readFrom treats all three tags as optional.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 用户更新头像返回
 */
public final class UpdateHeadUrlRsp extends JceStruct {

    public int iRet = 0;

    public String sMsg = "";

    public String sHeadPicUrl = "";

    public UpdateHeadUrlRsp() {
    }

    public UpdateHeadUrlRsp(int iRet, String sMsg, String sHeadPicUrl) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.sHeadPicUrl = sHeadPicUrl;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.beginWrite(_jce_double_precision_);
        jceBuffer.writeInt(this.iRet, 0);
        if (this.sMsg != null) {
            jceBuffer.writeString(this.sMsg, 1);
        }
        if (this.sHeadPicUrl != null) {
            jceBuffer.writeString(this.sHeadPicUrl, 2);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // The field's current value goes in as the first argument; every tag here is read with the
        // required flag false.
        this.iRet = jceInputStream.readInt(this.iRet, 0, false);
        this.sMsg = jceInputStream.readString(1, false);
        this.sHeadPicUrl = jceInputStream.readString(2, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }
}
