/*
 * Groups an int date with an optional array of SecTradeInfo entries at JCE tags 1 and 2. iDate is
 * always written, the array only when it is non-null. The static one-element cache tells the
 * decoder which element type to build.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SecTradeDay extends JceStruct {
    public int iDate = 0;
    public SecTradeInfo[] vSec = null;

    static SecTradeInfo[] cache_vSec = new SecTradeInfo[1];

    @Override
    public void display(StringBuilder _os, int iLevel) {}

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        iDate = _is.read(iDate, 1, false);
        vSec = (SecTradeInfo[])_is.read(cache_vSec, 2, false);
        _jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(iDate, 1);
        if (vSec != null) {
            _os.write(vSec, 2);
        }
        _os.endWrite();
    }

    public SecTradeDay() {
    }

    public SecTradeDay(int iDate, SecTradeInfo[] vSec) {
        this.iDate = iDate;
        this.vSec = vSec;
    }

    static {
        // Created when the class loads, so the template is in place before the first readFrom.
        cache_vSec[0] = new SecTradeInfo();
    }
}
