/*
 * Encodes three boolean flags and two double limit prices as JCE tags 0 to 4 and decodes them
 * back. A read falls back to the field's current value when an optional tag is missing, so a fresh
 * instance gets false or 0.0 for it. The double precision recorded in readFrom is applied again in
 * writeTo, so the two doubles round-trip with the same encoding.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStaticDataHK extends JceStruct {
    public boolean bVCM = false;
    public boolean bCAS = false;
    public boolean bPOS = false;
    public double dOpenLowLimitPrice = 0.0D;
    public double dOpenHighLimitPrice = 0.0D;

    public HStaticDataHK() {
    }

    @Override
    public void display(StringBuilder _os_, int _level_) {
    }

    @Override
    public void readFrom(JceInputStream _is_) {
        _is_.startRead();
        this.bVCM = _is_.read(this.bVCM, 0, false);
        this.bCAS = _is_.read(this.bCAS, 1, false);
        this.bPOS = _is_.read(this.bPOS, 2, false);
        this.dOpenLowLimitPrice = _is_.read(this.dOpenLowLimitPrice, 3, false);
        this.dOpenHighLimitPrice = _is_.read(this.dOpenHighLimitPrice, 4, false);
        this._jce_double_precision_ = _is_.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os_) {
        // Applies the precision captured by readFrom before the double tags 3 and 4 are written;
        // for an object that was never read, this is whatever the inherited field holds.
        _os_.setDoublePrecision(this._jce_double_precision_);
        _os_.write(this.bVCM, 0);
        _os_.write(this.bCAS, 1);
        _os_.write(this.bPOS, 2);
        _os_.write(this.dOpenLowLimitPrice, 3);
        _os_.write(this.dOpenHighLimitPrice, 4);
        _os_.endWrite();
    }

    public HStaticDataHK(boolean bVCM, boolean bCAS, boolean bPOS, double dOpenLowLimitPrice, double dOpenHighLimitPrice) {
        this.bVCM = bVCM;
        this.bCAS = bCAS;
        this.bPOS = bPOS;
        this.dOpenLowLimitPrice = dOpenLowLimitPrice;
        this.dOpenHighLimitPrice = dOpenHighLimitPrice;
    }
}
