/*
 * Carries a request for the member history of one board: a header, a board code, a wanted count
 * and a position. writeTo writes these fields under numbers 0 to 3 and drops a null header or
 * code. readFrom reads them back by the same numbers, with a static HeaderInfo sample for field 0.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 板块成分历史
 */
public final class FBlkStockHisReq extends JceStruct {
    public com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader = null;
    /**
     * 板块代码
     */
    public String sCode = "";
    /**
     * 请求个数
     */
    public int iWantNum = 0;
    /**
     * 支持0，-1
     */
    public int iPos = 0;

    public FBlkStockHisReq() {
    }

    public FBlkStockHisReq(com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader, String sCode, int iWantNum, int iPos) {
        this.stHeader = stHeader;
        this.sCode = sCode;
        this.iWantNum = iWantNum;
        this.iPos = iPos;
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    static com.velrodor.taf.protocol.HQSys.HeaderInfo cache_stHeader = new com.velrodor.taf.protocol.HQSys.HeaderInfo();

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.stHeader = (com.velrodor.taf.protocol.HQSys.HeaderInfo)_is.read(cache_stHeader, 0, false);
        // Unlike the int reads below, readString is given no current value, so sCode takes
        // whatever that call returns.
        this.sCode = _is.readString(1, false);
        this.iWantNum = _is.read(this.iWantNum, 2, false);
        this.iPos = _is.read(this.iPos, 3, false);
        this._jce_double_precision_ = _is.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginWrite(this._jce_double_precision_);
        if (null != this.stHeader) {
            _os.write(this.stHeader, 0);
        }

        // A null sCode leaves number 1 out of the output entirely.
        if (null != this.sCode) {
            _os.write(this.sCode, 1);
        }

        _os.write(this.iWantNum, 2);
        // The field comment allows 0 or -1 for iPos, but no range is checked here, so any int is
        // sent.
        _os.write(this.iPos, 3);
        _os.endWrite();
    }
}
