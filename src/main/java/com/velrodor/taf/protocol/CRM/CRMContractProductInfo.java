/*
 * Product record with three strings on JCE tags 0, 1 and 2, all read with the flag true and all
 * written without null checks. Unlike the optional-field structs in this package, every tag here
 * is emitted on each write.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CRMContractProductInfo extends JceStruct {
    public String sName = "";
    public String sPrice = "";
    public String sPeriod = "";

    public CRMContractProductInfo() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        // The three reads run in tag order, and each one passes true.
        this.sName = inputStream.readString(0, true);
        this.sPrice = inputStream.readString(1, true);
        this.sPeriod = inputStream.readString(2, true);
        this._jce_double_precision_ = inputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        buffer.writeString(this.sName, 0);
        buffer.writeString(this.sPrice, 1);
        buffer.writeString(this.sPeriod, 2);
        buffer.endWrite();
    }

    /**
     * Fields take the arguments as given; the no-argument constructor leaves all three as empty
     * strings, which writeTo emits as they are.
     */
    public CRMContractProductInfo(String sName, String sPrice, String sPeriod) {
        this.sName = sName;
        this.sPrice = sPrice;
        this.sPeriod = sPeriod;
    }

    @Override
    public void display(StringBuilder builder, int indent) {
    }
}
