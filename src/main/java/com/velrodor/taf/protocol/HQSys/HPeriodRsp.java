/*
 * Response mapping short keys to HTradePeriodTime records, plus a long lCurTime. The map goes
 * under tag 1 and the time under tag 2, and tag 0 is never used, so readFrom must use the same
 * numbers. A null map is skipped on write, while the time is always written.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class HPeriodRsp extends JceStruct
{
    public Map<Short, HTradePeriodTime> vTime = null;
    public long lCurTime = 0L;

    public HPeriodRsp()
    {
    }

    public HPeriodRsp(Map<Short, HTradePeriodTime> vTime, long lCurTime)
    {
        this.vTime = vTime;
        this.lCurTime = lCurTime;
    }

    @Override
    public void writeTo(JceBuffer _os)
    {
        _os.setDoublePrecision(_jce_double_precision_);
        if (null != vTime)
        {
            _os.write(vTime, 1);
        }
        _os.write(lCurTime, 2);
        _os.endWrite();
    }

    static Map<Short, HTradePeriodTime> cache_vTime = new HashMap<Short, HTradePeriodTime>();

    static
    {
        // The one sample entry gives the stream the key and value types of the map it is to
        // decode.
        Short key = 0;
        cache_vTime.put(key, new HTradePeriodTime());
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        _is.beginRead();
        // The template is cast to Object so Java selects the general read overload; the result is
        // then cast back to the map type.
        vTime = (Map<Short, HTradePeriodTime>) _is.read((Object) cache_vTime, 1, false);
        lCurTime = _is.read(lCurTime, 2, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
    }
}
