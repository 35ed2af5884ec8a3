/*
 * Carries a market code, date, time and name together with two string-keyed maps, one of doubles
 * and one of strings, and converts them to and from tagged jce form under tags 1 to 7. readFrom
 * decodes in the same tag order that writeTo uses, and the double-precision setting is copied off
 * the stream after reading and set on the buffer before writing.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SIndexDataNew extends JceStruct
{
    /**
     * Shared by every instance, each static map holds one sample entry and is handed to read for
     * tag 4 or 7, giving the reader a map of the right key and value types.
     */
    static Map<String, Double> cache_mField;
    static Map<String, String> cache_mTagField;
    public short shtMarket;
    public String sCode;
    public int iDate;
    public Map<String, Double> mField;
    public int iTime;
    public String sName;
    public Map<String, String> mTagField;
    
    static {
        (SIndexDataNew.cache_mField = new HashMap<String, Double>()).put("", 0.0);
        (SIndexDataNew.cache_mTagField = new HashMap<String, String>()).put("", "");
    }
    
    /**
     * Both maps start as null, so a default object's writeTo emits tags 1, 2, 3, 5 and 6 only.
     */
    public SIndexDataNew() {
        this.shtMarket = 0;
        this.sCode = "";
        this.iDate = 0;
        this.mField = null;
        this.iTime = 0;
        this.sName = "";
        this.mTagField = null;
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.shtMarket = jceInputStream.read(this.shtMarket, 1, false);
        this.sCode = jceInputStream.readString(2, false);
        this.iDate = jceInputStream.read(this.iDate, 3, false);
        // The result is cast to the typed map; the static sample is passed here in place of the
        // field's current value.
        this.mField = (Map<String, Double>)jceInputStream.read((Object)SIndexDataNew.cache_mField, 4, false);
        this.iTime = jceInputStream.read(this.iTime, 5, false);
        this.sName = jceInputStream.readString(6, false);
        this.mTagField = (Map<String, String>)jceInputStream.read((Object)SIndexDataNew.cache_mTagField, 7, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }
    
    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.shtMarket, 1);
        if (this.sCode != null) {
            jceBuffer.write(this.sCode, 2);
        }
        jceBuffer.write(this.iDate, 3);
        if (this.mField != null) {
            jceBuffer.write(this.mField, 4);
        }
        jceBuffer.write(this.iTime, 5);
        if (this.sName != null) {
            jceBuffer.write(this.sName, 6);
        }
        if (this.mTagField != null) {
            jceBuffer.write(this.mTagField, 7);
        }
        jceBuffer.endWrite();
    }
    
    /**
     * Keeps the map references passed in, so later changes the caller makes to those maps show up
     * in the next writeTo.
     */
    public SIndexDataNew(final short shtMarket, final String sCode, final int iDate, final Map<String, Double> mField, final int iTime, final String sName, final Map<String, String> mTagField) {
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.iDate = iDate;
        this.mField = mField;
        this.iTime = iTime;
        this.sName = sName;
        this.mTagField = mTagField;
    }
}
