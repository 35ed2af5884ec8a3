/*
 * Describes one entry of FTwiceZTStk: a StockInfo, an int ztType, two int times, a long volume and
 * three flags, encoded as tags 0 to 7 in declaration order. readFrom decodes stk against a static
 * StockInfo prototype and reads every other field by passing its current value with its tag.
 * writeTo uses the same tags.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FTwiceZTStkIf extends JceStruct {
    /**
     * Shared StockInfo prototype that readFrom passes as the decode type for tag 0.
     */
    static StockInfo cache_stk = new StockInfo();
    static int cache_ztType = 0;

    public StockInfo stk = null;
    public int ztType = 0;
    public int iLastZDTime = 0;
    public int iFirstZDTime = 0;
    public long lLastZDTVol = 0;
    public boolean bIsZt = false;
    public boolean bIsST = false;
    public boolean bUnOpenNewStock = false;

    public FTwiceZTStkIf() {
    }

    public FTwiceZTStkIf(StockInfo stk, int ztType, int iLastZDTime, int iFirstZDTime, long lLastZDTVol, boolean bIsZt, boolean bIsST, boolean bUnOpenNewStock) {
        this.stk = stk;
        this.ztType = ztType;
        this.iLastZDTime = iLastZDTime;
        this.iFirstZDTime = iFirstZDTime;
        this.lLastZDTVol = lLastZDTVol;
        this.bIsZt = bIsZt;
        this.bIsST = bIsST;
        this.bUnOpenNewStock = bUnOpenNewStock;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.stk = (StockInfo) _is.read(cache_stk, 0, false);
        this.ztType = _is.read(this.ztType, 1, false);
        this.iLastZDTime = _is.read(this.iLastZDTime, 2, false);
        this.iFirstZDTime = _is.read(this.iFirstZDTime, 3, false);
        this.lLastZDTVol = _is.read(this.lLastZDTVol, 4, false);
        // The three booleans sit at tags 5, 6 and 7 in the order bIsZt, bIsST, bUnOpenNewStock.
        // Because they share a type, reordering them on one side only would swap flags without any
        // error.
        this.bIsZt = _is.read(this.bIsZt, 5, false);
        this.bIsST = _is.read(this.bIsST, 6, false);
        this.bUnOpenNewStock = _is.read(this.bUnOpenNewStock, 7, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // stk is the only field checked for null; with stk null, tags 1 to 7 are still written and
        // tag 0 is absent.
        if (this.stk != null) {
            _os.write(this.stk, 0);
        }
        _os.write(this.ztType, 1);
        _os.write(this.iLastZDTime, 2);
        _os.write(this.iFirstZDTime, 3);
        // lLastZDTVol is declared long, so this call resolves to the long overload of write rather
        // than the int one used for the two times.
        _os.write(this.lLastZDTVol, 4);
        _os.write(this.bIsZt, 5);
        _os.write(this.bIsST, 6);
        _os.write(this.bUnOpenNewStock, 7);
        _os.endWrite();
    }

}
