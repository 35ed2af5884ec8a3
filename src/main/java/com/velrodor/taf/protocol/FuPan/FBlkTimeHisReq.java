/*
 * Carries a request for the lightning-trend history of the boards a stock belongs to: a header,
 * the stock code, a count, a position and a stock count. writeTo writes the fields under numbers 0
 * to 4 and leaves out a null header or code. readFrom reads them back by the same numbers.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 个股所属板块闪电走势历史
 */
public final class FBlkTimeHisReq extends JceStruct {
    public com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader = null;
    /**
     * 成分股代码
     */
    public String sCode = "";
    /**
     * 请求个数
     */
    public int iWantNum = 10;
    /**
     * 0表示最后数据
     */
    public int iPos = 0;
    /**
     * 请求的stock个数,０:不需要板块信息,< 0:去板块所有个股,> 0:去具体个数的个股
     */
    public int iStockNum = -1;

    /**
     * Keeps the field initializers, so iWantNum starts at 10 and iStockNum at -1, which by its
     * comment asks for all stocks of the board.
     */
    public FBlkTimeHisReq() {
    }

    public FBlkTimeHisReq(com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader, String sCode, int iWantNum, int iPos, int iStockNum) {
        this.stHeader = stHeader;
        this.sCode = sCode;
        this.iWantNum = iWantNum;
        this.iPos = iPos;
        this.iStockNum = iStockNum;
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    static com.velrodor.taf.protocol.HQSys.HeaderInfo cache_stHeader = new com.velrodor.taf.protocol.HQSys.HeaderInfo();

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.stHeader = (com.velrodor.taf.protocol.HQSys.HeaderInfo)_is.read(cache_stHeader, 0, false);
        this.sCode = _is.readString(1, false);
        this.iWantNum = _is.read(this.iWantNum, 2, false);
        this.iPos = _is.read(this.iPos, 3, false);
        this.iStockNum = _is.read(this.iStockNum, 4, false);
        this._jce_double_precision_ = _is.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginWrite(this._jce_double_precision_);
        if (null != this.stHeader) {
            _os.write(this.stHeader, 0);
        }

        if (null != this.sCode) {
            _os.write(this.sCode, 1);
        }

        _os.write(this.iWantNum, 2);
        _os.write(this.iPos, 3);
        // iStockNum is always written: 0 means no board info, a negative value means all stocks,
        // and a positive value means that many stocks.
        _os.write(this.iStockNum, 4);
        _os.endWrite();
    }
}
