/*
 * Holds one FBlockSimpleInfo, two int counts and two Integer-to-Integer maps, and is the value
 * type of FBlockZTStkNum's map. Fields use tags 0 to 4 in the same order in readFrom and writeTo.
 * The three static cache objects serve only as templates handed to the reader. Object and map
 * fields are written only when non-null, while the two counts are always written.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

import java.util.HashMap;
import java.util.Map;

public final class FBlockZTStkNumInfo extends JceStruct {
    public FBlockSimpleInfo blk = null;
    public int iZTNum = 0;
    public int iZTNumFiltSTNew = 0;
    public Map<Integer, Integer> mapDayZTNum = null;
    public Map<Integer, Integer> mapDayZTNumFiltSTNew = null;
    static FBlockSimpleInfo cache_blk = new FBlockSimpleInfo();
    static Map<Integer, Integer> cache_mapDayZTNum = new HashMap();
    static Map<Integer, Integer> cache_mapDayZTNumFiltSTNew;

    static {
        // sample entries tell the reader the key and value types
        cache_mapDayZTNum.put(0, 0);
        // This map is created in the static block rather than at its declaration. Java runs static
        // initializers in textual order during class initialization, so both templates are filled
        // before any readFrom can use them.
        cache_mapDayZTNumFiltSTNew = new HashMap();
        cache_mapDayZTNumFiltSTNew.put(0, 0);
    }

    public FBlockZTStkNumInfo() {
    }

    public FBlockZTStkNumInfo(FBlockSimpleInfo blk, int iZTNum, int iZTNumFiltSTNew, Map<Integer, Integer> mapDayZTNum, Map<Integer, Integer> mapDayZTNumFiltSTNew) {
        this.blk = blk;
        this.iZTNum = iZTNum;
        this.iZTNumFiltSTNew = iZTNumFiltSTNew;
        this.mapDayZTNum = mapDayZTNum;
        this.mapDayZTNumFiltSTNew = mapDayZTNumFiltSTNew;
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        // cache_blk is shared by every instance and passed only as a type template; the result of
        // the call, not the template, is assigned to blk.
        this.blk = (FBlockSimpleInfo) input.read(cache_blk, 0, false);
        this.iZTNum = input.read(this.iZTNum, 1, false);
        this.iZTNumFiltSTNew = input.read(this.iZTNumFiltSTNew, 2, false);
        this.mapDayZTNum = (Map) input.read((Object) cache_mapDayZTNum, 3, false);
        this.mapDayZTNumFiltSTNew = (Map) input.read((Object) cache_mapDayZTNumFiltSTNew, 4, false);
        // Stores the precision setting from the input so that writeTo can apply it to the output
        // first.
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (this.blk != null) {
            output.write(this.blk, 0);
        }

        output.write(this.iZTNum, 1);
        output.write(this.iZTNumFiltSTNew, 2);
        // The two maps are guarded separately. For example, with only mapDayZTNum set, the output
        // holds tags 0 (if blk is set), 1, 2 and 3 but not 4.
        if (this.mapDayZTNum != null) {
            output.write(this.mapDayZTNum, 3);
        }

        if (this.mapDayZTNumFiltSTNew != null) {
            output.write(this.mapDayZTNumFiltSTNew, 4);
        }

        output.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }
}
