/*
 * Pairs a day count with a string-to-string map of fields, encoded at JCE tags 1 and 2, both
 * optional on read. The day count is always written, while a null map is left out of the output.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SStkPoolBTData extends JceStruct {
    public int iDayNum = 0;
    public Map<String, String> mField = null;

    static Map<String, String> cache_mField = new HashMap<>();

    @Override
    public void display(StringBuilder _os, int iLevel) {}

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        iDayNum = _is.read(iDayNum, 1, false);
        // Passing the cache through Object selects the generic read. The result replaces mField
        // outright, and this class writes to the shared cache map only in its static block.
        mField = (Map)_is.read((Object) cache_mField, 2, false);
        _jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(iDayNum, 1);
        if (mField != null) {
            _os.write(mField, 2);
        }
        _os.endWrite();
    }

    public SStkPoolBTData() {
    }

    public SStkPoolBTData(int iDayNum, Map<String, String> mField) {
        this.iDayNum = iDayNum;
        this.mField = mField;
    }

    static {
        // The one placeholder entry gives the decoder its key and value types.
        cache_mField.put("", "");
    }
}
