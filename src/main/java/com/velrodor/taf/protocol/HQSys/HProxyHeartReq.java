/*
 * Request consisting only of a header at tag 0. When the header is null, writeTo emits nothing
 * between setting precision and ending the write. readFrom reads the header back as optional,
 * typed by a static HeaderInfo prototype.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HProxyHeartReq extends JceStruct
{
    public HeaderInfo stHeader = null;

    public HProxyHeartReq()
    {
    }

    public HProxyHeartReq(HeaderInfo stHeader)
    {
        this.stHeader = stHeader;
    }

    @Override
    public void writeTo(JceBuffer _os)
    {
        _os.setDoublePrecision(_jce_double_precision_);
        if (null != stHeader)
        {
            _os.write(stHeader, 0);
        }
        _os.endWrite();
    }

    static HeaderInfo cache_stHeader = new HeaderInfo();

    @Override
    public void readFrom(JceInputStream _is)
    {
        _is.beginRead();
        stHeader = (HeaderInfo) _is.read(cache_stHeader, 0, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
    }
}
