/*
 * Encodes and decodes nine optional float figures as a JCE struct under tags 0 to 8. readFrom and
 * writeTo walk the tags in the same order and carry the double-precision setting between stream
 * and struct. writeTo writes every field unconditionally, because floats cannot be null.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FinBalaShort
        extends JceStruct
{
    public float fBS10000 = 0.0F;
    public float fBS11000 = 0.0F;
    public float fBS12000 = 0.0F;
    public float fBS20000 = 0.0F;
    public float fBS21000 = 0.0F;
    public float fBS22000 = 0.0F;
    public float fBS30000 = 0.0F;
    public float fBps = 0.0F;
    public float fRoew = 0.0F;

    public FinBalaShort() {}

    /**
     * The arguments follow tag order: fBps is 0 and fRoew is 1. fBS12000, fBS11000 and fBS10000
     * are 2 to 4, fBS21000, fBS22000 and fBS20000 are 5 to 7, and fBS30000 is 8. Mixing up these
     * similarly named floats compiles but silently swaps values.
     */
    public FinBalaShort(float fBps, float fRoew, float fBS12000, float fBS11000, float fBS10000, float fBS21000, float fBS22000, float fBS20000, float fBS30000)
    {
        this.fBps = fBps;
        this.fRoew = fRoew;
        this.fBS12000 = fBS12000;
        this.fBS11000 = fBS11000;
        this.fBS10000 = fBS10000;
        this.fBS21000 = fBS21000;
        this.fBS22000 = fBS22000;
        this.fBS20000 = fBS20000;
        this.fBS30000 = fBS30000;
    }

    @Override
    public void display(StringBuilder builder, int level) {}

    @Override
    public void readFrom(JceInputStream input)
    {
        input.startRead();
        // Each read passes the current value as the fallback for a missing tag, so a reused
        // instance keeps its old figure wherever the input omits one.
        this.fBps = input.read(this.fBps, 0, false);
        this.fRoew = input.read(this.fRoew, 1, false);
        this.fBS12000 = input.read(this.fBS12000, 2, false);
        this.fBS11000 = input.read(this.fBS11000, 3, false);
        this.fBS10000 = input.read(this.fBS10000, 4, false);
        this.fBS21000 = input.read(this.fBS21000, 5, false);
        this.fBS22000 = input.read(this.fBS22000, 6, false);
        this.fBS20000 = input.read(this.fBS20000, 7, false);
        this.fBS30000 = input.read(this.fBS30000, 8, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output)
    {
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.fBps, 0);
        output.write(this.fRoew, 1);
        output.write(this.fBS12000, 2);
        output.write(this.fBS11000, 3);
        output.write(this.fBS10000, 4);
        output.write(this.fBS21000, 5);
        output.write(this.fBS22000, 6);
        output.write(this.fBS20000, 7);
        output.write(this.fBS30000, 8);
        output.endWrite();
    }
}
