/*
 * One price/volume pair, a float at tag 0 and a double at tag 1. VectorPriceVolume uses it as the
 * element of its array.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class PriceVolume extends JceStruct {
    public float fPrice = 0.0F;
    public double fVolume = 0.0;

    public PriceVolume() {
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        jceinputstream.begin();
        this.fPrice = jceinputstream.read(this.fPrice, 0, false);
        // Tag 1 is a double while tag 0 is a float, so the two fields go through different read
        // and write overloads. Changing either type changes the encoding.
        this.fVolume = jceinputstream.read(this.fVolume, 1, false);
        this._jce_double_precision_ = jceinputstream.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jcebuffer) {
        jcebuffer.setDoublePrecision(this._jce_double_precision_);
        jcebuffer.write(this.fPrice, 0);
        jcebuffer.write(this.fVolume, 1);
        jcebuffer.finish();
    }

    public PriceVolume(float fPrice, double fVolume) {
        this.fPrice = fPrice;
        this.fVolume = fVolume;
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }
}
