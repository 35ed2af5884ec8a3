/*
 * Holds a request for one feature's information as a JCE struct with four string tags, 0 to 3, of
 * which only sFeatureCode, tag 3, is required.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FeatureInfoReq
        extends JceStruct
{
    public String sFeatureCode = "";
    public String sGuid = "";
    public String sUid = "";
    public String sXua = "";

    public FeatureInfoReq() {}

    public FeatureInfoReq(String sGuid, String sXua, String sUid, String sFeatureCode)
    {
        this.sGuid = sGuid;
        this.sXua = sXua;
        this.sUid = sUid;
        this.sFeatureCode = sFeatureCode;
    }

    @Override
    public void display(StringBuilder builder, int level) {}

    @Override
    public void readFrom(JceInputStream input)
    {
        input.startRead();
        this.sGuid = input.readString(0, false);
        this.sXua = input.readString(1, false);
        this.sUid = input.readString(2, false);
        // Passing true marks tag 3 as required, so decoding input that lacks it fails instead of
        // leaving the field unset.
        this.sFeatureCode = input.readString(3, true);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output)
    {
        output.setDoublePrecision(this._jce_double_precision_);
        if (this.sGuid != null) {
            output.write(this.sGuid, 0);
        }
        if (this.sXua != null) {
            output.write(this.sXua, 1);
        }
        if (this.sUid != null) {
            output.write(this.sUid, 2);
        }
        // Tag 3 is written without a null check, which matches its required status, so
        // sFeatureCode must be set before writeTo is called.
        output.write(this.sFeatureCode, 3);
        output.endWrite();
    }
}
