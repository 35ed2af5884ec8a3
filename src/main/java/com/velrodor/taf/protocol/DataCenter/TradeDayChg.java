/*
 * Carries a string at tag 0 and three floats at tags 1 to 3 through the JCE stream. readFrom
 * decodes each tag as optional. writeTo writes the string only when it is non-null but always
 * writes the floats.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInput;
import com.velrodor.taf.wup.jce.JceStruct;

public final class TradeDayChg extends JceStruct {
    public String sDate = "";
    public float fPlaChanRate = 0.0f;
    public float fStkChngPct = 0.0f;
    public float fIndChanRate = 0.0f;

    public TradeDayChg() {
    }

    @Override
    public void readFrom(JceInput jceInput) {
        jceInput.beginRead();
        sDate = jceInput.readString(0, false);
        // Each float read passes the field's current value as its fallback, so a fresh object
        // yields 0.0f for a missing tag.
        fPlaChanRate = jceInput.readFloat(fPlaChanRate, 1, false);
        fStkChngPct = jceInput.readFloat(fStkChngPct, 2, false);
        fIndChanRate = jceInput.readFloat(fIndChanRate, 3, false);
        _jce_double_precision_ = jceInput.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.sDate != null) {
            jceBuffer.writeString(this.sDate, 0);
        }
        // Floats are written even when 0.0f, so tags 1 to 3 always appear in the output.
        jceBuffer.writeFloat(fPlaChanRate, 1);
        jceBuffer.writeFloat(fStkChngPct, 2);
        jceBuffer.writeFloat(fIndChanRate, 3);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public TradeDayChg(String sDate, float fPlaChanRate, float fStkChngPct, float fIndChanRate) {
        this.sDate = sDate;
        this.fPlaChanRate = fPlaChanRate;
        this.fStkChngPct = fStkChngPct;
        this.fIndChanRate = fIndChanRate;
    }
}
