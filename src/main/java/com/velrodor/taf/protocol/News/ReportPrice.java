/*
 * Holds two float values, fLowExpePrice at tag 0 and fHighExpePrice at tag 1. Both are optional on
 * read and both are always written, so a default-built object writes 0.0 for each.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 新闻
 */
public final class ReportPrice extends JceStruct {
    public float fLowExpePrice = 0.0f;
    public float fHighExpePrice = 0.0f;

    public ReportPrice() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // The float overload of read is chosen by the type of the current field, and that field's
        // value also serves as the fallback when the tag is missing.
        this.fLowExpePrice = jceInputStream.read(this.fLowExpePrice, 0, false);
        this.fHighExpePrice = jceInputStream.read(this.fHighExpePrice, 1, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceDisplayer) {
        jceDisplayer.setDoublePrecision(this._jce_double_precision_);
        jceDisplayer.write(this.fLowExpePrice, 0);
        jceDisplayer.write(this.fHighExpePrice, 1);
        jceDisplayer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    public ReportPrice(float fLowExpePrice, float fHighExpePrice) {
        this.fLowExpePrice = fLowExpePrice;
        this.fHighExpePrice = fHighExpePrice;
    }
}
