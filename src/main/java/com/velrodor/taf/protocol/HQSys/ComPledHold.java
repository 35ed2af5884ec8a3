/*
 * One holder's pledge row within ComPledDay: a holder name plus volumes and rates held as long or
 * float, encoded as JCE tags 1 to 7 with tag 0 unused. Only the name can be omitted, which happens
 * when it is null. Every numeric field is written each time, so zero values are still sent.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

@SuppressWarnings({"RedundantFieldInitialization", "UnusedDeclaration"})
public final class ComPledHold extends JceStruct {
    public String strHolderName = "";
    public long lPledVol = 0L;
    public float fRate = 0.0f;
    public float fRateTol = 0.0f;
    public long lPledVolSum = 0L;
    public float fRateSum = 0.0f;
    public float fRateTolSum = 0.0f;

    public ComPledHold() {

    }

    public ComPledHold(String strHolderName, long lPledVol, float fRate,
                       float fRateTol, long lPledVolSum, float fRateSum, float fRateTolSum) {
        this.strHolderName = strHolderName;
        this.lPledVol = lPledVol;
        this.fRate = fRate;
        this.fRateTol = fRateTol;
        this.lPledVolSum = lPledVolSum;
        this.fRateSum = fRateSum;
        this.fRateTolSum = fRateTolSum;
    }

    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // Tags start at 1 here, as in ComPledDay, and readFrom and writeTo must number them
        // identically. Shifting the numbers in only one method would pair values with the wrong
        // fields.
        strHolderName = jceInputStream.readString(1, false);
        lPledVol = jceInputStream.read(lPledVol, 2, false);
        fRate = jceInputStream.read(fRate, 3, false);
        fRateTol = jceInputStream.read(fRateTol, 4, false);
        lPledVolSum = jceInputStream.read(lPledVolSum, 5, false);
        fRateSum = jceInputStream.read(fRateSum, 6, false);
        fRateTolSum = jceInputStream.read(fRateTolSum, 7, false);
        // Stores the stream's precision for a later writeTo.
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (null != strHolderName) {
            jceBuffer.write(strHolderName, 1);
        }
        jceBuffer.write(lPledVol, 2);
        jceBuffer.write(fRate, 3);
        jceBuffer.write(fRateTol, 4);
        jceBuffer.write(lPledVolSum, 5);
        jceBuffer.write(fRateSum, 6);
        jceBuffer.write(fRateTolSum, 7);
        jceBuffer.finishWrite();
    }

    public void display(StringBuilder sb, int indentLevel) {

    }
}
