/*
 * Carries a trading day and a string-keyed map of FBlockZTData records, decoded from tags 0 and 1
 * of a JceInputStream and encoded back under the same tags.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 板块龙头
 */
public final class FBlockDragonHead extends JceStruct {
    /**
     * One-entry template whose empty key and FBlockZTData value give readObject the map's runtime
     * element types.
     */
    static Map<String, FBlockZTData> cache_mapDragonHeadBlk = new HashMap<>();

    static {
        cache_mapDragonHeadBlk.put("", new FBlockZTData());
    }

    /*交易日*/
    public int iDate = 0;
    /*板块涨停龙头*/
    public Map<String, FBlockZTData> mapDragonHeadBlk = null;

    public FBlockDragonHead() {

    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        iDate = _is.readInt(iDate, 0, false);
        mapDragonHeadBlk = (Map<String, FBlockZTData>) _is.readObject((Object) cache_mapDragonHeadBlk, 1, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.writeInt(iDate, 0);
        // A null map is skipped entirely, so tag 1 is absent from the output rather than written
        // as an empty map.
        if (mapDragonHeadBlk != null) {
            _os.writeMap(mapDragonHeadBlk, 1);
        }
        _os.finishWrite();
    }

    public FBlockDragonHead(int iDate, Map<String, FBlockZTData> mapDragonHeadBlk) {
        this.iDate = iDate;
        this.mapDragonHeadBlk = mapDragonHeadBlk;
    }
}
