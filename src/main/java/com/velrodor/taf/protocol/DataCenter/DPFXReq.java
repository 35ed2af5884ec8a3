/*
 * Request carrying only a business ID, read from and written to tag 0.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * DP风向请求结构
 */
public final class DPFXReq extends JceStruct
{
    /**
     业务ID
     */
    public String sBusId = "";

    public DPFXReq()
    {
    }

    @Override
    public void readFrom(JceReader _ios)
    {
        _ios.startRead();
        sBusId = _ios.readString(0, false);
        _jce_double_precision_ = _ios.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os)
    {
        _os.setDoublePrecision(_jce_double_precision_);
        if(null != sBusId)
        {
            // Skipped when sBusId is null, which can happen only through the one-argument
            // constructor or direct assignment, since the field starts as an empty string.
            _os.writeString(sBusId, 0);
        }
        _os.finishWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
    }

    public DPFXReq(String sBusId)
    {
        this.sBusId = sBusId;
    }
}
