/*
 * Carries a paged request filtered by an array of label codes, with an id string, a start date, a
 * page size and a refresh flag, serialized as JCE tags 0 to 4. readFrom decodes the tags in order
 * and uses the current values as fallbacks for the int and boolean tags. writeTo encodes them
 * under the same numbers.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetNewsFlashByLabCodeArrayAppReq extends JceStruct {
    /**
     * One-element String template passed to readArray for tag 1, created once when the class
     * loads.
     */
    static String[] cache_vLabCode = new String[]{""};
    public String sBusId = "";
    public String[] vLabCode = null;
    public int iStartDate = 0;
    public int iPageSize = 0;
    public boolean bIsRefresh = true;

    public GetNewsFlashByLabCodeArrayAppReq() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.start();
        this.sBusId = inputStream.readString(0, false);
        this.vLabCode = inputStream.readArray(cache_vLabCode, 1, false);
        this.iStartDate = inputStream.readInt(this.iStartDate, 2, false);
        this.iPageSize = inputStream.readInt(this.iPageSize, 3, false);
        this.bIsRefresh = inputStream.readBoolean(this.bIsRefresh, 4, false);
        this._jce_double_precision_ = inputStream.readFlag();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.writeFlag(this._jce_double_precision_);
        if (this.sBusId != null) {
            buffer.writeString(this.sBusId, 0);
        }

        // A null vLabCode drops tag 1, whereas an empty array would still be written with its tag.
        if (this.vLabCode != null) {
            buffer.writeArray(this.vLabCode, 1);
        }

        // The remaining three fields are primitives, so they are written every time, whatever
        // their values.
        buffer.writeInt(this.iStartDate, 2);
        buffer.writeInt(this.iPageSize, 3);
        buffer.writeBoolean(this.bIsRefresh, 4);
        buffer.finish();
    }

    public GetNewsFlashByLabCodeArrayAppReq(String sBusId, String[] vLabCode, int iStartDate, int iPageSize, boolean bIsRefresh) {
        this.sBusId = sBusId;
        this.vLabCode = vLabCode;
        this.iStartDate = iStartDate;
        this.iPageSize = iPageSize;
        this.bIsRefresh = bIsRefresh;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }
}
