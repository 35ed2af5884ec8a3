/*
 * One ranked entry (rank type, set code, code, current price, the ranked value and previous close)
 * encoded at JCE tags 0, 1, 2, 4, 5 and 6. Tag 3 is unused in both writeTo and readFrom, so the
 * two stay in agreement. A new field may take tag 3 only if both methods change together.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HZHRankData extends JceStruct {
    public double dNowPrice = 0.0d;
    public double dPrevClose = 0.0d;
    public double dRankValue = 0.0d;
    static int cache_eRankType = 0;
    /**
     * The rank type is carried as a plain int at tag 0, so any int value passes through unchanged
     * in both directions.
     */
    public int eRankType = 0;
    public String sCode = "";
    public short shtSetcode = 0;

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.startWrite(this._jce_double_precision_);

        jceOutputStream.write(this.eRankType, 0);
        jceOutputStream.write(this.shtSetcode, 1);
        if (this.sCode != null) {
            jceOutputStream.write(this.sCode, 2);
        }
        // Writing skips from tag 2 to tag 4, and readFrom does the same.
        jceOutputStream.write(this.dNowPrice, 4);
        jceOutputStream.write(this.dRankValue, 5);
        jceOutputStream.write(this.dPrevClose, 6);
        jceOutputStream.endWrite();
    }

    public HZHRankData() {
    }

    /**
     * Arguments follow tag order; sCode is stored as given, and a null value is then skipped by
     * writeTo.
     */
    public HZHRankData(int eRankType, short shtSetcode, String sCode, double dNowPrice, double dRankValue, double dPrevClose) {
        this.eRankType = eRankType;
        this.shtSetcode = shtSetcode;
        this.sCode = sCode;
        this.dNowPrice = dNowPrice;
        this.dRankValue = dRankValue;
        this.dPrevClose = dPrevClose;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.eRankType = jceInputStream.read(this.eRankType, 0, false);
        this.shtSetcode = jceInputStream.read(this.shtSetcode, 1, false);
        this.sCode = jceInputStream.readString(2, false);
        this.dNowPrice = jceInputStream.read(this.dNowPrice, 4, false);
        this.dRankValue = jceInputStream.read(this.dRankValue, 5, false);
        this.dPrevClose = jceInputStream.read(this.dPrevClose, 6, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
    }
}
