/*
 * Key struct holding one long message id at tag 0, which is always written and is read back as
 * optional with the current value as fallback.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class MsgIdKey extends JceStruct {
    public long lMsgId = 0L;

    public MsgIdKey() {
    }

    @Override
    public void writeTo(JceBuffer os) {
        os.writeDoublePrecision(this._jce_double_precision_);
        os.write(this.lMsgId, 0);
        os.finish();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream is) {
        is.begin();
        this.lMsgId = is.read(this.lMsgId, 0, false);
        this._jce_double_precision_ = is.readDoublePrecision();
    }

    /**
     * The initializer's 0 is replaced here, so an id of 0 passed in writes the same bytes as a
     * default instance.
     */
    public MsgIdKey(long lMsgId) {
        this.lMsgId = lMsgId;
    }
}
