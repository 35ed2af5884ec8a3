/*
 * Request wrapping a header and an HUserLoginReq, plus the boolean bClearFlag and the long
 * lCltConId, at tags 0 to 3. The two nested structs are written only when non-null, while the flag
 * and the id are always written. readFrom reads all four tags as optional, using static prototypes
 * for the two nested types.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HProxyLoginReq extends JceStruct
{
    public HeaderInfo stHeader = null;
    public HUserLoginReq stLogin = null;
    public boolean bClearFlag = false;
    public long lCltConId = 0L;

    public HProxyLoginReq()
    {
    }

    public HProxyLoginReq(HeaderInfo stHeader, HUserLoginReq stLogin, boolean bClearFlag, long lCltConId)
    {
        this.stHeader = stHeader;
        this.stLogin = stLogin;
        this.bClearFlag = bClearFlag;
        this.lCltConId = lCltConId;
    }

    @Override
    public void writeTo(JceBuffer _os)
    {
        _os.setDoublePrecision(_jce_double_precision_);
        if (null != stHeader)
        {
            _os.write(stHeader, 0);
        }
        if (null != stLogin)
        {
            _os.write(stLogin, 1);
        }
        // bClearFlag defaults to false and lCltConId to zero, so those values are sent even when
        // the caller never set them.
        _os.write(bClearFlag, 2);
        _os.write(lCltConId, 3);
        _os.endWrite();
    }

    static HeaderInfo cache_stHeader = new HeaderInfo();
    static HUserLoginReq cache_stLogin = new HUserLoginReq();

    @Override
    public void readFrom(JceInputStream _is)
    {
        _is.beginRead();
        stHeader = (HeaderInfo) _is.read(cache_stHeader, 0, false);
        stLogin = (HUserLoginReq) _is.read(cache_stLogin, 1, false);
        bClearFlag = _is.read(bClearFlag, 2, false);
        lCltConId = _is.read(lCltConId, 3, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
    }
}
