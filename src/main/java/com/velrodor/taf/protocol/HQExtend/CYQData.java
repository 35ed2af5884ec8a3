/*
 * Holds five double statistics and an array of PriceVolume entries, serialized as JCE tags 0, 1,
 * 3, 4, 5 and 6. Tag 2 is neither written nor read, so the two methods stay in step. The doubles
 * are always written, while the array is written only when non-null. readFrom passes each field's
 * current value as the fallback and stores the double-precision flag that writeTo later applies.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CYQData extends JceStruct {
    public double fAvgCost = 0.0D;
    public double fEarningRatio = 0.0D;
    public double fConcentrationRatio = 0.0D;
    public double fSupportPrice = 0.0D;
    public double fPressurePrice = 0.0D;
    /**
     * Null by default and when the constructor gets null; in that case writeTo leaves tag 6 out,
     * so readers must check it before iterating.
     */
    public PriceVolume[] vChip = null;

    public CYQData() {
    }

    public CYQData(double fAvgCost, double fEarningRatio, double fConcentrationRatio, double fSupportPrice, double fPressurePrice, PriceVolume[] vChip) {
        this.fAvgCost = fAvgCost;
        this.fEarningRatio = fEarningRatio;
        this.fConcentrationRatio = fConcentrationRatio;
        this.fSupportPrice = fSupportPrice;
        this.fPressurePrice = fPressurePrice;
        this.vChip = vChip;
    }

    @Override
    public void writeTo(JceBuffer out) {
        out.setDoublePrecision(this._jce_double_precision_);
        out.write(this.fAvgCost, 0);
        out.write(this.fEarningRatio, 1);
        // This jumps from tag 1 to tag 3; readFrom uses the same numbers, so any change here must
        // be matched there.
        out.write(this.fConcentrationRatio, 3);
        out.write(this.fSupportPrice, 4);
        out.write(this.fPressurePrice, 5);
        if (null != this.vChip) {
            out.write(this.vChip, 6);
        }

        out.endWrite();
    }

    public void display(StringBuilder builder, int level) {
    }

    public void readFrom(JceInputStream in) {
        in.beginRead();
        this.fAvgCost = in.read(this.fAvgCost, 0, false);
        this.fEarningRatio = in.read(this.fEarningRatio, 1, false);
        this.fConcentrationRatio = in.read(this.fConcentrationRatio, 3, false);
        this.fSupportPrice = in.read(this.fSupportPrice, 4, false);
        this.fPressurePrice = in.read(this.fPressurePrice, 5, false);
        this.vChip = (PriceVolume[])in.read(cache_vChip, 6, false);
        this._jce_double_precision_ = in.isDoublePrecision();
    }

    /**
     * Shared one-element template giving read the element type for tag 6; it is built once at
     * class load.
     */
    static PriceVolume[] cache_vChip = new PriceVolume[]{new PriceVolume()};
}
