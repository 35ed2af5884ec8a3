/*
 * Wraps an optional array of PriceVolume pairs at tag 0. The array is written only when it is not
 * null.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class VectorPriceVolume extends JceStruct {
    public PriceVolume vVolume[] = null;

    public VectorPriceVolume() {
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        jceinputstream.begin();
        // cache_vVolume tells read to decode PriceVolume elements for tag 0.
        this.vVolume = (PriceVolume[]) jceinputstream.read(cache_vVolume, 0, false);
        this._jce_double_precision_ = jceinputstream.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jcebuffer) {
        jcebuffer.setDoublePrecision(this._jce_double_precision_);
        if (null != this.vVolume) {
            jcebuffer.write(this.vVolume, 0);
        }

        jcebuffer.finish();
    }

    public VectorPriceVolume(PriceVolume vVolume[]) {
        this.vVolume = vVolume;
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    static {
        // A one-element template array, built at class initialisation before any readFrom call can
        // use it; its single entry carries no data.
        cache_vVolume = (new PriceVolume[]{
                new PriceVolume()
        });
    }

    /**
     * Declared after the static block, which can still assign it. The declaration has no
     * initialiser, so nothing resets the array afterwards.
     */
    static PriceVolume cache_vVolume[];
}
