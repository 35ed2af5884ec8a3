/*
 * Serializes a request with the JCE tagged encoding. It carries an int at tag 0 and a nested
 * CommStkReq at tag 1, and both are optional on read. writeTo mirrors readFrom tag for tag. A
 * static CommStkReq created in the static block is shared across instances and only guides
 * decoding of tag 1.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkFinBusProfitInfoReq extends JceStruct
{

    public StkFinBusProfitInfoReq()
    {
        iYearStep = 0;
        stCommStkReq = null;
    }

    public StkFinBusProfitInfoReq(int iYearStep, CommStkReq stCommStkReq)
    {
        this.iYearStep = 0;
        this.stCommStkReq = null;
        this.iYearStep = iYearStep;
        this.stCommStkReq = stCommStkReq;
    }

    @Override
    public void display(StringBuilder stringbuilder, int level)
    {
    }

    @Override
    public void readFrom(JceInputStream _jis)
    {
        _jis.beginRead();
        iYearStep = _jis.read(iYearStep, 0, false);
        stCommStkReq = (CommStkReq)_jis.read(cache_stCommStkReq, 1, false);
        _jce_double_precision_ = _jis.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os)
    {
        // Applying the stored precision first means the writes below all use the setting captured
        // by readFrom.
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(iYearStep, 0);
        if(stCommStkReq != null)
            _os.write(stCommStkReq, 1);
        _os.endWrite();
    }

    static CommStkReq cache_stCommStkReq;
    public int iYearStep;
    public CommStkReq stCommStkReq;

    static 
    {
        cache_stCommStkReq = new CommStkReq();
    }
}
