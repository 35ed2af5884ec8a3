/*
 * Response message that carries a result code iRet at tag 0, a message string at tag 1 and an
 * array of SSHKMoneyFlow records at tag 2. readFrom decodes the tags in ascending order and
 * writeTo emits them in the same order. The static block fills the shared template array with one
 * empty SSHKMoneyFlow, and readFrom passes that array to readArray.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SSHKMoneyFlowRsp extends JceStruct {
    // Template array telling the decoder the element type of tag 2
    static SSHKMoneyFlow[] cache_vSSHKMoneyFlow = new SSHKMoneyFlow[1];
    public int iRet = 0;
    public String sMsg = "";
    public SSHKMoneyFlow[] vSSHKMoneyFlow = null;

    public SSHKMoneyFlowRsp() {
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        this.iRet = input.readInt(this.iRet, 0, false);
        this.sMsg = input.readString(1, false);
        // The cast narrows readArray's result to the element type given by the template in
        // cache_vSSHKMoneyFlow.
        this.vSSHKMoneyFlow = ((SSHKMoneyFlow[])input.readArray(cache_vSSHKMoneyFlow, 2, false));
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        // iRet is a primitive and is always written, while sMsg and the array are skipped when
        // null.
        output.writeInt(this.iRet, 0);
        if (this.sMsg != null) {
            output.writeString(this.sMsg, 1);
        }
        if (this.vSSHKMoneyFlow != null) {
            output.writeArray(this.vSSHKMoneyFlow, 2);
        }
        output.finishWrite();
    }

    static {
        cache_vSSHKMoneyFlow[0] = new SSHKMoneyFlow();
    }

    public SSHKMoneyFlowRsp(int iRet, String sMsg, SSHKMoneyFlow[] vSSHKMoneyFlow) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.vSSHKMoneyFlow = vSSHKMoneyFlow;
    }
}
