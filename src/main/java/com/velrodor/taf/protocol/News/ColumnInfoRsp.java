/*
 * Response that carries the full list of column descriptions as a required ColumnData array under
 * tag 0, mirrored between readFrom and writeTo.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ColumnInfoRsp extends JceStruct {

    public ColumnData[] vColumnData = null;

    /**
     * Single-element prototype, built once in the static block, that tells read to decode tag 0 as
     * ColumnData[]. The result is then cast to that type.
     */
    static ColumnData[] cache_vColumnData;

    static {
        cache_vColumnData = new ColumnData[1];
        cache_vColumnData[0] = new ColumnData();
    }

    public ColumnInfoRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();

        this.vColumnData = (ColumnData[]) jceInputStream.read(cache_vColumnData, 0, true);

        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);

        // Unlike the optional array fields in the other structs, this one is written without a
        // null check.
        jceBuffer.write(this.vColumnData, 0);

        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    public ColumnInfoRsp(ColumnData[] vColumnData) {
        this.vColumnData = vColumnData;
    }
}
