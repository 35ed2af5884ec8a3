/*
 * Carries a request for extended quotes on a list of stocks, with flags for push, delay,
 * per-minute data from a start position, auction data and a minute-data type, and encodes it as
 * tags 0 through 7. The stock list is the only part the reader requires; every other tag is
 * optional on read.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 股票扩展行情请求
 */
public final class OptStockHqExReq extends JceStruct {

    /**
     * 请求头
     */
    public HeaderInfo stHeader = null;

    /**
     * 股票列表
     */
    public HStockUnique[] vStock = null;

    /**
     * 推送标志
     */
    public int ePushFlag = 0;

    /**
     * 延迟标志
     */
    public int iDelayFlag = 0;

    /**
     * 是否拉取分时数据
     */
    public boolean bRtMin = false;

    /**
     * 拉取分时数据的开始位置
     */
    public int iStartPos = 0;

    /**
     * 是否拉取集合竞价数据
     */
    public boolean bAuction = false;

    /**
     * 分钟数据类型
     */
    public short shtType = 0;

    public OptStockHqExReq() {
    }

    public OptStockHqExReq(HeaderInfo stHeader, HStockUnique[] vStock, int ePushFlag, int iDelayFlag, boolean bRtMin, int iStartPos, boolean bAuction, short shtType) {
        this.stHeader = stHeader;
        this.vStock = vStock;
        this.ePushFlag = ePushFlag;
        this.iDelayFlag = iDelayFlag;
        this.bRtMin = bRtMin;
        this.iStartPos = iStartPos;
        this.bAuction = bAuction;
        this.shtType = shtType;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.stHeader = (HeaderInfo) _is.read(OptStockHqExReq.cache_stHeader, 0, false);
        // Tag 1 is read with the required flag set, unlike the other seven tags, so a message has
        // to carry the stock list.
        this.vStock = (HStockUnique[]) _is.read(OptStockHqExReq.cache_vStock, 1, true);
        this.ePushFlag = _is.read(this.ePushFlag, 2, false);
        this.iDelayFlag = _is.read(this.iDelayFlag, 3, false);
        this.bRtMin = _is.read(this.bRtMin, 4, false);
        this.iStartPos = _is.read(this.iStartPos, 5, false);
        this.bAuction = _is.read(this.bAuction, 6, false);
        this.shtType = _is.read(this.shtType, 7, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // A null header leaves out tag 0, which readFrom accepts because that tag is optional.
        if (this.stHeader != null) {
            _os.write(this.stHeader, 0);
        }
        // vStock is written with no null check, unlike stHeader, so it has to be set before
        // writeTo is called.
        _os.write(this.vStock, 1);
        _os.write(this.ePushFlag, 2);
        _os.write(this.iDelayFlag, 3);
        _os.write(this.bRtMin, 4);
        _os.write(this.iStartPos, 5);
        _os.write(this.bAuction, 6);
        _os.write(this.shtType, 7);
        _os.endWrite();
    }

    /**
     * Prototype for decoding tag 0, built once and shared by all instances.
     */
    static HeaderInfo cache_stHeader = new HeaderInfo();

    static HStockUnique[] cache_vStock;

    static int cache_ePushFlag;

    static {
        // The single element gives the reader the element type for the required stock list at tag
        // 1.
        cache_vStock = new HStockUnique[1];
        cache_vStock[0] = new HStockUnique();
        cache_ePushFlag = 0;
    }

    @Override
    public void display(StringBuilder _ps, int _level) {
    }
}
