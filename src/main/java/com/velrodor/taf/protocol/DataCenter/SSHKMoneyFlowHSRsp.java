/*
 * Response with a return code at tag 0, a message at tag 1 and an array of SSHKMoneyFlowHS at tag
 * 2, all optional on read. writeTo writes iRet with no check and the other two only when they are
 * not null, then ends the buffer after tag 2.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SSHKMoneyFlowHSRsp extends JceStruct {
    /**
     * Shared one-element template array created by the static block; readFrom passes it to read
     * for tag 2 and casts the result to SSHKMoneyFlowHS[].
     */
    static SSHKMoneyFlowHS[] cache_vSSHKMoneyFlowHS;
    public int iRet = 0;

    public String sMsg = "";

    public SSHKMoneyFlowHS[] vSSHKMoneyFlowHS = null;

    static {
        cache_vSSHKMoneyFlowHS = new SSHKMoneyFlowHS[1];
        cache_vSSHKMoneyFlowHS[0] = new SSHKMoneyFlowHS();
    }

    public SSHKMoneyFlowHSRsp() {
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.iRet = _is.read(this.iRet, 0, false);
        this.sMsg = _is.read(1, false);
        this.vSSHKMoneyFlowHS = (SSHKMoneyFlowHS[]) _is.read(cache_vSSHKMoneyFlowHS, 2, false);
        this._jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer _os) {
        _os.write(this._jce_double_precision_);
        _os.write(this.iRet, 0);
        if (this.sMsg != null) {
            _os.write(this.sMsg, 1);
        }
        if (this.vSSHKMoneyFlowHS != null) {
            _os.write(this.vSSHKMoneyFlowHS, 2);
        }
        _os.end();
    }

    public SSHKMoneyFlowHSRsp(int iRet, String sMsg, SSHKMoneyFlowHS[] vSSHKMoneyFlowHS) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.vSSHKMoneyFlowHS = vSSHKMoneyFlowHS;
    }

    /**
     * display is overridden with an empty body, so it appends nothing to the builder at any level.
     */
    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
    }
}
