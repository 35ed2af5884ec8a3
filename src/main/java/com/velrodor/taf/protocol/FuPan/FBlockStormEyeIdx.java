/*
 * Combines a date number, an FBlockStormNum and a map from String to FBlockStormLevel, serialised
 * as tags 0, 1 and 2 in the same order for reading and writing. Static prototypes give the reader
 * the struct type for tag 1 and the key and value types of the map at tag 2.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceBuffer;

import java.util.HashMap;
import java.util.Map;

public final class FBlockStormEyeIdx extends JceStruct {
    static FBlockStormNum cache_stStormNum = new FBlockStormNum();
    static Map<String, FBlockStormLevel> cache_mapStormLv;
    public int iDate = 0;
    public FBlockStormNum stStormNum = null;
    public Map<String, FBlockStormLevel> mapStormLv = null;

    public FBlockStormEyeIdx() {
    }

    public FBlockStormEyeIdx(int iDate, FBlockStormNum stStormNum, Map<String, FBlockStormLevel> mapStormLv) {
        this.iDate = iDate;
        this.stStormNum = stStormNum;
        this.mapStormLv = mapStormLv;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        _is.beginRead();
        this.iDate = _is.read(this.iDate, 0, false);
        this.stStormNum = (FBlockStormNum) _is.read(cache_stStormNum, 1, false);
        // The map is read through the Object overload and cast to a raw Map, so its
        // FBlockStormLevel values are not type-checked at runtime.
        this.mapStormLv = (Map) _is.read((Object) cache_mapStormLv, 2, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.write(this.iDate, 0);
        // Each object field is skipped when null, so only the int date at tag 0 is always written.
        if (this.stStormNum != null) {
            _os.write(this.stStormNum, 1);
        }
        if (this.mapStormLv != null) {
            _os.write(this.mapStormLv, 2);
        }
        _os.endWrite();
    }

    // Prototype entry that tells the reader the map's key and value types
    static {
        cache_mapStormLv = new HashMap();
        cache_mapStormLv.put("", new FBlockStormLevel());
    }
}
