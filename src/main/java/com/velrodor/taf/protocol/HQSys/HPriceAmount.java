/*
 * A three-field record of order number, volume and int status, written to and read from tags 0, 1
 * and 2. All fields are primitives, so writeTo always emits all three, and a default instance
 * writes zeros.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HPriceAmount extends JceStruct
{
    static int cache_eStatus;
    public long lOrderNo = 0L;
    public long lVolume = 0L;
    public int eStatus = 0;

    public HPriceAmount()
    {
    }

    public HPriceAmount(long lOrderNo, long lVolume, int eStatus)
    {
        this.lOrderNo = lOrderNo;
        this.lVolume = lVolume;
        this.eStatus = eStatus;
    }

    @Override
    public void writeTo(JceBuffer _os)
    {
        _os.setDoublePrecision(_jce_double_precision_);
        // These tag numbers must match those in readFrom, where each read passes the current value
        // together with the optional flag.
        _os.write(lOrderNo, 0);
        _os.write(lVolume, 1);
        _os.write(eStatus, 2);
        _os.endWrite();
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        _is.beginRead();
        lOrderNo = _is.read(lOrderNo, 0, false);
        lVolume = _is.read(lVolume, 1, false);
        eStatus = _is.read(eStatus, 2, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
    }
}
