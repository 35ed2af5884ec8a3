/*
 * Holds a message with an integer id at tag 0, a command string at tag 1, a raw parameter byte
 * array at tag 2 and a long timestamp at tag 3. All four are read as optional. The id and
 * timestamp are always written, while the string and byte array are left out when null.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CmdMsg extends JceStruct {
    /**
     * Static one-byte array given to readBytes for tag 2 and shared by all instances.
     */
    static byte[] cache_vCmdParam = {0};
    public String sCmd = "";
    public long iTimestamp = 0;
    public int iId = 0;
    public byte[] vCmdParam = null;

    public CmdMsg() {
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream _os) {
        _os.beginRead();
        this.iId = _os.readInt(this.iId, 0, false);
        this.sCmd = _os.readString(1, false);
        this.vCmdParam = _os.readBytes(cache_vCmdParam, 2, false);
        this.iTimestamp = _os.readLong(this.iTimestamp, 3, false);
        this._jce_double_precision_ = _os.isDoublePrecision();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.writeInt(this.iId, 0);
        if (this.sCmd != null) {
            _os.writeString(this.sCmd, 1);
        }
        if (this.vCmdParam != null) {
            _os.writeBytes(this.vCmdParam, 2);
        }
        _os.writeLong(this.iTimestamp, 3);
        _os.endWrite();
    }

    /**
     * Parameters follow tag order, not field declaration order.
     */
    public CmdMsg(int iId, String sCmd, byte[] vCmdParam, long iTimestamp) {
        this.iId = iId;
        this.sCmd = sCmd;
        this.vCmdParam = vCmdParam;
        this.iTimestamp = iTimestamp;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
    }
}
