/*
 * Pairs a short market number with an int flag, read from and written to JCE tags 0 and 1; reads
 * pass false and the current value, and writes are unconditional.
 */
package com.velrodor.taf.protocol.Monitor;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class HMCvtMarketInfo extends JceStruct {
    public short nMarket = 0;
    public int nFlag = 0;

    public HMCvtMarketInfo() {}

    @Override
    public void readFrom(JceInputStream ois) {
        ois.beginRead();
        this.nMarket = ois.read(this.nMarket, 0, false);
        this.nFlag = ois.read(this.nFlag, 1, false);
        this._jce_double_precision_ = ois.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer os) {
        os.setDoublePrecision(this._jce_double_precision_);
        // nMarket is a short, so values outside -32768 to 32767 cannot be held in it.
        os.write(this.nMarket, 0);
        os.write(this.nFlag, 1);
        os.endWrite();
    }

    public HMCvtMarketInfo(short nMarket, int nFlag) {
        this.nMarket = nMarket;
        this.nFlag = nFlag;
    }

    @Override
    public void display(StringBuilder sb, int level) {

    }
}
