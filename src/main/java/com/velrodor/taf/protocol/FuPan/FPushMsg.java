/*
 * Carries a message type code and its text over tags 0 and 1. writeTo always writes the type but
 * skips the text when sMsg is null, so a null message goes out with only tag 0.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputBuffer;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FPushMsg extends JceStruct {
    public int eMsgType = 0;
    public String sMsg = "";

    public FPushMsg() {
    }

    public FPushMsg(int eMsgType, String sMsg) {
        this.eMsgType = eMsgType;
        this.sMsg = sMsg;
    }

    @Override
    public void readFrom(JceInputBuffer _ib) {
        _ib.beginRead();
        this.eMsgType = _ib.read(this.eMsgType, 0, false);
        this.sMsg = _ib.readString(1, false);
        this._jce_double_precision_ = _ib.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        // Restores the precision captured by readFrom before any field is written.
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.write(this.eMsgType, 0);
        if (null != this.sMsg) {
            _os.write(this.sMsg, 1);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    static int cache_eMsgType = 0;
}
