/*
 * Mirrors the transaction-data response: an HTransaction array under the name vecTrans at tag 0
 * and an int iIndex at tag 1, read and written in that order.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HTransSnapRsp extends JceStruct {
    /**
     * Prototype array whose single HTransaction element, created in the static block, fixes the
     * element type decoded at tag 0.
     */
    static HTransaction[] cache_vecTrans = new HTransaction[1];
    public HTransaction[] vecTrans = null;
    public int iIndex = 0;

    public HTransSnapRsp() {
    }

    @Override
    public void display(StringBuilder res, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        this.vecTrans = (HTransaction[]) input.read(cache_vecTrans, 0, false);
        this.iIndex = input.read(this.iIndex, 1, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        // vecTrans is written only when non-null; iIndex follows unconditionally at tag 1.
        if (this.vecTrans != null) {
            output.write(this.vecTrans, 0);
        }
        output.write(this.iIndex, 1);
        output.endWrite();
    }

    public HTransSnapRsp(HTransaction[] vecTrans, int iIndex) {
        this.vecTrans = vecTrans;
        this.iIndex = iIndex;
    }

    static {
        cache_vecTrans[0] = new HTransaction();
    }
}
