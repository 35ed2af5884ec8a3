/*
 * Response struct that wraps an array of SBlockChange under JCE tag 0. A null array is left out on
 * write.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.protocol.IC.SBlockChange;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

@SuppressWarnings({"RedundantFieldInitialization", "UnusedDeclaration", "unchecked"})
public final class BlockChangesRsp extends JceStruct {
    // The one-element array, filled in the static block below, is the template from which the
    // reader learns the element type of tag 0.
    static SBlockChange[] cache_vecData = new SBlockChange[1];
    public SBlockChange[] vecData = null;

    static {
        cache_vecData[0] = new SBlockChange();
    }

    public BlockChangesRsp() {

    }

    public BlockChangesRsp(SBlockChange[] vecData) {
        this.vecData = vecData;
    }

    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // The cast is needed because the reader hands the array back under a general type.
        vecData = (SBlockChange[]) jceInputStream.read(cache_vecData, 0, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (null != vecData) {
            jceBuffer.write(vecData, 0);
        }
        jceBuffer.finishWrite();
    }

    public void display(StringBuilder sb, int indentLevel) {

    }
}
