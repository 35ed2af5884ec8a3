/*
 * Encodes and decodes five optional fIS-prefixed float figures as a JCE struct under tags 0 to 4,
 * in the same order as the constructor's arguments.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FinIncoShortA
        extends JceStruct
{
    public float fIS10001 = 0.0F;
    public float fIS20005 = 0.0F;
    public float fIS40000 = 0.0F;
    public float fIS50000 = 0.0F;
    public float fIS50001 = 0.0F;

    public FinIncoShortA() {}

    public FinIncoShortA(float fIS10001, float fIS20005, float fIS40000, float fIS50000, float fIS50001)
    {
        this.fIS10001 = fIS10001;
        this.fIS20005 = fIS20005;
        this.fIS40000 = fIS40000;
        this.fIS50000 = fIS50000;
        this.fIS50001 = fIS50001;
    }

    @Override
    public void display(StringBuilder builder, int level) {}

    @Override
    public void readFrom(JceInputStream input)
    {
        input.startRead();
        // Each read returns the value passed in when its tag is absent, so a fresh instance ends
        // up with 0.0F for any missing figure.
        this.fIS10001 = input.read(this.fIS10001, 0, false);
        this.fIS20005 = input.read(this.fIS20005, 1, false);
        this.fIS40000 = input.read(this.fIS40000, 2, false);
        this.fIS50000 = input.read(this.fIS50000, 3, false);
        this.fIS50001 = input.read(this.fIS50001, 4, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output)
    {
        // The precision comes from the last readFrom, or from whatever the inherited field holds
        // on a new instance, and is set before the first write.
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.fIS10001, 0);
        output.write(this.fIS20005, 1);
        output.write(this.fIS40000, 2);
        output.write(this.fIS50000, 3);
        output.write(this.fIS50001, 4);
        output.endWrite();
    }
}
