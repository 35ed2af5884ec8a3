/*
 * Carries a request made of a header, a begin and an end minute as longs, and a float rate, under
 * tags 0 to 3. Every tag is optional on read, and writeTo skips only a null header. So a request
 * built with the no-arg constructor encodes just tags 1, 2 and 3, holding 0, 0 and 0.0.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 涨跌幅筛选标的(1)
 */
public final class FilterStocksByChgReq extends JceStruct {

    /**
     * Static prototype telling the stream to decode a HeaderInfo at tag 0; it is shared by all
     * instances.
     */
    static HeaderInfo cache_stHeader = new HeaderInfo();

    // 请求头
    public HeaderInfo stHeader = null;

    // 起始分钟
    public long iBeginMin = 0L;

    // 结束分钟
    public long iEndMin = 0L;

    // 涨跌幅
    public float fRate = 0.0F;

    public FilterStocksByChgReq() {
    }

    public FilterStocksByChgReq(HeaderInfo stHeader, long iBeginMin, long iEndMin, float fRate) {
        this.stHeader = stHeader;
        this.iBeginMin = iBeginMin;
        this.iEndMin = iEndMin;
        this.fRate = fRate;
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

        _os.endWrite();
    }
}
