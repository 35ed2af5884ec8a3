/*
 * Holds one stock entry's price, ratio, volume and board values and converts it to and from the
 * tagged JceStruct form. readFrom and writeTo walk the same tags, 0 to 20, in the same order.
 * Nested data is an FBoardPeriod at tag 8 and an FBlockInfo array at tag 18. The static cache_
 * objects are only type prototypes handed to the reader. The double precision taken from the input
 * is stored on the object and set again on the buffer before writing, so a read followed by a
 * write reuses it.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FBlockStockInfo extends JceStruct {
    static int cache_eZdState;
    /**
     * Static, so one FBoardPeriod instance is shared by every FBlockStockInfo as the prototype for
     * tag 8.
     */
    static FBoardPeriod cache_stBoard = new FBoardPeriod();
    static int cache_eType = 0;
    static int cache_eSTNew = 0;
    static FBlockInfo[] cache_vecBlk;
    public int iMarket = 0;
    public String sCode = "";
    public double dNowPrice = 0.0d;
    public double dChgRatio = 0.0d;
    public double dTurnOver = 0.0d;
    public int eZdState = 0;
    public int iContinueBoard = 0;
    public int iDetailNum = 0;
    /**
     * Stays null until it is set or read; while it is null, writeTo emits nothing for tag 8.
     */
    public FBoardPeriod stBoard = null;
    public int eType = 0;
    public int iFirstZTime = 0;
    public int iLastZTime = 0;
    public long lLastZTVol = 0;
    public double dLastZTRatio = 0.0d;
    public int eSTNew = 0;
    public double dFloatValue = 0.0d;
    public double dTotalMarketValue = 0.0d;
    public double dAmount = 0.0d;
    /**
     * Stays null until it is set or read; while it is null, writeTo emits nothing for tag 18.
     */
    public FBlockInfo[] vecBlk = null;
    public double dUpSpeed = 0.0d;
    public double dVolume = 0.0d;

    public FBlockStockInfo() {
    }

    public FBlockStockInfo(int iMarket, String sCode, double dNowPrice, double dChgRatio, double dTurnOver, int eZdState, int iContinueBoard, int iDetailNum, FBoardPeriod stBoard, int eType, int iFirstZTime, int iLastZTime, long lLastZTVol, double dLastZTRatio, int eSTNew, double dFloatValue, double dTotalMarketValue, double dAmount, FBlockInfo[] vecBlk, double dUpSpeed, double dVolume) {
        this.iMarket = iMarket;
        this.sCode = sCode;
        this.dNowPrice = dNowPrice;
        this.dChgRatio = dChgRatio;
        this.dTurnOver = dTurnOver;
        this.eZdState = eZdState;
        this.iContinueBoard = iContinueBoard;
        this.iDetailNum = iDetailNum;
        this.stBoard = stBoard;
        this.eType = eType;
        this.iFirstZTime = iFirstZTime;
        this.iLastZTime = iLastZTime;
        this.lLastZTVol = lLastZTVol;
        this.dLastZTRatio = dLastZTRatio;
        this.eSTNew = eSTNew;
        this.dFloatValue = dFloatValue;
        this.dTotalMarketValue = dTotalMarketValue;
        this.dAmount = dAmount;
        this.vecBlk = vecBlk;
        this.dUpSpeed = dUpSpeed;
        this.dVolume = dVolume;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        // Fields are matched by tag number rather than by position, so each tag here must equal
        // the one used in writeTo. If one side alone is renumbered, a value lands in the wrong
        // field.
        _is.beginRead();
        this.iMarket = _is.read(this.iMarket, 0, false);
        this.sCode = _is.readString(1, false);
        this.dNowPrice = _is.read(this.dNowPrice, 2, false);
        this.dChgRatio = _is.read(this.dChgRatio, 3, false);
        this.dTurnOver = _is.read(this.dTurnOver, 4, false);
        this.eZdState = _is.read(this.eZdState, 5, false);
        this.iContinueBoard = _is.read(this.iContinueBoard, 6, false);
        this.iDetailNum = _is.read(this.iDetailNum, 7, false);
        // The static prototype tells the reader to decode tag 8 as an FBoardPeriod, and the
        // returned object is cast back to that type.
        this.stBoard = (FBoardPeriod) _is.read(cache_stBoard, 8, false);
        this.eType = _is.read(this.eType, 9, false);
        this.iFirstZTime = _is.read(this.iFirstZTime, 10, false);
        this.iLastZTime = _is.read(this.iLastZTime, 11, false);
        this.lLastZTVol = _is.read(this.lLastZTVol, 12, false);
        this.dLastZTRatio = _is.read(this.dLastZTRatio, 13, false);
        this.eSTNew = _is.read(this.eSTNew, 14, false);
        this.dFloatValue = _is.read(this.dFloatValue, 15, false);
        this.dTotalMarketValue = _is.read(this.dTotalMarketValue, 16, false);
        this.dAmount = _is.read(this.dAmount, 17, false);
        // The one-element prototype array makes tag 18 decode as an FBlockInfo array.
        this.vecBlk = (FBlockInfo[]) _is.read(cache_vecBlk, 18, false);
        this.dUpSpeed = _is.read(this.dUpSpeed, 19, false);
        this.dVolume = _is.read(this.dVolume, 20, false);
        // The precision is taken from the reader only after every field is read, then stored so
        // writeTo can apply it.
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        // This is set before the first write so that every double field below uses the stored
        // precision. Those fields are at tags 2, 3, 4, 13, 15, 16, 17, 19 and 20.
        _os.setDoublePrecision(this._jce_double_precision_);
        // Int, long and double fields are always written, even when zero. Only the object fields
        // at tags 1, 8 and 18 are skipped when null.
        _os.write(this.iMarket, 0);
        if (this.sCode != null) {
            _os.write(this.sCode, 1);
        }
        _os.write(this.dNowPrice, 2);
        _os.write(this.dChgRatio, 3);
        _os.write(this.dTurnOver, 4);
        _os.write(this.eZdState, 5);
        _os.write(this.iContinueBoard, 6);
        _os.write(this.iDetailNum, 7);
        if (this.stBoard != null) {
            _os.write(this.stBoard, 8);
        }
        _os.write(this.eType, 9);
        _os.write(this.iFirstZTime, 10);
        _os.write(this.iLastZTime, 11);
        _os.write(this.lLastZTVol, 12);
        _os.write(this.dLastZTRatio, 13);
        _os.write(this.eSTNew, 14);
        _os.write(this.dFloatValue, 15);
        _os.write(this.dTotalMarketValue, 16);
        _os.write(this.dAmount, 17);
        if (this.vecBlk != null) {
            _os.write(this.vecBlk, 18);
        }
        _os.write(this.dUpSpeed, 19);
        _os.write(this.dVolume, 20);
        // Called once, after the last field at tag 20.
        _os.endWrite();
    }

    // Prototype element that tells the reader which type the array holds
    static {
        cache_vecBlk = new FBlockInfo[1];
        cache_vecBlk[0] = new FBlockInfo();
    }
}
