/*
 * Describes one block-change event as fifteen tagged fields numbered 1 to 15, with no tag 0, that
 * readFrom decodes and writeTo encodes in ascending order. readFrom captures the reader's
 * double-precision flag at its end, and writeTo sets it again at its start, so the five float
 * fields keep the mode they arrived in. sCode, sName, vLeadStocks and sCopywriting are written
 * only when non-null. Every numeric field is written on every call, including the long lTimestamp
 * under tag 14.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SBlockChange extends JceStruct {
    public short shtMarket = 0;
    public String sCode = "";
    public int iTime = 0;
    public int eType = 0;
    public float fRiseSpeed = 0.0f;
    public float fRise = 0.0f;
    public float fPre5MinRise = 0.0f;
    public float fPre30MinRise = 0.0f;
    public float fRiseSpeed30 = 0.0f;
    public String sName = "";
    /**
     * Elements are the IC package's SStocksInfo, not the FuPan SStocksInfo in this package, so
     * code filling this array must use the IC type.
     */
    public com.velrodor.taf.protocol.IC.SStocksInfo[] vLeadStocks = null;
    public int iBlockType = 0;
    public int iDate = 0;
    public long lTimestamp = 0;
    public String sCopywriting = "";

    public SBlockChange() {
    }

    @Override
    public void readFrom(JceReader reader) {
        reader.begin();
        // Tag numbering starts at 1 here, unlike FupanZTStockLabelInfo and SLeadBlkInfo, which
        // start at 0. writeTo must keep the same numbers.
        this.shtMarket = reader.read(this.shtMarket, 1, false);
        this.sCode = reader.readString(2, false);
        this.iTime = reader.read(this.iTime, 3, false);
        this.eType = reader.read(this.eType, 4, false);
        this.fRiseSpeed = reader.read(this.fRiseSpeed, 5, false);
        this.fRise = reader.read(this.fRise, 6, false);
        this.fPre5MinRise = reader.read(this.fPre5MinRise, 7, false);
        this.fPre30MinRise = reader.read(this.fPre30MinRise, 8, false);
        this.fRiseSpeed30 = reader.read(this.fRiseSpeed30, 9, false);
        this.sName = reader.readString(10, false);
        this.vLeadStocks = (com.velrodor.taf.protocol.IC.SStocksInfo[]) reader.read(cache_vLeadStocks, 11, false);
        this.iBlockType = reader.read(this.iBlockType, 12, false);
        this.iDate = reader.read(this.iDate, 13, false);
        // Passing the long field value selects the long overload of read for tag 14.
        this.lTimestamp = reader.read(this.lTimestamp, 14, false);
        this.sCopywriting = reader.readString(15, false);
        this._jce_double_precision_ = reader.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer writer) {
        writer.setDoublePrecision(this._jce_double_precision_);
        writer.write(this.shtMarket, 1);
        if (this.sCode != null) {
            writer.write(this.sCode, 2);
        }
        writer.write(this.iTime, 3);
        writer.write(this.eType, 4);
        writer.write(this.fRiseSpeed, 5);
        writer.write(this.fRise, 6);
        writer.write(this.fPre5MinRise, 7);
        writer.write(this.fPre30MinRise, 8);
        writer.write(this.fRiseSpeed30, 9);
        if (this.sName != null) {
            writer.write(this.sName, 10);
        }
        if (this.vLeadStocks != null) {
            writer.write(this.vLeadStocks, 11);
        }
        writer.write(this.iBlockType, 12);
        writer.write(this.iDate, 13);
        writer.write(this.lTimestamp, 14);
        if (this.sCopywriting != null) {
            writer.write(this.sCopywriting, 15);
        }
        writer.end();
    }

    public SBlockChange(short shtMarket, String sCode, int iTime, int eType, float fRiseSpeed, float fRise, float fPre5MinRise, float fPre30MinRise, float fRiseSpeed30, String sName, com.velrodor.taf.protocol.IC.SStocksInfo[] vLeadStocks, int iBlockType, int iDate, long lTimestamp, String sCopywriting) {
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.iTime = iTime;
        this.eType = eType;
        this.fRiseSpeed = fRiseSpeed;
        this.fRise = fRise;
        this.fPre5MinRise = fPre5MinRise;
        this.fPre30MinRise = fPre30MinRise;
        this.fRiseSpeed30 = fRiseSpeed30;
        this.sName = sName;
        this.vLeadStocks = vLeadStocks;
        this.iBlockType = iBlockType;
        this.iDate = iDate;
        this.lTimestamp = lTimestamp;
        this.sCopywriting = sCopywriting;
    }

    @Override
    public void display(StringBuilder __DIS__display_sb, int __DIS__level) {
    }

    static int cache_eType;

    /**
     * The array is allocated in this field initializer, which runs before the static block below
     * because it appears earlier in the class. That block relies on the array already existing
     * when it fills slot 0.
     */
    static com.velrodor.taf.protocol.IC.SStocksInfo[] cache_vLeadStocks = new com.velrodor.taf.protocol.IC.SStocksInfo[1];

    static {
        cache_vLeadStocks[0] = new com.velrodor.taf.protocol.IC.SStocksInfo();
    }
}
