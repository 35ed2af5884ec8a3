/*
 * Wraps the list of suggestion entries as one optional array under tag 0, which is skipped on
 * write when null and is read through a static one-element template.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 股票联想返回
 */
public final class SuggestRsp extends JceStruct {

    /**
     * Starts with no entries, so writing a default instance produces no tag 0.
     */
    public SuggestRsp() {
        this.vStkSuggests = null;
    }

    public SuggestRsp(SuggestStock[] vStkSuggests) {
        this.vStkSuggests = vStkSuggests;
    }

    public SuggestStock[] vStkSuggests;    // 股票简略信息

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // The template is filled with a default SuggestStock so the stream has an element shape;
        // the result is cast to SuggestStock[].
        this.vStkSuggests = (SuggestStock[]) jceInputStream.read(cache_vStkSuggests, 0, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.vStkSuggests != null) {
            jceBuffer.write(this.vStkSuggests, 0);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    static SuggestStock[] cache_vStkSuggests;

    static {
        SuggestStock[] suggests = new SuggestStock[1];
        suggests[0] = new SuggestStock();
        cache_vStkSuggests = suggests;
    }

};
