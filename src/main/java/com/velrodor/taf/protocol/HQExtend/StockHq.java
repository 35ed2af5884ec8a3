/*
 * A quote for one stock: a nested Stock at tag 1 plus two floats, fPrice at tag 2 and fZdf at tag
 * 3. HisHighLowRsp, LatestData and StockPoolRsp all use it as an element type, so changing its
 * tags affects all three.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StockHq extends JceStruct {
    static Stock cache_stStock;
    public Stock stStock = null;
    public float fPrice = 0.0F;
    public float fZdf = 0.0F;

    public StockHq() {
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        jceinputstream.begin();
        // cache_stStock names the nested type for tag 1.
        this.stStock = (Stock) jceinputstream.read(cache_stStock, 1, false);
        this.fPrice = jceinputstream.read(this.fPrice, 2, false);
        this.fZdf = jceinputstream.read(this.fZdf, 3, false);
        this._jce_double_precision_ = jceinputstream.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jcebuffer) {
        jcebuffer.setDoublePrecision(this._jce_double_precision_);
        // A null stStock is not written, so a reader then finds no tag 1 and keeps its own
        // fallback.
        if (null != this.stStock) {
            jcebuffer.write(this.stStock, 1);
        }

        jcebuffer.write(this.fPrice, 2);
        jcebuffer.write(this.fZdf, 3);
        jcebuffer.finish();
    }

    public StockHq(Stock stStock, float fPrice, float fZdf) {
        this.stStock = stStock;
        this.fPrice = fPrice;
        this.fZdf = fZdf;
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    static {
        cache_stStock = new Stock();
    }
}
