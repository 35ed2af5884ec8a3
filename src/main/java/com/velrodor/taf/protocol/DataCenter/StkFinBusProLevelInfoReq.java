/*
 * Serializes a request with the JCE tagged encoding: readFrom decodes an int at tag 0 and a nested
 * CommStkReq at tag 1, and writeTo emits the same two fields under the same tags. Both tags are
 * read as optional. One static CommStkReq, shared by every instance and built once in the static
 * block, serves as the type template for decoding tag 1.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkFinBusProLevelInfoReq extends JceStruct
{

    public StkFinBusProLevelInfoReq()
    {
        iYearStep = 0;
        stCommStkReq = null;
    }

    public StkFinBusProLevelInfoReq(int iYearStep, CommStkReq stCommStkReq)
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
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(iYearStep, 0);
        // A null nested request is left out of the output, so no tag 1 appears in the encoded
        // bytes.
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
