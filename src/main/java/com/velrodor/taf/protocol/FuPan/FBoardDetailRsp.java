/*
 * Holds a single array of FOpenBoardDetail entries under tag 0. It is read and written through the
 * same tagged JCE calls as the other structs here, and the array is left out of the output when it
 * is null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FBoardDetailRsp extends JceStruct {
    public FOpenBoardDetail[] vecDetail = null;
    static FOpenBoardDetail[] cache_vecDetail = new FOpenBoardDetail[1];

    static {
        // sample element tells the reader the element type
        cache_vecDetail[0] = new FOpenBoardDetail();
    }

    public FBoardDetailRsp() {
    }

    public FBoardDetailRsp(FOpenBoardDetail[] vecDetail) {
        this.vecDetail = vecDetail;
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        // cache_vecDetail is only the element-type template; the array the call returns becomes
        // vecDetail.
        this.vecDetail = (FOpenBoardDetail[])input.read(cache_vecDetail, 0, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (this.vecDetail != null) {
            output.write(this.vecDetail, 0);
        }

        output.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }
}
