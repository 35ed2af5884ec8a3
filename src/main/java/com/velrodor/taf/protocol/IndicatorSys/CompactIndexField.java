/*
 * Defines three int data compaction mode constants, 0, 1 and 2, with 0 as the unknown value.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

import java.util.HashMap;
import java.util.Map;

public final class CompactIndexField extends JceStruct {

    /**
     * Static sample map, built in the static block with one entry at each level and a
     * SeriesIndexField at the bottom, handed to read in readFrom; it is shared by all instances,
     * so nothing should change it.
     */
    static Map<String, Map<String, SeriesIndexField>> cache_series = null;

    public Map<String, Map<String, SeriesIndexField>> series = null;

    public CompactIndexField() {
    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // Wraps a two-level map, from outer string key to inner string key to SeriesIndexField,
        // under Jce tag 1; writeTo leaves the tag out when the map is null.
        series = (Map) jceInputStream.read((Object) cache_series, 1, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(_jce_double_precision_);
        if (series != null) {
            jceBuffer.write(series, 1);
        }
        jceBuffer.endWrite();
    }

    public CompactIndexField(Map<String, Map<String, SeriesIndexField>> series) {
        this.series = series;
    }

    static {
        cache_series = new HashMap();
        HashMap hashmap = new HashMap();
        hashmap.put("", new SeriesIndexField());
        cache_series.put("", hashmap);
    }
}
