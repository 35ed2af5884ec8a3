/*
 * Holds one summarised money-flow record on tags 1 to 12: a time, a short shtsetcode, a code
 * string and nine doubles (four In/Out pairs plus dPrevClose). writeTo emits every tag in order
 * and skips only sCode when it is null. readFrom reads the same tags as optional reads, so a
 * missing tag keeps the field's current value. HTolMoneyFlowSet nests three of these records, one
 * per tag.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 资金流向（汇总版）
 */
public final class HTolMoneyFlow extends JceStruct {
    public int iTime = 0;
    public short shtsetcode = 0;
    public String sCode = "";
    public double fSuperIn = 0.0d;
    public double fSuperOut = 0.0d;
    public double fBigIn = 0.0d;
    public double fBigOut = 0.0d;
    public double fMidIn = 0.0d;
    public double fMidOut = 0.0d;
    public double fSmallIn = 0.0d;
    public double fSmallOut = 0.0d;
    public double dPrevClose = 0.0d;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.iTime = jceInputStream.read(this.iTime, 1, false);
        this.shtsetcode = jceInputStream.read(this.shtsetcode, 2, false);
        // sCode is the only reference field, and so the only one that writeTo may leave off the
        // wire when it is null.
        this.sCode = jceInputStream.readString(3, false);
        this.fSuperIn = jceInputStream.read(this.fSuperIn, 4, false);
        this.fSuperOut = jceInputStream.read(this.fSuperOut, 5, false);
        this.fBigIn = jceInputStream.read(this.fBigIn, 6, false);
        this.fBigOut = jceInputStream.read(this.fBigOut, 7, false);
        this.fMidIn = jceInputStream.read(this.fMidIn, 8, false);
        this.fMidOut = jceInputStream.read(this.fMidOut, 9, false);
        this.fSmallIn = jceInputStream.read(this.fSmallIn, 10, false);
        this.fSmallOut = jceInputStream.read(this.fSmallOut, 11, false);
        this.dPrevClose = jceInputStream.read(this.dPrevClose, 12, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        // Precision is set on the buffer before the first of the nine double writes, so all of
        // them are written under the same setting.
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.iTime, 1);
        jceBuffer.write(this.shtsetcode, 2);
        if (this.sCode != null) {
            jceBuffer.write(this.sCode, 3);
        }
        // The In/Out pairs sit on consecutive tags: super on 4 and 5, big on 6 and 7, mid on 8 and
        // 9, small on 10 and 11. readFrom uses the same numbering, so changing one side alone
        // would move values between pairs.
        jceBuffer.write(this.fSuperIn, 4);
        jceBuffer.write(this.fSuperOut, 5);
        jceBuffer.write(this.fBigIn, 6);
        jceBuffer.write(this.fBigOut, 7);
        jceBuffer.write(this.fMidIn, 8);
        jceBuffer.write(this.fMidOut, 9);
        jceBuffer.write(this.fSmallIn, 10);
        jceBuffer.write(this.fSmallOut, 11);
        // dPrevClose comes last, on tag 12, after the four pairs.
        jceBuffer.write(this.dPrevClose, 12);
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    public HTolMoneyFlow() {
    }

    /**
     * Takes twelve arguments in the same order as tags 1 to 12, stored without conversion.
     */
    public HTolMoneyFlow(int iTime, short shtsetcode, String sCode, double fSuperIn, double fSuperOut, double fBigIn, double fBigOut, double fMidIn, double fMidOut, double fSmallIn, double fSmallOut, double dPrevClose) {
        this.iTime = iTime;
        this.shtsetcode = shtsetcode;
        this.sCode = sCode;
        this.fSuperIn = fSuperIn;
        this.fSuperOut = fSuperOut;
        this.fBigIn = fBigIn;
        this.fBigOut = fBigOut;
        this.fMidIn = fMidIn;
        this.fMidOut = fMidOut;
        this.fSmallIn = fSmallIn;
        this.fSmallOut = fSmallOut;
        this.dPrevClose = dPrevClose;
    }
}
