/*
 * Carries a refund request as a three-tag struct holding an order id, a refund status and a cancel
 * amount. readFrom reads tags 0 to 2 in order, and writeTo writes the same three tags
 * unconditionally.
 */
package com.velrodor.taf.protocol.Order;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 退订接口
 */
public final class RefundOrderReq extends JceStruct {

    public String sOrderId;
    public int iRefundStatus;
    public int iCancelAmount;

    public RefundOrderReq() {
        sOrderId = "";

        iRefundStatus = 0;

        iCancelAmount = 0;
    }

    public RefundOrderReq(String sOrderId, int iRefundStatus, int iCancelAmount) {
        this.sOrderId = sOrderId;
        this.iRefundStatus = iRefundStatus;
        this.iCancelAmount = iCancelAmount;
    }

    @Override
    public void display(StringBuilder displayer, int indent) {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();

        // Tags 0 and 1 are read with the flag true and tag 2 with the flag false, while writeTo
        // writes all three.
        sOrderId = jceInputStream.readString(0, true);
        iRefundStatus = jceInputStream.read(iRefundStatus, 1, true);
        iCancelAmount = jceInputStream.read(iCancelAmount, 2, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer out) {

        // Precision is restored from the value captured by readFrom before any tag is written.
        out.setDoublePrecision(_jce_double_precision_);
        out.write(sOrderId, 0);
        out.write(iRefundStatus, 1);
        out.write(iCancelAmount, 2);
        out.finishWrite();
    }

}
