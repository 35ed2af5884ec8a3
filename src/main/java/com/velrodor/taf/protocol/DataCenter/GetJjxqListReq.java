/*
 * Carries a request made of an id string under tag 0 and one nested StkCodeInfo struct under tag
 * 1, with readFrom and writeTo using the same tag order.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetJjxqListReq extends JceStruct {
    /**
     * Template instance passed to readStruct for tag 1, created once at class load and shared by
     * every GetJjxqListReq.
     */
    static StkCodeInfo cache_stStkCodeInfo = new StkCodeInfo();
    public String sBusId = "";
    public StkCodeInfo stStkCodeInfo = null;

    public GetJjxqListReq() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.start();
        this.sBusId = inputStream.readString(0, false);
        this.stStkCodeInfo = (StkCodeInfo) inputStream.readStruct(cache_stStkCodeInfo, 1, false);
        this._jce_double_precision_ = inputStream.readFlag();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.writeFlag(this._jce_double_precision_);
        if (this.sBusId != null) {
            buffer.writeString(this.sBusId, 0);
        }

        // stStkCodeInfo starts as null, so the struct tag is written only after a caller sets it.
        if (this.stStkCodeInfo != null) {
            buffer.writeStruct(this.stStkCodeInfo, 1);
        }

        buffer.finish();
    }

    public GetJjxqListReq(String sBusId, StkCodeInfo stStkCodeInfo) {
        this.sBusId = sBusId;
        this.stStkCodeInfo = stStkCodeInfo;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }
}
