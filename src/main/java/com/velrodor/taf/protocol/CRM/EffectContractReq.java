/*
 * Carries one required string, sOrderId, at tag 1 rather than 0. It is read and written under that
 * same tag, with the double-precision setting carried from readFrom into writeTo.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class EffectContractReq extends JceStruct {

    public String sOrderId = "";

    public EffectContractReq() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.begin();
        // Tag 1 matches where EditContractReq also places sOrderId.
        this.sOrderId = input.readString(1, true);
        _jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(_jce_double_precision_);
        output.write(this.sOrderId, 1);
        output.end();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    public EffectContractReq(String sOrderId) {
        this.sOrderId = sOrderId;
    }
}
