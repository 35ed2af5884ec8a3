/*
 * Groups several per-stock minute lists into one message. Each element is a RadarRtMinList, which
 * itself holds a stock id and its samples, so the nesting runs batch, then stock, then minute
 * sample.
 */
package com.velrodor.taf.protocol.RadarData;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class RadarRtMinBatchList extends JceStruct {

    static RadarRtMinList[] cache_vStock;
    /**
     * 股票列表
     */
    public RadarRtMinList[] vStock = null;

    public RadarRtMinBatchList() {
    }

    @Override
    public void readFrom(JceReader reader) {
        reader.begin();
        // Reads tag 1 using the static prototype array built in the static block; the result
        // replaces vStock.
        vStock = (RadarRtMinList[]) reader.read(cache_vStock, 1, false);
        _jce_double_precision_ = reader.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(_jce_double_precision_);
        // A null vStock omits tag 1.
        if (vStock != null) {
            buffer.write(vStock, 1);
        }
        buffer.finish();
    }

    public RadarRtMinBatchList(RadarRtMinList[] vStock) {
        this.vStock = vStock;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    static {
        cache_vStock = new RadarRtMinList[1];
        cache_vStock[0] = new RadarRtMinList();
    }
}
