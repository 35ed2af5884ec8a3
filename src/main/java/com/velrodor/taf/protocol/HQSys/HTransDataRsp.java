/*
 * Holds a response made of an HTransaction array at tag 0 and an int iIndex at tag 1, decoded by
 * readFrom and encoded by writeTo in that tag order.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HTransDataRsp extends JceStruct {
    /**
     * One-element prototype array shared by all instances; its element, set in the static block,
     * makes tag 0 decode as HTransaction structs.
     */
    static HTransaction[] cache_vTrans = new HTransaction[1];
    public HTransaction[] vTrans = null;
    public int iIndex = 0;

    public HTransDataRsp() {
    }

    @Override
    public void display(StringBuilder res, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        this.vTrans = (HTransaction[]) input.read(cache_vTrans, 0, false);
        this.iIndex = input.read(this.iIndex, 1, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        // A null vTrans is left out of the output, while iIndex is written every time.
        if (this.vTrans != null) {
            output.write(this.vTrans, 0);
        }
        output.write(this.iIndex, 1);
        output.endWrite();
    }

    public HTransDataRsp(HTransaction[] vTrans, int iIndex) {
        this.vTrans = vTrans;
        this.iIndex = iIndex;
    }

    static {
        cache_vTrans[0] = new HTransaction();
    }
}
