/*
 * Groups three HTolMoneyFlow records, amt on tag 1, vol on tag 2 and num on tag 3, so the same
 * field layout is sent for each. writeTo writes a nested record only when it is non-null, and that
 * record is encoded with its own twelve tags. readFrom decodes each tag using that tag's own
 * static template.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 资金流向（汇总版）集合
 */
public final class HTolMoneyFlowSet extends JceStruct {
    public HTolMoneyFlow amt = null;
    public HTolMoneyFlow vol = null;
    public HTolMoneyFlow num = null;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // Each read returns a separate decoded record; a tag missing from the stream leaves its
        // field with whatever the optional read returns, and no error is raised.
        this.amt = (HTolMoneyFlow) jceInputStream.read(cache_amt, 1, false);
        this.vol = (HTolMoneyFlow) jceInputStream.read(cache_vol, 2, false);
        this.num = (HTolMoneyFlow) jceInputStream.read(cache_num, 3, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.amt != null) {
            jceBuffer.write(this.amt, 1);
        }
        if (this.vol != null) {
            jceBuffer.write(this.vol, 2);
        }
        if (this.num != null) {
            jceBuffer.write(this.num, 3);
        }
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    /**
     * Three separate static templates, one per tag; each is a default HTolMoneyFlow that only
     * tells readFrom which type to decode.
     */
    static HTolMoneyFlow cache_amt = new HTolMoneyFlow();
    static HTolMoneyFlow cache_vol = new HTolMoneyFlow();
    static HTolMoneyFlow cache_num = new HTolMoneyFlow();

    public HTolMoneyFlowSet() {
    }

    public HTolMoneyFlowSet(HTolMoneyFlow amt, HTolMoneyFlow vol, HTolMoneyFlow num) {
        this.amt = amt;
        this.vol = vol;
        this.num = num;
    }
}
