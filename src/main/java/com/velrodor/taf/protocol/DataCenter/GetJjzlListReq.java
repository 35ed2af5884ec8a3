/*
 * Encodes and decodes a small request made of an id string under tag 0 and an int type under tag
 * 1.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetJjzlListReq extends JceStruct {
    public String sBusId = "";
    public int iType = 0;

    public GetJjzlListReq() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.start();
        this.sBusId = inputStream.readString(0, false);
        // The current iType is the fallback, so a stream without tag 1 leaves it at 0 on a fresh
        // instance.
        this.iType = inputStream.readInt(this.iType, 1, false);
        this._jce_double_precision_ = inputStream.readFlag();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.writeFlag(this._jce_double_precision_);
        // A null sBusId skips tag 0, while iType is always written.
        if (this.sBusId != null) {
            buffer.writeString(this.sBusId, 0);
        }

        buffer.writeInt(this.iType, 1);
        buffer.finish();
    }

    public GetJjzlListReq(String sBusId, int iType) {
        this.sBusId = sBusId;
        this.iType = iType;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }
}
