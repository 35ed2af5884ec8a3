/*
 * Response holding an array of HBKLedData under JCE tag 1; it is read as optional, written only
 * when the array is not null, and precision is kept in step between stream and object.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HBKLedRsp extends JceStruct {
    static HBKLedData[] cache_vRank = new HBKLedData[1];
    public HBKLedData[] vRank = null;

    public HBKLedRsp() {
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        // cache_vRank gets its single HBKLedData from the static block, giving read a typed
        // element for the array.
        this.vRank = (HBKLedData[])input.read(cache_vRank, 1, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if(this.vRank != null) {
            output.write(this.vRank, 1);
        }

        output.finishWrite();
    }

    public HBKLedRsp(HBKLedData[] vRank) {
        this.vRank = vRank;
    }

    static {
        cache_vRank[0] = new HBKLedData();
    }
}
