/*
 * Carries the same header, minute range and rate as FilterStocksByChgReq under tags 0 to 3, plus a
 * byte ucSubjectDomain under tag 4. All reads are optional, and writeTo skips only a null header,
 * so tag 4 is always sent.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 根据涨跌幅筛选概念
 */
public final class FilterSubjectByChgReq extends JceStruct {

    static HeaderInfo cache_stHeader = new HeaderInfo();

    // 请求头
    public HeaderInfo stHeader = null;

    // 起始分钟
    public long iBeginMin = 0L;

    // 结束分钟
    public long iEndMin = 0L;

    // 涨跌幅
    public float fRate = 0.0F;

    //概念范围，默认为3
    public byte ucSubjectDomain = 3;

    public FilterSubjectByChgReq() {
    }

    /**
     * Takes ucSubjectDomain explicitly, so callers of this constructor bypass the default of 3 and
     * must supply a value themselves.
     */
    public FilterSubjectByChgReq(HeaderInfo stHeader, long iBeginMin, long iEndMin, float fRate, byte ucSubjectDomain) {
        this.stHeader = stHeader;
        this.iBeginMin = iBeginMin;
        this.iEndMin = iEndMin;
        this.fRate = fRate;
        this.ucSubjectDomain = ucSubjectDomain;
    }


    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();

        stHeader = (HeaderInfo) _is.read(cache_stHeader, 0, false);

        iBeginMin = _is.read(this.iBeginMin, 1, false);

        iEndMin = _is.read(this.iEndMin, 2, false);

        fRate = _is.read(this.fRate, 3, false);

        // The current value is passed as the fallback, so on a freshly constructed object a
        // missing tag 4 leaves the default of 3 rather than 0.
        ucSubjectDomain = _is.read(this.ucSubjectDomain, 4, false);

        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (stHeader != null) {
            _os.write(stHeader, 0);
        }

        _os.write(iBeginMin, 1);

        _os.write(iEndMin, 2);

        _os.write(fRate, 3);

        _os.write(ucSubjectDomain, 4);

        _os.endWrite();
    }
}
