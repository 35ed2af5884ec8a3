/*
 * Serializes a response that maps Integer keys to HStockMFlowDataRsp results, carried at tag 0 and
 * written only when non-null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class HStockBatchMFlowDataRsp extends JceStruct {

    public Map<Integer, HStockMFlowDataRsp> mapData = null;

    public HStockBatchMFlowDataRsp() {
    }

    public HStockBatchMFlowDataRsp(Map<Integer, HStockMFlowDataRsp> mapData) {
        this.mapData = mapData;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        // Decoded against cache_mapData, whose one entry supplies the key and value types; the
        // cast back to the typed map is unchecked.
        this.mapData = (Map<Integer, HStockMFlowDataRsp>) _is.read((Object) cache_mapData, 0, false);
        _jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (this.mapData != null) {
            _os.write(this.mapData, 0);
        }
        _os.end();
    }

    static Map<Integer, HStockMFlowDataRsp> cache_mapData = new HashMap<>();

    static {
        // Key 0 and a default HStockMFlowDataRsp serve only as type samples for the map read
        // above.
        cache_mapData.put(0, new HStockMFlowDataRsp());
    }
}
