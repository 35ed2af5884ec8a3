/*
 * Request message that carries a string sBusId at tag 0 and an int array E_MktTypes at tag 1, and
 * encodes and decodes them with the JCE stream classes. readFrom and writeTo must use the same tag
 * numbers. The decoder reads cache_E_MktTypes, which all instances share.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SSHKMoneyFlowReq extends JceStruct {
    // Template array telling the decoder the element type of tag 1
    static int[] cache_E_MktTypes = new int[1];
    public String sBusId = "";
    public int[] E_MktTypes = null;

    public SSHKMoneyFlowReq() {
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        this.sBusId = input.readString(0, false);
        this.E_MktTypes = input.readIntArray(cache_E_MktTypes, 1, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (this.sBusId != null) {
            output.writeString(this.sBusId, 0);
        }
        // E_MktTypes defaults to null, so an object built with the no-argument constructor writes
        // only tag 0. With sBusId null and E_MktTypes {1, 2}, only tag 1 is written.
        if (this.E_MktTypes != null) {
            output.writeIntArray(this.E_MktTypes, 1);
        }
        output.finishWrite();
    }

    static {
        Integer integer = 0;
        cache_E_MktTypes[0] = integer;
    }

    public SSHKMoneyFlowReq(String sBusId, int[] E_MktTypes) {
        this.sBusId = sBusId;
        this.E_MktTypes = E_MktTypes;
    }
}
