/*
 * Encodes and decodes a paged request made of an id string, an int start date, a page size and a
 * refresh flag, under JCE tags 0 to 3.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetNewsFlashAllAppReq extends JceStruct {
    public String sBusId = "";
    public int iStartDate = 0;
    public int iPageSize = 0;
    /**
     * The flag starts as true, and readFrom passes it as the fallback, so on a fresh instance a
     * stream without tag 3 leaves it true.
     */
    public boolean bIsRefresh = true;

    public GetNewsFlashAllAppReq() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.start();
        this.sBusId = inputStream.readString(0, false);
        // iStartDate is an int, so it is read and written with the int calls under tag 1.
        this.iStartDate = inputStream.readInt(this.iStartDate, 1, false);
        this.iPageSize = inputStream.readInt(this.iPageSize, 2, false);
        this.bIsRefresh = inputStream.readBoolean(this.bIsRefresh, 3, false);
        this._jce_double_precision_ = inputStream.readFlag();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.writeFlag(this._jce_double_precision_);
        if (this.sBusId != null) {
            buffer.writeString(this.sBusId, 0);
        }

        // Only sBusId can be skipped; the two ints and the boolean are always written.
        buffer.writeInt(this.iStartDate, 1);
        buffer.writeInt(this.iPageSize, 2);
        buffer.writeBoolean(this.bIsRefresh, 3);
        buffer.finish();
    }

    public GetNewsFlashAllAppReq(String sBusId, int iStartDate, int iPageSize, boolean bIsRefresh) {
        this.sBusId = sBusId;
        this.iStartDate = iStartDate;
        this.iPageSize = iPageSize;
        this.bIsRefresh = bIsRefresh;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }
}
