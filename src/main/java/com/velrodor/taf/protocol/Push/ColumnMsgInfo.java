/*
 * Serializes a column message record: a nested ColumnType at tag 0, then a sequence id, a one-byte
 * pull direction, a message count and another long id at tags 1 to 4. All five are read as
 * optional. On write only the nested struct is null-checked, so tags 1 to 4 are always sent.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ColumnMsgInfo extends JceStruct {
    static ColumnType cache_stColumn = new ColumnType();
    public long lMCMsgID = 0;
    public long lSeqID = 0;
    public byte iPullDirection = 0;
    /**
     * Defaults to 10, so a no-arg instance written as is carries 10 at tag 3.
     */
    public int iMsgNum = 10;
    public ColumnType stColumn = null;

    public ColumnMsgInfo() {
    }

    @Override
    public void readFrom(JceInputStream _os) {
        _os.beginRead();
        this.stColumn = (ColumnType) _os.readStruct(cache_stColumn, 0, false);
        this.lSeqID = _os.readLong(this.lSeqID, 1, false);
        this.iPullDirection = _os.readByte(this.iPullDirection, 2, false);
        this.iMsgNum = _os.readInt(this.iMsgNum, 3, false);
        this.lMCMsgID = _os.readLong(this.lMCMsgID, 4, false);
        this._jce_double_precision_ = _os.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        if (this.stColumn != null) {
            _os.writeStruct(this.stColumn, 0);
        }
        _os.writeLong(this.lSeqID, 1);
        _os.writeByte(this.iPullDirection, 2);
        _os.writeInt(this.iMsgNum, 3);
        _os.writeLong(this.lMCMsgID, 4);
        _os.endWrite();
    }

    /**
     * Parameters follow tag order 0 to 4.
     */
    public ColumnMsgInfo(ColumnType stColumn, long lSeqID, byte iPullDirection, int iMsgNum, long lMCMsgID) {
        this.stColumn = stColumn;
        this.lSeqID = lSeqID;
        this.iPullDirection = iPullDirection;
        this.iMsgNum = iMsgNum;
        this.lMCMsgID = lMCMsgID;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
