/*
 * Holds one stock record of ten tagged fields (tags 0 to 9) with Jce decode and encode. readFrom
 * reads the fields in ascending tag order after reader.begin() and then copies the reader's
 * double-precision flag. writeTo sets that flag on the writer first, writes the same tags, and
 * closes with writer.end(). writeTo skips only the two reference fields, sCode and stBoard, when
 * they are null. The ints and booleans are written on every call, default values included.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FupanZTStockLabelInfo extends JceStruct {
    static FBoardPeriod cache_stBoard;
    static int cache_eType;
    public int iMarket = 0;
    public String sCode = "";
    public int iContinueBoard = 0;
    public FBoardPeriod stBoard = null;
    public int iDate = 0;
    public boolean bIsZt = false;
    public boolean bUnOpenNewStock = false;
    public boolean bIsDt = false;
    public int iFirstZDTime = 0;
    public int eType = 0;

    public FupanZTStockLabelInfo() {
    }

    @Override
    public void readFrom(JceReader reader) {
        reader.begin();
        this.iMarket = reader.read(this.iMarket, 0, false);
        this.sCode = reader.readString(1, false);
        this.iContinueBoard = reader.read(this.iContinueBoard, 2, false);
        // The shared cache_stBoard instance is passed as the sample for tag 3, so the reader knows
        // to build an FBoardPeriod there.
        this.stBoard = (FBoardPeriod) reader.read(cache_stBoard, 3, false);
        this.iDate = reader.read(this.iDate, 4, false);
        this.bIsZt = reader.read(this.bIsZt, 5, false);
        this.bUnOpenNewStock = reader.read(this.bUnOpenNewStock, 6, false);
        this.bIsDt = reader.read(this.bIsDt, 7, false);
        this.iFirstZDTime = reader.read(this.iFirstZDTime, 8, false);
        this.eType = reader.read(this.eType, 9, false);
        this._jce_double_precision_ = reader.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer writer) {
        writer.setDoublePrecision(this._jce_double_precision_);
        writer.write(this.iMarket, 0);
        // The all-args constructor accepts a null sCode. In that case tag 1 is left out of the
        // encoding rather than written as an empty string.
        if (this.sCode != null) {
            writer.write(this.sCode, 1);
        }
        writer.write(this.iContinueBoard, 2);
        if (this.stBoard != null) {
            writer.write(this.stBoard, 3);
        }
        writer.write(this.iDate, 4);
        writer.write(this.bIsZt, 5);
        writer.write(this.bUnOpenNewStock, 6);
        writer.write(this.bIsDt, 7);
        writer.write(this.iFirstZDTime, 8);
        writer.write(this.eType, 9);
        writer.end();
    }

    public FupanZTStockLabelInfo(int iMarket, String sCode, int iContinueBoard, FBoardPeriod stBoard, int iDate, boolean bIsZt, boolean bUnOpenNewStock, boolean bIsDt, int iFirstZDTime, int eType) {
        this.iMarket = iMarket;
        this.sCode = sCode;
        this.iContinueBoard = iContinueBoard;
        this.stBoard = stBoard;
        this.iDate = iDate;
        this.bIsZt = bIsZt;
        this.bUnOpenNewStock = bUnOpenNewStock;
        this.bIsDt = bIsDt;
        this.iFirstZDTime = iFirstZDTime;
        this.eType = eType;
    }

    @Override
    public void display(StringBuilder __DIS__display_sb, int __DIS__level) {
    }

    static {
        // Runs once at class load, so cache_stBoard exists before the first readFrom needs it.
        cache_stBoard = new FBoardPeriod();
        cache_eType = 0;
    }
}
