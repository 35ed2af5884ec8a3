/*
 * Response holding an array of HDDZData and an array of HCheckData under tags 1 and 2, converted
 * to and from JCE tagged form. Both arrays are optional: a null array is left out on write, and
 * readFrom accepts a message missing either tag.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockMFlowDataRsp extends JceStruct {
    static HDDZData[] cache_vMFlowData;
    static HCheckData[] cache_vecCheck;
    public HDDZData[] vMFlowData = null;
    public HCheckData[] vecCheck = null;

    static {
        // One-element prototype arrays that tell the stream which element type to build; they are
        // static, so every instance shares them.
        cache_vMFlowData = new HDDZData[1];
        cache_vMFlowData[0] = new HDDZData();
        cache_vecCheck = new HCheckData[1];
        cache_vecCheck[0] = new HCheckData();
    }

    public HStockMFlowDataRsp() {
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        this.vMFlowData = (HDDZData[])input.read(cache_vMFlowData, 1, false);
        this.vecCheck = (HCheckData[])input.read(cache_vecCheck, 2, false);
        // Carries the stream's double-precision setting into this object for a later writeTo.
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        // The tag numbers here must match readFrom; changing one on only one side breaks decoding.
        if (this.vMFlowData != null) {
            output.write(this.vMFlowData, 1);
        }

        if (this.vecCheck != null) {
            output.write(this.vecCheck, 2);
        }

        output.endWrite();
    }

    public HStockMFlowDataRsp(HDDZData[] vMFlowData, HCheckData[] vecCheck) {
        this.vMFlowData = vMFlowData;
        this.vecCheck = vecCheck;
    }
}
