/*
 * Wraps a single HeaderInfo at tag 0 as a request body; readFrom decodes it through the shared
 * cache_stHeader prototype, and writeTo leaves tag 0 out when stHeader is null, producing an empty
 * struct.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * ETF查询
 *
 */
public final class HEtfInfoReq extends JceStruct {
    /** jce包头 */
    public HeaderInfo stHeader = null;

    public HEtfInfoReq() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginStruct();
        stHeader = (HeaderInfo) _is.read(cache_stHeader, 0, false);
        _jce_double_precision_ = _is.endStruct();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginStruct(_jce_double_precision_);
        if (null != stHeader) {
            _os.write(stHeader, 0);
        }
        _os.endStruct();
    }
    public HEtfInfoReq(HeaderInfo stHeader) {
        this.stHeader = stHeader;
    }
    /**
     * Static prototype passed to the tag 0 read so the stream knows to build a HeaderInfo.
     */
    static HeaderInfo cache_stHeader = new HeaderInfo();
    @Override
    public void display(StringBuilder _out, int _l) {
    }

}
