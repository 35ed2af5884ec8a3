/*
 * Encodes a set code together with two long values named as a trade sequence and a trade date, at
 * JCE tags 1, 2 and 3. All three fields are primitives, so writeTo emits every tag without null
 * checks.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMarketInit extends JceStruct {
    public short shtSetCode = 0;
    public long uiTradeSeq = 0;
    public long uiTradeDate = 0;

    public HMarketInit() {
    }

    public HMarketInit(short shtSetCode, long uiTradeSeq, long uiTradeDate) {
        this.shtSetCode = shtSetCode;
        this.uiTradeSeq = uiTradeSeq;
        this.uiTradeDate = uiTradeDate;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(this.shtSetCode, 1);
        jceBuffer.write(this.uiTradeSeq, 2);
        jceBuffer.write(this.uiTradeDate, 3);
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();

        // Each read passes the field's current value along with its tag and stores the result
        // back, so the field order and tags used by writeTo must be kept.
        this.shtSetCode = jceInputStream.read(this.shtSetCode, 1, false);
        this.uiTradeSeq = jceInputStream.read(this.uiTradeSeq, 2, false);
        this.uiTradeDate = jceInputStream.read(this.uiTradeDate, 3, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }
}
