/*
 * Two-field request, a string on tag 0 and an int on tag 1, converted to and from JCE form. When
 * writing, the string tag is dropped if the string is null, while the int is always sent,
 * including zero.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewSgReq extends JceStruct {
    public String sBusId = "";
    /**
     * Defaults to zero, and writeTo still writes that zero on tag 1.
     */
    public int iDate = 0;

    public NewSgReq() {
    }

    public void display(StringBuilder builder, int level) {
    }

    public void readFrom(JceInputStream input) {
        input.startRead();
        this.sBusId = input.readString(0, false);
        this.iDate = input.readInt(this.iDate, 1, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        if (this.sBusId != null) {
            buffer.writeString(this.sBusId, 0);
        }
        buffer.writeInt(this.iDate, 1);
        buffer.endWrite();
    }

    public NewSgReq(String sBusId, int iDate) {
        this.sBusId = sBusId;
        this.iDate = iDate;
    }
}
