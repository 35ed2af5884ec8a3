/*
 * Holds a date and a map of string-keyed FBlockZTStkNumInfo records, encoded as tagged fields
 * through the JCE stream classes. readFrom and writeTo use the same tags, 0 for iDate and 1 for
 * the map. A value written by one can therefore be read back by the other, and changing a tag on
 * one side only breaks that pairing.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

import java.util.HashMap;
import java.util.Map;

public final class FBlockZTStkNum extends JceStruct {
    public int iDate = 0;
    public Map<String, FBlockZTStkNumInfo> mapBlkZTStkNum = null;
    static Map<String, FBlockZTStkNumInfo> cache_mapBlkZTStkNum = new HashMap<>();

    static {
        // sample entry tells the reader the key and value types
        cache_mapBlkZTStkNum.put("", new FBlockZTStkNumInfo());
    }

    public FBlockZTStkNum() {
    }

    public FBlockZTStkNum(int iDate, Map<String, FBlockZTStkNumInfo> mapBlkZTStkNum) {
        this.iDate = iDate;
        this.mapBlkZTStkNum = mapBlkZTStkNum;
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        this.iDate = input.read(this.iDate, 0, false);
        // The static map is passed only as a template for the reader, and the map the call returns
        // is what gets stored in the field.
        this.mapBlkZTStkNum = (Map) input.read((Object) cache_mapBlkZTStkNum, 1, false);
        // Stores the precision setting seen while reading; writeTo hands it back to the output
        // before writing anything.
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.iDate, 0);
        // A null map is left out of the output entirely, while iDate is always written, even when
        // it is zero.
        if (this.mapBlkZTStkNum != null) {
            output.write(this.mapBlkZTStkNum, 1);
        }

        output.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }
}
