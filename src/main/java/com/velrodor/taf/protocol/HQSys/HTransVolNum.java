/*
 * Holds three primitive fields, an int eVolRange and the longs lBuyNum and lSellNum, at tags 0 to
 * 2; readFrom and writeTo move all three with no null checks, since none is a reference.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HTransVolNum extends JceStruct {
    static int cache_eVolRange = 0;
    public int eVolRange = 0;
    public long lBuyNum = 0;
    public long lSellNum = 0;

    public HTransVolNum() {
    }

    @Override
    public void display(StringBuilder res, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        // Each read falls back to the field's current value, so on a fresh instance any absent tag
        // stays at zero.
        this.eVolRange = input.read(this.eVolRange, 0, false);
        this.lBuyNum = input.read(this.lBuyNum, 1, false);
        this.lSellNum = input.read(this.lSellNum, 2, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        // Every field is written on each call, so a zero count is sent rather than left out.
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.eVolRange, 0);
        output.write(this.lBuyNum, 1);
        output.write(this.lSellNum, 2);
        output.endWrite();
    }

    public HTransVolNum(int eVolRange, long lBuyNum, long lSellNum) {
        this.eVolRange = eVolRange;
        this.lBuyNum = lBuyNum;
        this.lSellNum = lSellNum;
    }
}
