/*
 * Holds one ranked entry mapped to JCE tags 0 to 6: a set code, a code string, a rank value, up,
 * equal and down counts, and a list of stock rows. Numbering starts at tag 0 here, not 1 as in
 * several neighbouring structures. readFrom and writeTo use the same numbers, and writeTo writes
 * the string and the array only when they are not null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HBKLedData extends JceStruct {
    static HStockRankData[] cache_vStock = new HStockRankData[1];
    public short shtSetCode = 0;
    public String sCode = "";
    public double dRankValue = 0.0;
    public int iUpNum = 0;
    public int iEqualNum = 0;
    public int iDownNum = 0;
    public HStockRankData[] vStock = null;

    public HBKLedData() {
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        this.shtSetCode = input.read(this.shtSetCode, 0, false);
        this.sCode = input.readString(1, false);
        this.dRankValue = input.read(this.dRankValue, 2, false);
        this.iUpNum = input.read(this.iUpNum, 3, false);
        this.iEqualNum = input.read(this.iEqualNum, 4, false);
        this.iDownNum = input.read(this.iDownNum, 5, false);
        // The static block puts one HStockRankData into cache_vStock, which gives the read its
        // element type for the array under tag 6.
        this.vStock = (HStockRankData[])input.read(cache_vStock, 6, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        // The counts and the rank value carry no null check, so 0 is sent as a value like any
        // other.
        output.write(this.shtSetCode, 0);
        if(this.sCode != null) {
            output.write(this.sCode, 1);
        }

        output.write(this.dRankValue, 2);
        output.write(this.iUpNum, 3);
        output.write(this.iEqualNum, 4);
        output.write(this.iDownNum, 5);
        if(this.vStock != null) {
            output.write(this.vStock, 6);
        }

        output.finishWrite();
    }

    public HBKLedData(short shtSetCode, String sCode, double dRankValue, int iUpNum, int iEqualNum, int iDownNum, HStockRankData[] vStock) {
        this.shtSetCode = shtSetCode;
        this.sCode = sCode;
        this.dRankValue = dRankValue;
        this.iUpNum = iUpNum;
        this.iEqualNum = iEqualNum;
        this.iDownNum = iDownNum;
        this.vStock = vStock;
    }

    static {
        cache_vStock[0] = new HStockRankData();
    }
}
