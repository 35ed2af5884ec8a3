/*
 * A heartbeat reply with a boolean at tag 1 and a string at tag 2; nothing is stored at tag 0.
 * Both members are read with the flag false, and readFrom and writeTo use matching tags.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HHeartBeatRsp extends JceStruct {
    public boolean bNeedReg = false;
    public String sMdsId = "";

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.bNeedReg = jceInputStream.read(this.bNeedReg, 1, false);
        this.sMdsId = jceInputStream.readString(2, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // bNeedReg is a primitive, so it is written on every call, including its default value of
        // false. sMdsId is written only when it is non-null.
        jceBuffer.write(this.bNeedReg, 1);
        if (this.sMdsId != null) {
            jceBuffer.write(this.sMdsId, 2);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public HHeartBeatRsp() {
    }

    public HHeartBeatRsp(boolean bNeedReg, String sMdsId) {
        this.bNeedReg = bNeedReg;
        this.sMdsId = sMdsId;
    }
}
