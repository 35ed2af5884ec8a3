/*
 * Wraps a single upId string as JCE tag 0, read in readFrom and written in writeTo.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class UserNode extends JceStruct {
    public String upId = "";

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // upId is flagged required, so the input is expected to carry tag 0.
        this.upId = jceInputStream.readString(0, true);
        this._jce_double_precision_ = jceInputStream.finishRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(this._jce_double_precision_);
        // Written with no null check, so upId must be set before encoding.
        jceBuffer.write(this.upId, 0);
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public UserNode() {
    }

    public UserNode(String upId) {
        this.upId = upId;
    }
}
