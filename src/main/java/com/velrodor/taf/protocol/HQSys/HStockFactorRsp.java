/*
 * Holds one map from Integer keys to FactorDayList values at tag 1, with tag 0 unused; readFrom
 * stores whatever the stream returns for that tag, and writeTo emits the map only when it is
 * non-null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class HStockFactorRsp extends JceStruct {
    public Map<Integer, FactorDayList> mapFactor = null;

    /**
     * This one-entry map, key 0 to an empty FactorDayList, is the prototype for tag 1; the cast to
     * Object binds the read call to the general overload.
     */
    static Map<Integer, FactorDayList> cache_mapFactor = new HashMap<>();
    static {
        cache_mapFactor.put(0, new FactorDayList());
    }

    public HStockFactorRsp() {
    }

    public HStockFactorRsp(Map<Integer, FactorDayList> mapFactor) {
        this.mapFactor = mapFactor;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();

        this.mapFactor = (Map<Integer, FactorDayList>) _is.read((Object) cache_mapFactor, 1, false);

        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);

        if (this.mapFactor != null) {
            _os.write(this.mapFactor, 1);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
