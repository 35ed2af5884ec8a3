/*
 * Three int counts under tags 0, 1 and 2. With no object, array or map fields it needs no static
 * templates.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FBoardPeriod extends JceStruct {
    public int iStrongWeakNum = 0;
    public int iZDTNum = 0;
    public int iOneNum = 0;

    public FBoardPeriod() {
    }

    public FBoardPeriod(int iStrongWeakNum, int iZDTNum, int iOneNum) {
        this.iStrongWeakNum = iStrongWeakNum;
        this.iZDTNum = iZDTNum;
        this.iOneNum = iOneNum;
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        this.iStrongWeakNum = input.read(this.iStrongWeakNum, 0, false);
        this.iZDTNum = input.read(this.iZDTNum, 1, false);
        this.iOneNum = input.read(this.iOneNum, 2, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        // All three counts are written on every call, so a zero count still appears in the encoded
        // output.
        output.write(this.iStrongWeakNum, 0);
        output.write(this.iZDTNum, 1);
        output.write(this.iOneNum, 2);
        output.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }
}
