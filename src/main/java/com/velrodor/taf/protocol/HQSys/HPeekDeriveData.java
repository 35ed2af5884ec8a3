/*
 * Carries at most one HPeekOptionExt record. writeTo puts it under tag 0 only when it is set, and
 * readFrom reads tag 0 back as optional. The double-precision setting is pushed to the buffer
 * before writing and taken back from the stream after reading.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HPeekDeriveData extends JceStruct
{
    public HPeekOptionExt optionExt = null;

    public HPeekDeriveData()
    {
    }

    public HPeekDeriveData(HPeekOptionExt optionExt)
    {
        this.optionExt = optionExt;
    }

    @Override
    public void writeTo(JceBuffer _os)
    {
        _os.setDoublePrecision(_jce_double_precision_);
        if (null != optionExt)
        {
            _os.write(optionExt, 0);
        }
        _os.endWrite();
    }

    /**
     * A static prototype handed to the stream so it knows which struct type to decode under tag 0;
     * it is created once and shared by every instance's reads.
     */
    static HPeekOptionExt cache_optionExt = new HPeekOptionExt();

    @Override
    public void readFrom(JceInputStream _is)
    {
        _is.beginRead();
        optionExt = (HPeekOptionExt) _is.read(cache_optionExt, 0, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
    }

}
