/*
 * Encodes and decodes three optional float figures as a JCE struct under tags 0 to 2; these are
 * the same fCS fields as in FinCashShort, without fPsOcf.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FinCashShortA
        extends JceStruct
{
    public float fCS10000 = 0.0F;
    public float fCS20000 = 0.0F;
    public float fCS30000 = 0.0F;

    public FinCashShortA() {}

    /**
     * The argument order equals the tag order.
     */
    public FinCashShortA(float fCS10000, float fCS20000, float fCS30000)
    {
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
        // Tags start at 0 here, so data written by FinCashShort would decode wrongly with this
        // class: its tag 0, fPsOcf, would fill fCS10000.
        this.fCS10000 = input.read(this.fCS10000, 0, false);
        this.fCS20000 = input.read(this.fCS20000, 1, false);
        this.fCS30000 = input.read(this.fCS30000, 2, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output)
    {
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.fCS10000, 0);
        output.write(this.fCS20000, 1);
        output.write(this.fCS30000, 2);
        output.endWrite();
    }
}
