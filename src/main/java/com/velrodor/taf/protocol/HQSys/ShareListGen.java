/*
 * Carries an int date, three long counts, a float rate and one more long count at JCE tags 1 to 6.
 * readFrom takes every tag as optional. writeTo emits all six tags on every call, since none of
 * the fields can be null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ShareListGen extends JceStruct {
    public int iDate = 0;
    public long lNewNum = 0;
    public long lMonNum = 0;
    public long lTolNum = 0;
    public float fRate = 0f;
    public long lShareNum = 0;

    @Override
    public void display(StringBuilder _os, int iLevel) {}

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        iDate = _is.read(iDate, 1, false);
        lNewNum = _is.read(lNewNum, 2, false);
        lMonNum = _is.read(lMonNum, 3, false);
        lTolNum = _is.read(lTolNum, 4, false);
        // fRate is the only float field; reading or writing it as a double would change the type
        // carried under tag 5.
        fRate = _is.read(fRate, 5, false);
        lShareNum = _is.read(lShareNum, 6, false);
        _jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(iDate, 1);
        _os.write(lNewNum, 2);
        _os.write(lMonNum, 3);
        _os.write(lTolNum, 4);
        _os.write(fRate, 5);
        _os.write(lShareNum, 6);
        _os.endWrite();
    }

    public ShareListGen() {
    }

    /**
     * Stores the six values as given; nothing ties lTolNum to the other counts or checks the range
     * of fRate.
     */
    public ShareListGen(int iDate, long lNewNum, long lMonNum, long lTolNum, float fRate, long lShareNum) {
        this.iDate = iDate;
        this.lNewNum = lNewNum;
        this.lMonNum = lMonNum;
        this.lTolNum = lTolNum;
        this.fRate = fRate;
        this.lShareNum = lShareNum;
    }
}
