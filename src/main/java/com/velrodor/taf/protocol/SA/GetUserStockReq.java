/*
 * Holds a request of three strings and a flag and converts it to and from tagged binary under tags
 * 0 to 3. readFrom mirrors writeTo tag for tag. Any string set to null is omitted from the output,
 * while bUpdateStock is always written. With no nested types, this class needs no static cache
 * samples.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetUserStockReq extends JceStruct {
    public String sUid = "";
    public String sGuid = "";
    public String sXua = "";
    public boolean bUpdateStock = false;

    public GetUserStockReq() {
    }

    public GetUserStockReq(String sUid, String sGuid, String sXua, boolean bUpdateStock) {
        this.sUid = sUid;
        this.sGuid = sGuid;
        this.sXua = sXua;
        this.bUpdateStock = bUpdateStock;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (null != this.sUid) {
            jceBuffer.writeString(this.sUid, 0);
        }
        if (null != this.sGuid) {
            jceBuffer.writeString(this.sGuid, 1);
        }
        if (null != this.sXua) {
            jceBuffer.writeString(this.sXua, 2);
        }
        // Written unconditionally, so the false default is sent as a value rather than left out.
        jceBuffer.writeBoolean(this.bUpdateStock, 3);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int l) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sUid = jceInputStream.readString(0, false);
        this.sGuid = jceInputStream.readString(1, false);
        this.sXua = jceInputStream.readString(2, false);
        this.bUpdateStock = jceInputStream.readBoolean(this.bUpdateStock, 3, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }
}
