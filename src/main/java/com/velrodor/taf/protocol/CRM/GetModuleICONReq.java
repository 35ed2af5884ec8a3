/*
 * Carries two ints and two strings in the tagged JCE form, with writeTo and readFrom using tags 0
 * to 3 in the same order. Only the strings can be null, and a null string is left out of the
 * output.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetModuleICONReq extends JceStruct {
    public int iFlag = 0;
    public int iType = 0;
    public String sXua = "";
    public String sUpId = "";

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        // iFlag and iType are primitives, so tags 0 and 1 are written every time, whatever their
        // values.
        jceBuffer.write(this.iFlag, 0);
        jceBuffer.write(this.iType, 1);
        if (this.sXua != null) {
            jceBuffer.write(this.sXua, 2);
        }
        if (this.sUpId != null) {
            jceBuffer.write(this.sUpId, 3);
        }
        jceBuffer.endStruct();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startStruct();
        // Each read passes the member's current value along with its tag and the optional flag;
        // the tags match those used in writeTo.
        this.iFlag = jceInputStream.read(this.iFlag, 0, false);
        this.iType = jceInputStream.read(this.iType, 1, false);
        this.sXua = jceInputStream.readString(2, false);
        this.sUpId = jceInputStream.readString(3, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    public GetModuleICONReq() {
    }

    /**
     * Stores the arguments as given; a null sXua or sUpId makes writeTo drop tag 2 or 3.
     */
    public GetModuleICONReq(int iFlag, int iType, String sXua, String sUpId) {
        this.iFlag = iFlag;
        this.iType = iType;
        this.sXua = sXua;
        this.sUpId = sUpId;
    }
}
