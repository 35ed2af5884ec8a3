/*
 * Holds a K-line response of three optional parts (an array of HCQAnalyData, an array of
 * HCheckData and one HSectionCheckData) and converts it to and from the JCE tagged binary form.
 * writeTo emits each non-null part under tags 1 to 3, and readFrom reads the same tags back, so
 * the two tag lists must stay matched.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockKLineRsp extends JceStruct {
    /**
     * Declared with an initializer, so this array already exists when the static block below fills
     * its single slot.
     */
    static HCQAnalyData[] cache_vAnalyData = new HCQAnalyData[1];
    static HCheckData[] cache_vecCheck;
    static HSectionCheckData cache_stSecCheck;
    public HCQAnalyData[] vAnalyData = null;
    public HCheckData[] vecCheck = null;
    public HSectionCheckData stSecCheck = null;

    static {
        // The one-element prototype arrays and the prototype struct tell the stream which element
        // types to build. They are static, so every instance shares them.
        cache_vAnalyData[0] = new HCQAnalyData();
        cache_vecCheck = new HCheckData[1];
        cache_vecCheck[0] = new HCheckData();
        cache_stSecCheck = new HSectionCheckData();
    }

    public HStockKLineRsp() {
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        // All three reads pass false as the required flag, so a message lacking any of these tags
        // still decodes.
        this.vAnalyData = (HCQAnalyData[])input.read(cache_vAnalyData, 1, false);
        this.vecCheck = (HCheckData[])input.read(cache_vecCheck, 2, false);
        this.stSecCheck = (HSectionCheckData)input.read(cache_stSecCheck, 3, false);
        // Copies the stream's double-precision setting so a later writeTo uses the same one.
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        // A null part is left out of the message rather than written.
        if (this.vAnalyData != null) {
            output.write(this.vAnalyData, 1);
        }

        if (this.vecCheck != null) {
            output.write(this.vecCheck, 2);
        }

        if (this.stSecCheck != null) {
            output.write(this.stSecCheck, 3);
        }

        output.endWrite();
    }

    public HStockKLineRsp(HCQAnalyData[] vAnalyData, HCheckData[] vecCheck, HSectionCheckData stSecCheck) {
        this.vAnalyData = vAnalyData;
        this.vecCheck = vecCheck;
        this.stSecCheck = stSecCheck;
    }
}
