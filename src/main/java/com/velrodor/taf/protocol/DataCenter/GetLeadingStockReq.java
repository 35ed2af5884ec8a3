/*
 * Carries a request made of two date strings and an array of plate code strings, serialized under
 * JCE tags 1 to 3. Numbering starts at 1, not 0, in both readFrom and writeTo, and the two methods
 * must stay in step.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetLeadingStockReq extends JceStruct {
    /**
     * One-element String template that readArray uses for tag 3; it is built once at class load.
     */
    static String[] cache_vPlateCodeList = new String[]{""};
    public String sStartDate = "";
    public String sEndDate = "";
    public String[] vPlateCodeList = null;

    public GetLeadingStockReq() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.start();
        this.sStartDate = inputStream.readString(1, false);
        this.sEndDate = inputStream.readString(2, false);
        this.vPlateCodeList = inputStream.readArray(cache_vPlateCodeList, 3, false);
        this._jce_double_precision_ = inputStream.readFlag();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.writeFlag(this._jce_double_precision_);
        if (this.sStartDate != null) {
            buffer.writeString(this.sStartDate, 1);
        }

        if (this.sEndDate != null) {
            buffer.writeString(this.sEndDate, 2);
        }

        // A null vPlateCodeList, which is the default after the no-argument constructor, leaves
        // tag 3 out.
        if (this.vPlateCodeList != null) {
            buffer.writeArray(this.vPlateCodeList, 3);
        }

        buffer.finish();
    }

    public GetLeadingStockReq(String sStartDate, String sEndDate, String[] vPlateCodeList) {
        this.sStartDate = sStartDate;
        this.sEndDate = sEndDate;
        this.vPlateCodeList = vPlateCodeList;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }
}
