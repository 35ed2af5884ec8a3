/*
 * Holds the minute-level real-time samples for one stock, together with the flag bClear and the
 * stock id, under tags 1 to 3.
 */
package com.velrodor.taf.protocol.RadarData;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class RadarRtMinList extends JceStruct {

    /**
     * A one-element prototype array, filled in the static block, that readFrom passes to the
     * reader for tag 3.
     */
    static RadarRtMin[] cache_vData;
    /**
     * 覆盖设置
     */
    public boolean bClear = true;

    /**
     * 股票代码
     */
    public long uiStockID = 0L;

    /**
     * 列表
     */
    public RadarRtMin[] vData = null;

    public RadarRtMinList() {
    }

    @Override
    public void readFrom(JceReader reader) {
        reader.begin();
        bClear = reader.read(bClear, 1, false);
        uiStockID = reader.read(uiStockID, 2, false);
        vData = (RadarRtMin[]) reader.read(cache_vData, 3, false);
        _jce_double_precision_ = reader.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(_jce_double_precision_);
        // bClear defaults to true, so a default-constructed list writes true at tag 1.
        buffer.write(bClear, 1);
        buffer.write(uiStockID, 2);
        // vData is written only when it is non-null, while the other two tags are written every
        // time.
        if (vData != null) {
            buffer.write(vData, 3);
        }
        buffer.finish();
    }

    public RadarRtMinList(boolean bClear, long uiStockID, RadarRtMin[] vData) {
        this.bClear = bClear;
        this.uiStockID = uiStockID;
        this.vData = vData;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    static {
        cache_vData = new RadarRtMin[1];
        cache_vData[0] = new RadarRtMin();
    }
}
