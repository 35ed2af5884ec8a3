/*
 * Carries a refund result as a return code at tag 0 and a message at tag 1. readFrom reads both
 * with the flag true, and writeTo writes both without null checks, so both tags appear on every
 * write.
 */
package com.velrodor.taf.protocol.Order;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 退订返回
 */
public final class RefundOrderRsp extends JceStruct {

    public int retCode;
    public String retMsg;

    public RefundOrderRsp() {

        retCode = 0;
        retMsg = "";
    }

    public RefundOrderRsp(int retCode, String retMsg) {
        this.retCode = retCode;
        this.retMsg = retMsg;
    }

    @Override
    public void display(StringBuilder displayer, int indent) {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();

        retCode = jceInputStream.read(retCode, 0, true);
        retMsg = jceInputStream.readString(1, true);
        // Captures the stream's double precision so writeTo can reuse it.
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer out) {

        out.setDoublePrecision(_jce_double_precision_);
        out.write(retCode, 0);
        out.write(retMsg, 1);
        out.finishWrite();
    }

    static int cache_retCode = 0;
}
