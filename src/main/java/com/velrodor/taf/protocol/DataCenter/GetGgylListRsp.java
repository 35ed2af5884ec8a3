/*
 * Holds a reply made of a result code, a message, an array of Ggyl items and an end flag, encoded
 * as JCE tags 0 to 3. readFrom fills the fields from a stream, and writeTo emits them in the same
 * tag order.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetGgylListRsp extends JceStruct {
    /**
     * Shared element template for decoding tag 2, built once in the static block with one default
     * Ggyl; readFrom passes it to readArray and casts the result.
     */
    static Ggyl[] cache_vList;
    public int iRet = 0;
    public String sMsg = "";
    public Ggyl[] vList = null;
    public boolean bIsEnd = true;

    public GetGgylListRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.start();
        this.iRet = inputStream.readInt(this.iRet, 0, false);
        this.sMsg = inputStream.readString(1, false);
        this.vList = (Ggyl[]) inputStream.readArray(cache_vList, 2, false);
        this.bIsEnd = inputStream.readBoolean(this.bIsEnd, 3, false);
        this._jce_double_precision_ = inputStream.readFlag();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.writeFlag(this._jce_double_precision_);
        buffer.writeInt(this.iRet, 0);
        if (this.sMsg != null) {
            buffer.writeString(this.sMsg, 1);
        }

        // A null vList leaves tag 2 out entirely, whereas an empty array would still be written
        // under its tag.
        if (this.vList != null) {
            buffer.writeArray(this.vList, 2);
        }

        buffer.writeBoolean(this.bIsEnd, 3);
        buffer.finish();
    }

    public GetGgylListRsp(int iRet, String sMsg, Ggyl[] vList, boolean bIsEnd) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.vList = vList;
        this.bIsEnd = bIsEnd;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    static {
        cache_vList = new Ggyl[]{new Ggyl()};
    }
}
