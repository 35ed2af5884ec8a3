/*
 * Carries one required string at tag 0, read and written under the same tag, with the
 * double-precision setting carried from readFrom into writeTo.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class DeleteContractReq extends JceStruct {

    public String sCID = "";

    public DeleteContractReq() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.begin();
        this.sCID = input.readString(0, true);
        _jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(_jce_double_precision_);
        // Written without a null check, matching the required read of tag 0.
        output.write(this.sCID, 0);
        output.end();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }


    public DeleteContractReq(String sCID) {
        this.sCID = sCID;
    }
}
