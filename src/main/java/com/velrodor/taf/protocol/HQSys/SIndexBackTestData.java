/*
 * Describes one entry with a short market value at tag 1, a code string at tag 2 and a
 * string-to-string field map at tag 3, converted with the JCE stream classes. readFrom reads the
 * three tags in order using a static, shared map prototype for tag 3. writeTo writes the short
 * always and the string and map only when non-null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 回测指数信息节点
 */
public final class SIndexBackTestData extends JceStruct {
    /**
     * One-entry String-to-String prototype that only tells readValue the map's key and value
     * types.
     */
    static Map<String, String> cache_mField;

    public short shtMarket = 0;
    public String sCode = "";
    public Map<String, String> mField = null;

    static {
        cache_mField = new HashMap<String, String>();
        cache_mField.put("", "");
    }

    public SIndexBackTestData() {

    }

    public SIndexBackTestData(short shtMarket, String sCode, Map<String, String> mField) {
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.mField = mField;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();

        // Read with readShort, so the value is limited to the Java short range, -32768 to 32767.
        shtMarket = _is.readShort(shtMarket, 1, false);

        sCode = _is.readString(2, false);

        // Unchecked cast; valid only when the decoded map holds string keys and values like the
        // prototype.
        mField = (Map<String, String>) _is.readValue((Object) cache_mField, 3, false);

        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);

        // The short is always written, so tag 1 is present even when shtMarket is 0.
        _os.writeShort(shtMarket, 1);

        if (null != sCode) {
            _os.writeString(sCode, 2);
        }

        // A null mField is skipped; an entry with code set and no map encodes tags 1 and 2 only.
        if (null != mField) {
            _os.writeMap(mField, 3);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

}
