/*
 * Encodes a seven-field block record under tags 0 to 6: market, code, name, time, block type, date
 * and eType. readFrom reads each tag in order after reader.begin() and records the reader's
 * double-precision flag. writeTo mirrors the tags, sets that flag first and finishes with
 * writer.end().
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SLeadBlkInfo extends JceStruct {

    public int iMarket = 0;
    public String sCode = "";
    public String sName = "";
    public int iTime = 0;
    public int iBlockType = 0;
    public int iDate = 0;
    public int eType = 0;

    public SLeadBlkInfo() {
    }

    @Override
    public void readFrom(JceReader reader) {
        reader.begin();
        this.iMarket = reader.read(this.iMarket, 0, false);
        this.sCode = reader.readString(1, false);
        this.sName = reader.readString(2, false);
        this.iTime = reader.read(this.iTime, 3, false);
        this.iBlockType = reader.read(this.iBlockType, 4, false);
        this.iDate = reader.read(this.iDate, 5, false);
        this.eType = reader.read(this.eType, 6, false);
        this._jce_double_precision_ = reader.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer writer) {
        writer.setDoublePrecision(this._jce_double_precision_);
        writer.write(this.iMarket, 0);
        // The local value is reused for sCode and then sName. Each string is written only when
        // non-null, so a null leaves its tag out, while the four ints after it are written
        // regardless.
        String value = this.sCode;
        if (value != null) {
            writer.write(value, 1);
        }

        value = this.sName;
        if (value != null) {
            writer.write(value, 2);
        }

        writer.write(this.iTime, 3);
        writer.write(this.iBlockType, 4);
        writer.write(this.iDate, 5);
        writer.write(this.eType, 6);
        writer.end();
    }

    public SLeadBlkInfo(int iMarket, String sCode, String sName, int iTime, int iBlockType, int iDate, int eType) {
        this.iMarket = iMarket;
        this.sCode = sCode;
        this.sName = sName;
        this.iTime = iTime;
        this.iBlockType = iBlockType;
        this.iDate = iDate;
        this.eType = eType;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    static int cache_eType = 0;
}
