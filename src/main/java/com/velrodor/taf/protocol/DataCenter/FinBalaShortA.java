/*
 * Encodes and decodes six optional float figures as a JCE struct under tags 0 to 5. readFrom and
 * writeTo use the same tag for each field and carry the double-precision setting across a round
 * trip.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FinBalaShortA
        extends JceStruct
{
    public float fBS10000 = 0.0F;
    public float fBS11000 = 0.0F;
    public float fBS20000 = 0.0F;
    public float fBS21000 = 0.0F;
    public float fBS30000 = 0.0F;
    public float fBS31000 = 0.0F;

    public FinBalaShortA() {}

    /**
     * The tag order here is fBS11000, fBS21000, fBS10000, fBS20000, fBS30000, fBS31000. This
     * matches neither the declaration order nor FinBalaShort's order, so the same field name sits
     * under a different tag in each struct; for example, fBS11000 is tag 0 here but tag 3 in
     * FinBalaShort.
     */
    public FinBalaShortA(float fBS11000, float fBS21000, float fBS10000, float fBS20000, float fBS30000, float fBS31000)
    {
        this.fBS11000 = fBS11000;
        this.fBS21000 = fBS21000;
        this.fBS10000 = fBS10000;
        this.fBS20000 = fBS20000;
        this.fBS30000 = fBS30000;
        this.fBS31000 = fBS31000;
    }

    @Override
    public void display(StringBuilder builder, int level) {}

    @Override
    public void readFrom(JceInputStream input)
    {
        input.startRead();
        this.fBS11000 = input.read(this.fBS11000, 0, false);
        this.fBS21000 = input.read(this.fBS21000, 1, false);
        this.fBS10000 = input.read(this.fBS10000, 2, false);
        this.fBS20000 = input.read(this.fBS20000, 3, false);
        this.fBS30000 = input.read(this.fBS30000, 4, false);
        this.fBS31000 = input.read(this.fBS31000, 5, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output)
    {
        // The precision copied from the input in readFrom is applied to the buffer before any
        // value is written.
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.fBS11000, 0);
        output.write(this.fBS21000, 1);
        output.write(this.fBS10000, 2);
        output.write(this.fBS20000, 3);
        output.write(this.fBS30000, 4);
        output.write(this.fBS31000, 5);
        output.endWrite();
    }
}
