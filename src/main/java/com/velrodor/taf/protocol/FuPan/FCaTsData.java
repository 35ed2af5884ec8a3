/*
 * Holds a date, an eCaType int and two string-keyed maps, one of FStkCaTs and one of FBlkCaTs,
 * under tags 0 to 3. Both ints are always written, each map is written only when it is non-null,
 * and readFrom reads all four fields as not required.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

import java.util.HashMap;
import java.util.Map;

public final class FCaTsData extends JceStruct {
    static int cache_eCaType;
    public int iDate = 0;
    public int eCaType = 0;
    public Map<String, FStkCaTs> mapStkCaTs = null;
    public Map<String, FBlkCaTs> mapBlkCaTs = null;
    /**
     * These templates are declared without an initializer and filled by the static block at the
     * end of the class. Java runs that block during class initialization, so they are ready before
     * readFrom can be called.
     */
    static Map<String, FStkCaTs> cache_mapStkCaTs;
    static Map<String, FBlkCaTs> cache_mapBlkCaTs;

    public FCaTsData() {
    }

    public FCaTsData(int iDate, int eCaType, Map<String, FStkCaTs> mapStkCaTs, Map<String, FBlkCaTs> mapBlkCaTs) {
        this.iDate = iDate;
        this.eCaType = eCaType;
        this.mapStkCaTs = mapStkCaTs;
        this.mapBlkCaTs = mapBlkCaTs;
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        this.iDate = input.read(this.iDate, 0, false);
        this.eCaType = input.read(this.eCaType, 1, false);
        // The raw Map cast accepts whatever map the reader builds from the template's key and
        // value types.
        this.mapStkCaTs = (Map) input.read((Object) cache_mapStkCaTs, 2, false);
        this.mapBlkCaTs = (Map) input.read((Object) cache_mapBlkCaTs, 3, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.iDate, 0);
        output.write(this.eCaType, 1);
        if (this.mapStkCaTs != null) {
            output.write(this.mapStkCaTs, 2);
        }

        // The maps are checked independently. For example, with mapStkCaTs null and mapBlkCaTs
        // set, the output carries tags 0, 1 and 3.
        if (this.mapBlkCaTs != null) {
            output.write(this.mapBlkCaTs, 3);
        }

        output.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    static {
        // sample entries tell the reader the key and value types
        cache_mapStkCaTs = new HashMap<>();
        cache_mapStkCaTs.put("", new FStkCaTs());
        cache_mapBlkCaTs = new HashMap<>();
        cache_mapBlkCaTs.put("", new FBlkCaTs());
    }
}
