/*
 * Wraps an array of radar quote structs as one tagged message under tag 1; a null array is left
 * out when writing.
 */
package com.velrodor.taf.protocol.RadarData;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class RadarQtList extends JceStruct {

    static RadarQt[] cache_vRadarQt;
    /**
     * 列表
     */
    public RadarQt[] vRadarQt = null;

    public RadarQtList() {
    }

    @Override
    public void readFrom(JceReader reader) {
        reader.begin();
        // The static one-element prototype array is passed to the reader instead of the field, and
        // the returned value is cast to RadarQt[].
        vRadarQt = (RadarQt[]) reader.read(cache_vRadarQt, 1, false);
        _jce_double_precision_ = reader.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(_jce_double_precision_);
        // A null list skips tag 1 entirely, so only the begin and finish framing of the struct is
        // written.
        if (vRadarQt != null) {
            buffer.write(vRadarQt, 1);
        }
        buffer.finish();
    }

    public RadarQtList(RadarQt[] vRadarQt) {
        this.vRadarQt = vRadarQt;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    static {
        cache_vRadarQt = new RadarQt[1];
        cache_vRadarQt[0] = new RadarQt();
    }
}
