/*
 * Encodes and decodes a two-string request, with sBusId under tag 0 and sXua under tag 1, and
 * keeps readFrom and writeTo in the same tag order.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetHomePageLabsReq extends JceStruct {
    public String sBusId = "";
    public String sXua = "";

    public GetHomePageLabsReq() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.start();
        this.sBusId = inputStream.readString(0, false);
        this.sXua = inputStream.readString(1, false);
        this._jce_double_precision_ = inputStream.readFlag();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.writeFlag(this._jce_double_precision_);
        // A string left null is skipped, so it produces no tag at all; the no-argument constructor
        // starts both fields as empty strings, and those are written.
        if (this.sBusId != null) {
            buffer.writeString(this.sBusId, 0);
        }

        if (this.sXua != null) {
            buffer.writeString(this.sXua, 1);
        }

        buffer.finish();
    }

    public GetHomePageLabsReq(String sBusId, String sXua) {
        this.sBusId = sBusId;
        this.sXua = sXua;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }
}
