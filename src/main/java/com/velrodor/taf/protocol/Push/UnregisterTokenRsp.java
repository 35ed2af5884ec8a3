/*
 * Holds the int iRet of an unregister-token reply at tag 0 of the tagged binary form.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class UnregisterTokenRsp extends JceStruct {

    public int iRet = 0;

    public UnregisterTokenRsp() {
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        // The read is optional, so a reply without tag 0 leaves iRet at its current value; writeTo
        // always emits it.
        this.iRet = _is.read(this.iRet, 0, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(this.iRet, 0);
        _os.finishWrite();
    }

    public UnregisterTokenRsp(final int iRet) {
        this.iRet = iRet;
    }
}
