/*
 * Holds two nested records read with the flag false: a dividend-share record at tag 0 and a
 * spin-off/merger record at tag 1. readFrom and writeTo use the same tag numbers, so the two
 * methods round-trip each other. writeTo leaves out any member that is null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HGGTQXInfo extends JceStruct {
    /**
     * These are static samples shared by every instance. readFrom passes them to read as the
     * templates for tags 0 and 1; they are never written out themselves.
     */
    static HGGTDividendShare cache_stShare = new HGGTDividendShare();
    static HGGTSpinOffMerger cache_stSpinOffMerge = new HGGTSpinOffMerger();
    public HGGTDividendShare stShare = null;
    public HGGTSpinOffMerger stSpinOffMerge = null;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stShare = (HGGTDividendShare) jceInputStream.read(cache_stShare, 0, false);
        this.stSpinOffMerge = (HGGTSpinOffMerger) jceInputStream.read(cache_stSpinOffMerge, 1, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.stShare != null) {
            jceBuffer.write(this.stShare, 0);
        }
        if (this.stSpinOffMerge != null) {
            jceBuffer.write(this.stSpinOffMerge, 1);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public HGGTQXInfo() {
    }

    public HGGTQXInfo(HGGTDividendShare stShare, HGGTSpinOffMerger stSpinOffMerge) {
        this.stShare = stShare;
        this.stSpinOffMerge = stSpinOffMerge;
    }
}
