/*
 * Encodes and decodes six optional float figures as a JCE struct under tags 0 to 5, mixing
 * fIS-prefixed fields with fBeps, fOrYoy and fNpYoy.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FinImportAna
        extends JceStruct
{
    public float fBeps = 0.0F;
    public float fIS10000 = 0.0F;
    public float fIS20004 = 0.0F;
    public float fIS50000 = 0.0F;
    public float fNpYoy = 0.0F;
    public float fOrYoy = 0.0F;

    public FinImportAna() {}

    /**
     * The arguments follow tag order, which interleaves the names: fBeps is 0, fIS10000 1, fOrYoy
     * 2, fIS20004 3, fIS50000 4 and fNpYoy 5.
     */
    public FinImportAna(float fBeps, float fIS10000, float fOrYoy, float fIS20004, float fIS50000, float fNpYoy)
    {
        this.fBeps = fBeps;
        this.fIS10000 = fIS10000;
        this.fOrYoy = fOrYoy;
        this.fIS20004 = fIS20004;
        this.fIS50000 = fIS50000;
        this.fNpYoy = fNpYoy;
    }

    @Override
    public void display(StringBuilder builder, int level) {}

    @Override
    public void readFrom(JceInputStream input)
    {
        input.startRead();
        this.fBeps = input.read(this.fBeps, 0, false);
        this.fIS10000 = input.read(this.fIS10000, 1, false);
        this.fOrYoy = input.read(this.fOrYoy, 2, false);
        this.fIS20004 = input.read(this.fIS20004, 3, false);
        // fIS50000 is tag 4 here but tag 3 in FinIncoShortA, so each class must decode only its
        // own encoding.
        this.fIS50000 = input.read(this.fIS50000, 4, false);
        this.fNpYoy = input.read(this.fNpYoy, 5, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output)
    {
        output.setDoublePrecision(this._jce_double_precision_);
        // All six tags are written unconditionally, so the encoding always carries every figure,
        // zeros included.
        output.write(this.fBeps, 0);
        output.write(this.fIS10000, 1);
        output.write(this.fOrYoy, 2);
        output.write(this.fIS20004, 3);
        output.write(this.fIS50000, 4);
        output.write(this.fNpYoy, 5);
        output.endWrite();
    }
}
