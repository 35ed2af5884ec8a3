/*
 * Request struct for range statistics over a list of stocks, carried as JCE tags 0 to 8. Tags 1
 * and 2 are read as required, so decoding a buffer that lacks the stock list or the line type
 * fails in the stream instead of keeping defaults. Every other tag is optional. writeTo emits the
 * fields in tag order and skips the header and the bitmap when they are null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 范围统计请求
 */
public final class HRangeStatsReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    /**
     * Prototype arrays: the one element in each shows the stream which element type to decode.
     */
    static HStockUnique[] cache_vStock = new HStockUnique[1];

    static {
        cache_vStock[0] = new HStockUnique();
    }

    static int cache_eLineType = 0;
    static int cache_eQxMode = 0;
    static byte[] cache_vBitmap = new byte[1];
    static {
        cache_vBitmap[0] = 0;
    }

    public HeaderInfo stHeader = null;
    public HStockUnique[] vStock = null;
    public int eLineType = 0;
    /**
     * Start index and wanted count are shorts, so values above 32767 can't be carried.
     */
    public short shtStartxh = 0;
    public short shtWantNum = 0;
    /**
     * Both dates are plain ints copied to tags 5 and 6, with no check that the start comes before
     * the end.
     */
    public int iStartDate = 0;
    public int iEndDate = 0;
    public int eQxMode = 0;
    public byte[] vBitmap = null;

    public HRangeStatsReq() {
    }

    public HRangeStatsReq(HeaderInfo stHeader, HStockUnique[] vStock, int eLineType, short shtStartxh, short shtWantNum, int iStartDate, int iEndDate, int eQxMode, byte[] vBitmap) {
        this.stHeader = stHeader;
        this.vStock = vStock;
        this.eLineType = eLineType;
        this.shtStartxh = shtStartxh;
        this.shtWantNum = shtWantNum;
        this.iStartDate = iStartDate;
        this.iEndDate = iEndDate;
        this.eQxMode = eQxMode;
        this.vBitmap = vBitmap;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.stHeader = (HeaderInfo) _is.read(cache_stHeader, 0, false);
        this.vStock = (HStockUnique[]) _is.read(cache_vStock, 1, true);
        this.eLineType = _is.read(this.eLineType, 2, true);
        this.shtStartxh = _is.read(this.shtStartxh, 3, false);
        this.shtWantNum = _is.read(this.shtWantNum, 4, false);
        this.iStartDate = _is.read(this.iStartDate, 5, false);
        this.iEndDate = _is.read(this.iEndDate, 6, false);
        this.eQxMode = _is.read(this.eQxMode, 7, false);
        this.vBitmap = _is.read(cache_vBitmap, 8, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            _os.write(this.stHeader, 0);
        }
        _os.write(this.vStock, 1);
        _os.write(this.eLineType, 2);
        _os.write(this.shtStartxh, 3);
        _os.write(this.shtWantNum, 4);
        _os.write(this.iStartDate, 5);
        _os.write(this.iEndDate, 6);
        _os.write(this.eQxMode, 7);
        // The bitmap is optional on the wire, so a null array simply leaves tag 8 out.
        if (this.vBitmap != null) {
            _os.write(this.vBitmap, 8);
        }
        _os.finishWrite();
    }
}
