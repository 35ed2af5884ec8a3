/*
 * Describes one stock with a market and code, a board count, a nested FBoardPeriod, a type code, a
 * time value, an array of FHotBlockInfo, a change ratio and a flag, at tags 0 through 8 in
 * declaration order. readFrom decodes the nested struct and the array against shared static
 * templates. writeTo emits every tag except sCode, stBoard and vecHotBlk, which it skips when they
 * are null. The tag sequence in both methods must stay aligned.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputBuffer;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FSimpleZTStockInfo extends JceStruct {
    public int iMarket = 0;
    public String sCode = "";
    public int iContinueBoard = 0;
    public FBoardPeriod stBoard = null;
    public int eType = 0;
    public int iLastZTime = 0;
    public FHotBlockInfo[] vecHotBlk = null;
    public double dChgRatio = 0D;
    /**
     * Defaults to true, unlike the other fields here, whose defaults are zero, empty or null. A
     * no-argument instance that is written out therefore carries true at tag 8.
     */
    public boolean bUnOpenNewStock = true;

    public FSimpleZTStockInfo() {
    }

    public FSimpleZTStockInfo(int iMarket, String sCode, int iContinueBoard, FBoardPeriod stBoard, int eType, int iLastZTime, FHotBlockInfo[] vecHotBlk, double dChgRatio, boolean bUnOpenNewStock) {
        this.iMarket = iMarket;
        this.sCode = sCode;
        this.iContinueBoard = iContinueBoard;
        this.stBoard = stBoard;
        this.eType = eType;
        this.iLastZTime = iLastZTime;
        this.vecHotBlk = vecHotBlk;
        this.dChgRatio = dChgRatio;
        this.bUnOpenNewStock = bUnOpenNewStock;
    }

    @Override
    public void readFrom(JceInputBuffer _ib) {
        _ib.beginRead();
        this.iMarket = _ib.read(this.iMarket, 0, false);
        this.sCode = _ib.readString(1, false);
        this.iContinueBoard = _ib.read(this.iContinueBoard, 2, false);
        this.stBoard = (FBoardPeriod) _ib.read(cache_stBoard, 3, false);
        this.eType = _ib.read(this.eType, 4, false);
        this.iLastZTime = _ib.read(this.iLastZTime, 5, false);
        this.vecHotBlk = (FHotBlockInfo[]) _ib.read(cache_vecHotBlk, 6, false);
        this.dChgRatio = _ib.read(this.dChgRatio, 7, false);
        // Passing bUnOpenNewStock selects the boolean overload of read. Before this call the field
        // holds the default true or the value given to the constructor.
        this.bUnOpenNewStock = _ib.read(this.bUnOpenNewStock, 8, false);
        this._jce_double_precision_ = _ib.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.write(this.iMarket, 0);
        if (null != this.sCode) {
            _os.write(this.sCode, 1);
        }
        _os.write(this.iContinueBoard, 2);
        if (null != this.stBoard) {
            _os.write(this.stBoard, 3);
        }
        _os.write(this.eType, 4);
        _os.write(this.iLastZTime, 5);
        if (null != this.vecHotBlk) {
            _os.write(this.vecHotBlk, 6);
        }
        _os.write(this.dChgRatio, 7);
        _os.write(this.bUnOpenNewStock, 8);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    /**
     * Templates for tags 3 and 6. The array is seeded with a default FHotBlockInfo in the static
     * block below.
     */
    static FBoardPeriod cache_stBoard = new FBoardPeriod();
    static int cache_eType = 0;
    static FHotBlockInfo[] cache_vecHotBlk = new FHotBlockInfo[1];

    static {
        cache_vecHotBlk[0] = new FHotBlockInfo();
    }
}
