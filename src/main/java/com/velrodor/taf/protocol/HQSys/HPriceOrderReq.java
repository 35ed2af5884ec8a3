/*
 * Request holding a header, a code string and an int push flag at tags 0, 1 and 2. A null header
 * or code is skipped on write, while the flag is always written. readFrom reads each tag as
 * optional, using a static prototype to type the header read.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HPriceOrderReq extends JceStruct
{
    public HeaderInfo stHeader = null;
    public String sCode = "";
    public int ePushFlag = 0;

    public HPriceOrderReq()
    {
    }

    public HPriceOrderReq(HeaderInfo stHeader, String sCode, int ePushFlag)
    {
        this.stHeader = stHeader;
        this.sCode = sCode;
        this.ePushFlag = ePushFlag;
    }

    @Override
    public void writeTo(JceBuffer _os)
    {
        _os.setDoublePrecision(_jce_double_precision_);
        if (null != stHeader)
        {
            _os.write(stHeader, 0);
        }
        if (null != sCode)
        {
            _os.write(sCode, 1);
        }
        // Written even when zero, so the peer always receives tag 2 from this side.
        _os.write(ePushFlag, 2);
        _os.endWrite();
    }

    static HeaderInfo cache_stHeader = new HeaderInfo();
    static int cache_ePushFlag;

    @Override
    public void readFrom(JceInputStream _is)
    {
        _is.beginRead();
        stHeader = (HeaderInfo) _is.read(cache_stHeader, 0, false);
        sCode = _is.readString(1, false);
        ePushFlag = _is.read(ePushFlag, 2, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
    }
}
