/*
 * Carries a required string and two required ints, iPage and iSize, at tags 0 to 2, read and
 * written with matching tags. readFrom passes the current int values in as fallbacks, but because
 * the tags are marked required they still have to be present.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ETGUserContractReq extends JceStruct {

    public String sUID = "";
    public int iPage = 0;
    public int iSize = 0;

    public ETGUserContractReq() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.begin();
        this.sUID = input.readString(0, true);
        this.iPage = input.read(this.iPage, 1, true);
        this.iSize = input.read(this.iSize, 2, true);
        _jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(_jce_double_precision_);
        output.write(this.sUID, 0);
        // Both ints are written even when zero, so a default request sends 0 at tags 1 and 2.
        output.write(this.iPage, 1);
        output.write(this.iSize, 2);
        output.end();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }


    public ETGUserContractReq(String sUID, int iPage, int iSize) {
        this.sUID = sUID;
        this.iPage = iPage;
        this.iSize = iSize;
    }
}
