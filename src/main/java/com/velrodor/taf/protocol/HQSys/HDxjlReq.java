/*
 * Builds a request holding a stock array, counts, a start position and optional market and type
 * arrays, and encodes it under tags 0 to 9. readFrom and writeTo use the same tag for each field
 * in ascending order, and every tag is optional on read. The header and the three arrays are
 * dropped from the output when null, while the numeric and boolean fields are always sent.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HDxjlReq extends JceStruct {

    public HeaderInfo stHeader = null;

    public HStockUnique[] vStock = null;

    public long iNum = 0L;

    /**
     * Starts true, so tag 3 carries true unless a caller clears it.
     */
    public boolean blnFromHead = true;

    public int ePushFlag = 0;

    public boolean IncreaseMode = false;

    /**
     * Defaults to -1, and iNumEx defaults to -200; both go out unchanged at tags 6 and 7 when a
     * caller leaves them alone.
     */
    public long uiStartPosEx = -1L;

    public int iNumEx = -200;

    public short[] vMarket = null;

    public short[] vType = null;

    public HDxjlReq() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.stHeader = (HeaderInfo) _is.read(cache_stHeader, 0, false);
        // cache_vStock, a one-element array holding an empty HStockUnique, tells the stream which
        // element struct to build, and the decoded array is cast to HStockUnique[].
        this.vStock = (HStockUnique[]) _is.read(cache_vStock, 1, false);
        this.iNum = _is.read(this.iNum, 2, false);
        this.blnFromHead = _is.read(this.blnFromHead, 3, false);
        this.ePushFlag = _is.read(this.ePushFlag, 4, false);
        this.IncreaseMode = _is.read(this.IncreaseMode, 5, false);
        this.uiStartPosEx = _is.read(this.uiStartPosEx, 6, false);
        this.iNumEx = _is.read(this.iNumEx, 7, false);
        // The one-element short arrays set up in the static block act as the templates for tags 8
        // and 9.
        this.vMarket = _is.read(cache_vMarket, 8, false);
        this.vType = _is.read(cache_vType, 9, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    static HeaderInfo cache_stHeader = new HeaderInfo();
    static HStockUnique[] cache_vStock = null;
    static int cache_ePushFlag = 0;
    static short[] cache_vMarket = null;
    static short[] cache_vType = null;

    static {
        cache_vStock = new HStockUnique[1];
        cache_vStock[0] = new HStockUnique();
        cache_vMarket = new short[1];
        cache_vMarket[0] = 0;
        cache_vType = new short[1];
        cache_vType[0] = 0;
    }
    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (this.stHeader != null) {
            _os.write(this.stHeader, 0);
        }
        if (this.vStock != null) {
            _os.write(this.vStock, 1);
        }
        _os.write(this.iNum, 2);
        _os.write(this.blnFromHead, 3);
        _os.write(this.ePushFlag, 4);
        _os.write(this.IncreaseMode, 5);
        _os.write(this.uiStartPosEx, 6);
        _os.write(this.iNumEx, 7);
        if (this.vMarket != null) {
            _os.write(this.vMarket, 8);
        }
        if (this.vType != null) {
            _os.write(this.vType, 9);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _ds, int _level) {

    }

    /**
     * Stores every argument directly. Arrays are kept by reference, so later changes the caller
     * makes to them appear in the next writeTo.
     */
    public HDxjlReq(HeaderInfo stHeader, HStockUnique[] vStock, long iNum, boolean blnFromHead, int ePushFlag, boolean IncreaseMode, long uiStartPosEx, int iNumEx, short[] vMarket, short[] vType) {
        this.stHeader = stHeader;
        this.vStock = vStock;
        this.iNum = iNum;
        this.blnFromHead = blnFromHead;
        this.ePushFlag = ePushFlag;
        this.IncreaseMode = IncreaseMode;
        this.uiStartPosEx = uiStartPosEx;
        this.iNumEx = iNumEx;
        this.vMarket = vMarket;
        this.vType = vType;
    }

}
