/*
 * Carries a paged list request as a JCE struct: readFrom decodes tags 0 to 4 into the public
 * fields, and writeTo encodes them back under the same tags, so the two methods must keep matching
 * tag numbers and types. Both methods bracket the fields, readFrom with start and readFlag, and
 * writeTo with writeFlag and finish.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetGgylListReq extends JceStruct {
    public String sBusId = "";
    public String sStkCode = "";
    public String sListDate = "";
    public int iPageSize = 0;
    public boolean bIsRefresh = true;

    public GetGgylListReq() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.start();
        this.sBusId = inputStream.readString(0, false);
        this.sStkCode = inputStream.readString(1, false);
        this.sListDate = inputStream.readString(2, false);
        // The current iPageSize is passed as the fallback, so a stream without tag 3 leaves the
        // field at its prior value, which is 0 on a fresh instance.
        this.iPageSize = inputStream.readInt(this.iPageSize, 3, false);
        this.bIsRefresh = inputStream.readBoolean(this.bIsRefresh, 4, false);
        this._jce_double_precision_ = inputStream.readFlag();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.writeFlag(this._jce_double_precision_);
        // A null string is skipped rather than written, so its tag is absent on the wire; the int
        // and the boolean below are always written.
        if (this.sBusId != null) {
            buffer.writeString(this.sBusId, 0);
        }

        if (this.sStkCode != null) {
            buffer.writeString(this.sStkCode, 1);
        }

        if (this.sListDate != null) {
            buffer.writeString(this.sListDate, 2);
        }

        buffer.writeInt(this.iPageSize, 3);
        buffer.writeBoolean(this.bIsRefresh, 4);
        buffer.finish();
    }

    public GetGgylListReq(String sBusId, String sStkCode, String sListDate, int iPageSize, boolean bIsRefresh) {
        this.sBusId = sBusId;
        this.sStkCode = sStkCode;
        this.sListDate = sListDate;
        this.iPageSize = iPageSize;
        this.bIsRefresh = bIsRefresh;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }
}
