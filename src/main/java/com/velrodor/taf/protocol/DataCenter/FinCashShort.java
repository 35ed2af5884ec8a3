/*
 * Encodes and decodes four optional float figures as a JCE struct under tags 0 to 3. writeTo
 * always emits all four, and readFrom keeps the current value for any tag the input lacks.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FinCashShort
        extends JceStruct
{
    public float fCS10000 = 0.0F;
    public float fCS20000 = 0.0F;
    public float fCS30000 = 0.0F;
    public float fPsOcf = 0.0F;

    public FinCashShort() {}

    /**
     * fPsOcf is tag 0, and the three fCS fields follow as tags 1 to 3, each one higher than in
     * FinCashShortA.
     */
    public FinCashShort(float fPsOcf, float fCS10000, float fCS20000, float fCS30000)
    {
        this.fPsOcf = fPsOcf;
        this.fCS10000 = fCS10000;
        this.fCS20000 = fCS20000;
        this.fCS30000 = fCS30000;
    }

    @Override
    public void display(StringBuilder builder, int level) {}

    @Override
    public void readFrom(JceInputStream input)
    {
        input.startRead();
        this.fPsOcf = input.read(this.fPsOcf, 0, false);
        this.fCS10000 = input.read(this.fCS10000, 1, false);
        this.fCS20000 = input.read(this.fCS20000, 2, false);
        this.fCS30000 = input.read(this.fCS30000, 3, false);
        // This is read after the fields, so the struct keeps the stream's precision for a later
        // writeTo.
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output)
    {
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.fPsOcf, 0);
        output.write(this.fCS10000, 1);
        output.write(this.fCS20000, 2);
        output.write(this.fCS30000, 3);
        output.endWrite();
    }
}
