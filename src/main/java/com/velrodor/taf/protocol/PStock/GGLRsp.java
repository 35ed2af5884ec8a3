/*
 * Carries a single int at tag 0. It is read with the flag true, with the current value passed in,
 * and is always written back under the same tag.
 */
package com.velrodor.taf.protocol.PStock;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GGLRsp extends JceStruct {

    public int iNum = 0;

    public GGLRsp() {

    }

    @Override
    public void display(StringBuilder displayer, int indent) {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();

        iNum = jceInputStream.read(iNum, 0, true);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer out) {

        out.setDoublePrecision(_jce_double_precision_);
        out.write(iNum, 0);
        out.finishWrite();
    }

    /**
     * Sets iNum directly; the no-argument constructor leaves it at 0.
     */
    public GGLRsp(int iNum) {
        this.iNum = iNum;
    }

}
