/*
 * Response pairing a required int result code, ret, at tag 0 with an optional message string at
 * tag 1.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ColumListRsp extends JceStruct {

    public int ret = 0;
    public String msgInfo = "";

    public ColumListRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();

        this.ret = jceInputStream.read(this.ret, 0, true);
        // Tag 1 is read as optional, so input without a message is accepted.
        this.msgInfo = jceInputStream.readString(1, false);

        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);

        jceBuffer.write(this.ret, 0);

        // A null message is skipped rather than written, so the output then holds only tag 0. For
        // example, ret 0 with msgInfo null produces a single field.
        if (this.msgInfo != null) {
            jceBuffer.write(this.msgInfo, 1);
        }

        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    public ColumListRsp(int ret, String msgInfo) {
        this.ret = ret;
        this.msgInfo = msgInfo;
    }
}
