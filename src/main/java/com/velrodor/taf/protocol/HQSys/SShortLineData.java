/*
 * Encodes one dated, timed entry for a security under JCE tags 1 to 6: a market, a code, a date, a
 * time, a string-to-string map of extra fields and a name. All six tags are optional on read.
 * writeTo follows the same tag order, writes the numeric fields unconditionally, and leaves out
 * any string or map reference that is null. The static map is shared by all instances and holds no
 * record data.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SShortLineData extends JceStruct {
    public short shtMarket = 0;
    public String sCode = "";
    public int iDate = 0;
    public int iTime = 0;
    public Map<String, String> mField = null;
    public String sName = "";

    static Map<String, String> cache_mField = new HashMap<>();

    @Override
    public void display(StringBuilder _os, int iLevel) {}

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        shtMarket = _is.read(shtMarket, 1, false);
        sCode = _is.read(2, false);
        iDate = _is.read(iDate, 3, false);
        iTime = _is.read(iTime, 4, false);
        // The cache map is passed as an Object so that the stream's generic reader is used. Its
        // one entry supplies the key and value types, and the result is cast back to Map.
        mField = (Map)_is.read((Object) cache_mField, 5, false);
        sName = _is.read(6, false);
        _jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(shtMarket, 1);
        if (sCode != null) {
            _os.write(sCode, 2);
        }
        _os.write(iDate, 3);
        _os.write(iTime, 4);
        if (mField != null) {
            _os.write(mField, 5);
        }
        if (sName != null) {
            _os.write(sName, 6);
        }
        _os.endWrite();
    }

    public SShortLineData() {
    }

    public SShortLineData(
        short shtMarket,
        String sCode,
        int iDate,
        int iTime,
        Map<String, String> mField,
        String sName
    ) {
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.iDate = iDate;
        this.iTime = iTime;
        this.mField = mField;
        this.sName = sName;
    }

    static {
        // The single entry exists only so the decoder has a key and a value to take the types
        // from.
        cache_mField.put("", "");
    }
}
