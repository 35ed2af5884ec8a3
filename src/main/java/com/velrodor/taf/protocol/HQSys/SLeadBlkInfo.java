/*
 * Describes one entry with a market number, code, name, time, block type, date and an integer type
 * code, and converts it to and from jce form. Unlike the other structs in this package, its tags
 * start at 0: iMarket is tag 0 and eType is tag 6. readFrom and writeTo walk the fields in the
 * same order, and both pass the double-precision setting through as the other structs do.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SLeadBlkInfo extends JceStruct
{
    static int cache_eType;
    public int iMarket;
    public String sCode;
    public String sName;
    public int iTime;
    public int iBlockType;
    public int iDate;
    public int eType;
    
    /**
     * Strings default to empty rather than null, so a default object writes all seven tags, 0 to
     * 6.
     */
    public SLeadBlkInfo() {
        this.iMarket = 0;
        this.sCode = "";
        this.sName = "";
        this.iTime = 0;
        this.iBlockType = 0;
        this.iDate = 0;
        this.eType = 0;
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // All seven reads pass false for the required flag along with the field's current value,
        // which on a fresh object is the constructor default.
        this.iMarket = jceInputStream.read(this.iMarket, 0, false);
        this.sCode = jceInputStream.readString(1, false);
        this.sName = jceInputStream.readString(2, false);
        this.iTime = jceInputStream.read(this.iTime, 3, false);
        this.iBlockType = jceInputStream.read(this.iBlockType, 4, false);
        this.iDate = jceInputStream.read(this.iDate, 5, false);
        this.eType = jceInputStream.read(this.eType, 6, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }
    
    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.iMarket, 0);
        // Only the two strings are checked for null; passing null for sCode or sName through the
        // constructor drops tag 1 or tag 2 from the output.
        if (this.sCode != null) {
            jceBuffer.write(this.sCode, 1);
        }
        if (this.sName != null) {
            jceBuffer.write(this.sName, 2);
        }
        jceBuffer.write(this.iTime, 3);
        jceBuffer.write(this.iBlockType, 4);
        jceBuffer.write(this.iDate, 5);
        jceBuffer.write(this.eType, 6);
        jceBuffer.endWrite();
    }
    
    public SLeadBlkInfo(final int iMarket, final String sCode, final String sName, final int iTime, final int iBlockType, final int iDate, final int eType) {
        this.iMarket = iMarket;
        this.sCode = sCode;
        this.sName = sName;
        this.iTime = iTime;
        this.iBlockType = iBlockType;
        this.iDate = iDate;
        this.eType = eType;
    }
}
