/*
 * Request carrying a header and an array of short market values. writeTo emits the header at tag 0
 * and the array at tag 1, each only when non-null. readFrom reads both back as optional, with
 * static prototypes telling the stream what to build.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HPeriodReq extends JceStruct
{
    public HeaderInfo stHeader = null;
    public short[] vMarket = null;

    public HPeriodReq()
    {
    }

    public HPeriodReq(HeaderInfo stHeader, short[] vMarket)
    {
        this.stHeader = stHeader;
        this.vMarket = vMarket;
    }

    @Override
    public void writeTo(JceBuffer _os)
    {
        _os.setDoublePrecision(_jce_double_precision_);
        if (null != stHeader)
        {
            _os.write(stHeader, 0);
        }
        if (null != vMarket)
        {
            _os.write(vMarket, 1);
        }
        _os.endWrite();
    }

    static HeaderInfo cache_stHeader = new HeaderInfo();
    static short[] cache_vMarket;
    static
    {
        // A one-element array gives the reader the element type for tag 1; its single zero entry
        // is only a template.
        cache_vMarket = new short[1];
        cache_vMarket[0] = 0;
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        _is.beginRead();
        stHeader = (HeaderInfo) _is.read(cache_stHeader, 0, false);
        vMarket = _is.read(cache_vMarket, 1, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
    }
}
