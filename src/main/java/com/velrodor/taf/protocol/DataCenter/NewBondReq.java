/*
 * Request message with seven fields on JCE tags 0 to 6, including a nested SortPara struct on tag
 * 5. readFrom decodes that struct through the static prototype cache_stSortPara. writeTo leaves
 * the struct out when it is null, as it does for the strings, and always writes the two ints and
 * the boolean.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewBondReq
        extends JceStruct {
    /**
     * Prototype handed to readStruct for tag 5; a single instance is shared across all requests.
     */
    static SortPara cache_stSortPara = new SortPara();
    static int cache_dateCheck;
    public String sBusId = "";
    public String sStartDate = "";
    public String sSecCode = "";
    public int iPageSize = 0;
    /**
     * Defaults to true and is always written, so the receiver sees true unless the caller clears
     * it.
     */
    public boolean bIsRefresh = true;
    /**
     * Starts as null, so a default-built request sends no tag 5 unless a SortPara is assigned.
     */
    public SortPara stSortPara = null;
    public int dateCheck = 0;

    public NewBondReq() {
    }

    public void display(StringBuilder builder, int level) {
    }

    public void readFrom(JceInputStream input) {
        input.startRead();
        this.sBusId = input.readString(0, false);
        this.sStartDate = input.readString(1, false);
        this.sSecCode = input.readString(2, false);
        this.iPageSize = input.readInt(this.iPageSize, 3, false);
        this.bIsRefresh = input.readBoolean(this.bIsRefresh, 4, false);
        this.stSortPara = (SortPara) input.readStruct(cache_stSortPara, 5, false);
        this.dateCheck = input.readInt(this.dateCheck, 6, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        if (this.sBusId != null) {
            buffer.writeString(this.sBusId, 0);
        }
        if (this.sStartDate != null) {
            buffer.writeString(this.sStartDate, 1);
        }
        if (this.sSecCode != null) {
            buffer.writeString(this.sSecCode, 2);
        }
        buffer.writeInt(this.iPageSize, 3);
        buffer.writeBoolean(this.bIsRefresh, 4);
        if (this.stSortPara != null) {
            buffer.writeStruct(this.stSortPara, 5);
        }
        buffer.writeInt(this.dateCheck, 6);
        buffer.endWrite();
    }

    /**
     * Stores each argument as given. Passing null for stSortPara or for any string omits that tag
     * when writing.
     */
    public NewBondReq(String sBusId, String sStartDate, String sSecCode, int iPageSize, boolean bIsRefresh, SortPara stSortPara, int dateCheck) {
        this.sBusId = sBusId;
        this.sStartDate = sStartDate;
        this.sSecCode = sSecCode;
        this.iPageSize = iPageSize;
        this.bIsRefresh = bIsRefresh;
        this.stSortPara = stSortPara;
        this.dateCheck = dateCheck;
    }
}
