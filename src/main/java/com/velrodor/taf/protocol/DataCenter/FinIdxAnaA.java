/*
 * Encodes and decodes six optional float figures as a JCE struct under tags 0 to 5. The
 * constructor, readFrom and writeTo all use the same field order: fEpsed, fBps, fRoew, fOrYoy,
 * fNpYoy, fAssDebt.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FinIdxAnaA
        extends JceStruct
{
    public float fAssDebt = 0.0F;
    public float fBps = 0.0F;
    public float fEpsed = 0.0F;
    public float fNpYoy = 0.0F;
    public float fOrYoy = 0.0F;
    public float fRoew = 0.0F;

    public FinIdxAnaA() {}

    public FinIdxAnaA(float fEpsed, float fBps, float fRoew, float fOrYoy, float fNpYoy, float fAssDebt)
    {
        this.fEpsed = fEpsed;
        this.fBps = fBps;
        this.fRoew = fRoew;
        this.fOrYoy = fOrYoy;
        this.fNpYoy = fNpYoy;
        this.fAssDebt = fAssDebt;
    }

    @Override
    public void display(StringBuilder builder, int level) {}

    @Override
    public void readFrom(JceInputStream input)
    {
        input.startRead();
        this.fEpsed = input.read(this.fEpsed, 0, false);
        this.fBps = input.read(this.fBps, 1, false);
        // fBps and fRoew sit at tags 1 and 2 here but at 0 and 1 in FinBalaShort, so the two
        // classes' encodings are not interchangeable, even for shared names.
        this.fRoew = input.read(this.fRoew, 2, false);
        this.fOrYoy = input.read(this.fOrYoy, 3, false);
        this.fNpYoy = input.read(this.fNpYoy, 4, false);
        this.fAssDebt = input.read(this.fAssDebt, 5, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output)
    {
        // The precision captured by readFrom goes onto the buffer first, so a decoded struct
        // re-encodes with the setting it arrived with.
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.fEpsed, 0);
        output.write(this.fBps, 1);
        output.write(this.fRoew, 2);
        output.write(this.fOrYoy, 3);
        output.write(this.fNpYoy, 4);
        output.write(this.fAssDebt, 5);
        output.endWrite();
    }
}
