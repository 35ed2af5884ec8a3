/*
 * One day of pledge figures, with per-holder ComPledHold rows nested as an array, encoded at JCE
 * tags 1 to 6 with no tag 0. The primitive fields are always written, and only the array is
 * optional. readFrom and writeTo must keep the same tag numbers and types for both sides to agree.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 日期
 */
@SuppressWarnings({"RedundantFieldInitialization", "UnusedDeclaration", "unchecked"})
public final class ComPledDay extends JceStruct {
    // The element that the static block places in this array is the template the reader needs to
    // decode tag 6 as ComPledHold rows.
    static ComPledHold[] cache_vPledHold = new ComPledHold[1];

    static {
        cache_vPledHold[0] = new ComPledHold();
    }

    public int iDate = 0;
    // The volume fields are long, so Java picks the 64-bit overloads of read and write. Changing
    // one of them to int would change the overload chosen in both methods.
    public long lPledVolRest = 0L;
    public long lPledVolShare = 0L;
    public float fRateCom = 0.0f;
    public long lPledVolCom = 0L;
    public ComPledHold[] vPledHold = null;

    public ComPledDay() {

    }

    public ComPledDay(int iDate, long lPledVolRest, long lPledVolShare,
                      float fRateCom, long lPledVolCom, ComPledHold[] vPledHold) {
        this.iDate = iDate;
        this.lPledVolRest = lPledVolRest;
        this.lPledVolShare = lPledVolShare;
        this.fRateCom = fRateCom;
        this.lPledVolCom = lPledVolCom;
        this.vPledHold = vPledHold;
    }

    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        iDate = jceInputStream.read(iDate, 1, false);
        lPledVolRest = jceInputStream.read(lPledVolRest, 2, false);
        lPledVolShare = jceInputStream.read(lPledVolShare, 3, false);
        fRateCom = jceInputStream.read(fRateCom, 4, false);
        lPledVolCom = jceInputStream.read(lPledVolCom, 5, false);
        vPledHold = (ComPledHold[]) jceInputStream.read(cache_vPledHold, 6, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(iDate, 1);
        jceBuffer.write(lPledVolRest, 2);
        jceBuffer.write(lPledVolShare, 3);
        jceBuffer.write(fRateCom, 4);
        jceBuffer.write(lPledVolCom, 5);
        if (null != vPledHold) {
            jceBuffer.write(vPledHold, 6);
        }
        jceBuffer.finishWrite();
    }

    public void display(StringBuilder sb, int indentLevel) {

    }
}
