/*
 * Message mapping string keys to FBlkDragonHeadStkInfo entries under a date. Tag 0 carries the
 * date and tag 1 the map; readFrom and writeTo use these tags in the same order, and the map is
 * skipped on write when null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class FBlkDragonHeadStk extends JceStruct {
    /**
     * Single-entry map built in the static block and shared by all instances; it is used only as
     * the sample of the key and value types when reading tag 1.
     */
    static Map<String, FBlkDragonHeadStkInfo> mapBlkStkCache;

    /**
     * Date
     */
    public int nDate = 0;
    /**
     * Hot Dragon Head Plate Code Information, Key: BlkID Value: FBlkDragonHeadStkInfo
     * Data
     */
    public Map<String, FBlkDragonHeadStkInfo> mapBlkStk = null;

    public FBlkDragonHeadStk() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();

        this.nDate = inputStream.read(this.nDate, 0, false);

        // Casting the cache to Object makes Java pick the read overload taking Object, and the raw
        // Map result is assigned to the typed field unchecked.
        this.mapBlkStk = ((Map) inputStream.read((Object) mapBlkStkCache, 1, false));

        this._jce_double_precision_ = inputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer bb) {
        bb.setDoublePrecision(this._jce_double_precision_);
        bb.write(this.nDate, 0);

        if (this.mapBlkStk != null) {
            bb.write(this.mapBlkStk, 1);
        }
        bb.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    public FBlkDragonHeadStk(int nDate, Map<String, FBlkDragonHeadStkInfo> mapBlkStk) {
        this.nDate = nDate;
        this.mapBlkStk = mapBlkStk;
    }

    static {
        mapBlkStkCache = new HashMap();
        mapBlkStkCache.put("", new FBlkDragonHeadStkInfo());
    }
}
