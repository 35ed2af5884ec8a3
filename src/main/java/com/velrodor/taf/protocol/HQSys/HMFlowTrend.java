/*
 * Twelve doubles, paired as an Inflow and a Ratio value for each of the MainMoney, RetailMoney,
 * SuperLarge, Large, Middle and Small prefixes, serialized as JCE tags 1 to 12 in that order.
 * Every field is a primitive, so writeTo writes all twelve tags each time, and readFrom reads each
 * one as optional with the current value as the default. HMFlowRank embeds up to nine of these,
 * one for each of its trend fields.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMFlowTrend extends JceStruct
{
    /**
     * Numbering starts at tag 1, not 0. The field order, the writeTo order and the readFrom order
     * all line up with tags 1 to 12.
     */
    public double fMainMoneyInflow = 0.0;
    public double fMainMoneyRatio = 0.0;
    public double fRetailMoneyInflow = 0.0;
    public double fRetailMoneyRatio = 0.0;
    public double fSuperLargeInflow = 0.0;
    public double fSuperLargeRatio = 0.0;
    public double fLargeInflow = 0.0;
    public double fLargeRatio = 0.0;
    public double fMiddleInflow = 0.0;
    public double fMiddleRatio = 0.0;
    public double fSmallInflow = 0.0;
    public double fSmallRatio = 0.0;
    
    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        // Each HMFlowTrend resets the buffer precision to its own flag. A trend nested in
        // HMFlowRank is therefore written with the trend's setting, not the parent's.
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.writeDouble(this.fMainMoneyInflow, 1);
        jceBuffer.writeDouble(this.fMainMoneyRatio, 2);
        jceBuffer.writeDouble(this.fRetailMoneyInflow, 3);
        jceBuffer.writeDouble(this.fRetailMoneyRatio, 4);
        jceBuffer.writeDouble(this.fSuperLargeInflow, 5);
        jceBuffer.writeDouble(this.fSuperLargeRatio, 6);
        jceBuffer.writeDouble(this.fLargeInflow, 7);
        jceBuffer.writeDouble(this.fLargeRatio, 8);
        jceBuffer.writeDouble(this.fMiddleInflow, 9);
        jceBuffer.writeDouble(this.fMiddleRatio, 10);
        jceBuffer.writeDouble(this.fSmallInflow, 11);
        jceBuffer.writeDouble(this.fSmallRatio, 12);
        jceBuffer.endWrite();
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Tags are read in the same ascending order they are written. The default passed in is the
        // field's current value, which is 0.0 on a fresh object.
        this.fMainMoneyInflow = jceInputStream.readDouble(this.fMainMoneyInflow, 1, false);
        this.fMainMoneyRatio = jceInputStream.readDouble(this.fMainMoneyRatio, 2, false);
        this.fRetailMoneyInflow = jceInputStream.readDouble(this.fRetailMoneyInflow, 3, false);
        this.fRetailMoneyRatio = jceInputStream.readDouble(this.fRetailMoneyRatio, 4, false);
        this.fSuperLargeInflow = jceInputStream.readDouble(this.fSuperLargeInflow, 5, false);
        this.fSuperLargeRatio = jceInputStream.readDouble(this.fSuperLargeRatio, 6, false);
        this.fLargeInflow = jceInputStream.readDouble(this.fLargeInflow, 7, false);
        this.fLargeRatio = jceInputStream.readDouble(this.fLargeRatio, 8, false);
        this.fMiddleInflow = jceInputStream.readDouble(this.fMiddleInflow, 9, false);
        this.fMiddleRatio = jceInputStream.readDouble(this.fMiddleRatio, 10, false);
        this.fSmallInflow = jceInputStream.readDouble(this.fSmallInflow, 11, false);
        this.fSmallRatio = jceInputStream.readDouble(this.fSmallRatio, 12, false);
        // Saved so that re-encoding this trend uses the same precision as the stream it was read
        // from.
        this._jce_double_precision_ = jceInputStream.isDoublePrecision();
    }
    
    public HMFlowTrend() {
    }
    
    /**
     * The argument order follows tag order 1 to 12. Swapping two adjacent doubles in a call still
     * compiles, but it swaps their values on the wire.
     */
    public HMFlowTrend(final double fMainMoneyInflow, final double fMainMoneyRatio, final double fRetailMoneyInflow, final double fRetailMoneyRatio, final double fSuperLargeInflow, final double fSuperLargeRatio, final double fLargeInflow, final double fLargeRatio, final double fMiddleInflow, final double fMiddleRatio, final double fSmallInflow, final double fSmallRatio) {
        this.fMainMoneyInflow = fMainMoneyInflow;
        this.fMainMoneyRatio = fMainMoneyRatio;
        this.fRetailMoneyInflow = fRetailMoneyInflow;
        this.fRetailMoneyRatio = fRetailMoneyRatio;
        this.fSuperLargeInflow = fSuperLargeInflow;
        this.fSuperLargeRatio = fSuperLargeRatio;
        this.fLargeInflow = fLargeInflow;
        this.fLargeRatio = fLargeRatio;
        this.fMiddleInflow = fMiddleInflow;
        this.fMiddleRatio = fMiddleRatio;
        this.fSmallInflow = fSmallInflow;
        this.fSmallRatio = fSmallRatio;
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
    }
}
