/*
 * Serializes a request with the JCE tagged encoding: an end-date string at tag 0, an int step at
 * tag 1 and a nested CommStkReq at tag 2, all optional on read. The nested request sits at tag 2
 * here, not at tag 1 as in the other request messages. A static CommStkReq, shared across
 * instances, guides its decoding.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkHolderSummInfoReq extends JceStruct
{

    public StkHolderSummInfoReq()
    {
        sEndDate = "";
        iQuarterStep = 0;
        stCommStkReq = null;
    }

    public StkHolderSummInfoReq(String sEndDate, int iQuarterStep, CommStkReq stCommStkReq)
    {
        this.sEndDate = "";
        this.iQuarterStep = 0;
        this.stCommStkReq = null;
        this.sEndDate = sEndDate;
        this.iQuarterStep = iQuarterStep;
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
        sEndDate = _jis.readString(0, false);
        iQuarterStep = _jis.read(iQuarterStep, 1, false);
        stCommStkReq = (CommStkReq)_jis.read(cache_stCommStkReq, 2, false);
        _jce_double_precision_ = _jis.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os)
    {
        _os.setDoublePrecision(_jce_double_precision_);
        // A null end date leaves tag 0 out, so the int at tag 1 becomes the first field written.
        if(sEndDate != null)
            _os.write(sEndDate, 0);
        _os.write(iQuarterStep, 1);
        if(stCommStkReq != null)
            _os.write(stCommStkReq, 2);
        _os.endWrite();
    }

    static CommStkReq cache_stCommStkReq;
    public String sEndDate;
    public int iQuarterStep;
    public CommStkReq stCommStkReq;

    static 
    {
        cache_stCommStkReq = new CommStkReq();
    }
}
