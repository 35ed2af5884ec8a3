/*
 * Response struct wrapping one MsgInfo array at tag 1. writeTo omits the tag when the array is
 * null, and readFrom decodes it using the static one-element cache array as the element sample.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HGetStockTFPMsgRsp extends JceStruct {
    static MsgInfo[] cache_vMsgs;
    public MsgInfo[] vMsgs;

    public HGetStockTFPMsgRsp() {
        this.vMsgs = null;
    }

    @Override
    public void writeTo(JceBuffer os) {
        os.writeDoublePrecision(this._jce_double_precision_);
        if(this.vMsgs != null) {
            os.write(this.vMsgs, 1);
        }

        os.finish();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream is) {
        is.begin();
        this.vMsgs = (MsgInfo[])is.read(cache_vMsgs, 1, false);
        this._jce_double_precision_ = is.readDoublePrecision();
    }

    public HGetStockTFPMsgRsp(MsgInfo[] vMsgs) {
        this.vMsgs = null;
        // The array is stored by reference, so later changes by the caller show up in what writeTo
        // sends.
        this.vMsgs = vMsgs;
    }

    static {
        cache_vMsgs = new MsgInfo[1];
        cache_vMsgs[0] = new MsgInfo();
    }
}
