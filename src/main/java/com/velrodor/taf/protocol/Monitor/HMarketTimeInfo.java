/*
 * Holds a trade sequence, a date, a time, a byte flag and an array of HTradePeriod entries as JCE
 * tags 0 to 4, all read with the flag false.
 */
package com.velrodor.taf.protocol.Monitor;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class HMarketTimeInfo extends JceStruct {
    public int nTradeSequence = 0;
    public int nDate = 0;
    public int nTime = 0;
    public byte cTradeFlag = 0;
    public HTradePeriod[] vecPeriod = null;

    /**
     * One-element array shared by all instances; it is only passed to ois.read for tag 4, whose
     * result is cast to HTradePeriod[].
     */
    static HTradePeriod[] cache_vecPeriod = new HTradePeriod[1];

    static {
        cache_vecPeriod[0] = new HTradePeriod();
    }

    public HMarketTimeInfo() {}

    @Override
    public void readFrom(JceInputStream ois) {
        ois.beginRead();
        this.nTradeSequence = ois.read(this.nTradeSequence, 0, false);
        this.nDate = ois.read(this.nDate, 1, false);
        this.nTime = ois.read(this.nTime, 2, false);
        this.cTradeFlag = ois.read(this.cTradeFlag, 3, false);
        HTradePeriod[] arr = cache_vecPeriod;
        this.vecPeriod = (HTradePeriod[]) ois.read(arr, 4, false);
        this._jce_double_precision_ = ois.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer os) {
        os.setDoublePrecision(this._jce_double_precision_);
        os.write(this.nTradeSequence, 0);
        os.write(this.nDate, 1);
        os.write(this.nTime, 2);
        os.write(this.cTradeFlag, 3);
        // vecPeriod defaults to null, so tag 4 is left out unless an array has been set or read;
        // the four primitives before it are always written.
        if(this.vecPeriod != null) {
            os.write(this.vecPeriod, 4);
        }

        os.endWrite();
    }

    /**
     * The array is stored by reference, so later changes the caller makes to it show up in this
     * object.
     */
    public HMarketTimeInfo(int nTradeSequence, int nDate, int nTime, byte cTradeFlag, HTradePeriod[] vecPeriod) {
        this.nTradeSequence = nTradeSequence;
        this.nDate = nDate;
        this.nTime = nTime;
        this.cTradeFlag = cTradeFlag;
        this.vecPeriod = vecPeriod;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }
}
