/*
 * Pairs one FSimpleZTStockInfo (tag 0) with one FZTModelBlkInfo (tag 1), and reads or writes both
 * as nested structs in the tagged JCE stream. FZTModelStockRsp carries an array of these. writeTo
 * omits any field that is null, and readFrom passes false as the required flag for both tags.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FZTModelInfo extends JceStruct {
    public FSimpleZTStockInfo stkInfo = null;
    public FZTModelBlkInfo modelInfo = null;
    /**
     * Per-class templates that tell ois.read which struct type to decode for each tag.
     */
    static FSimpleZTStockInfo cache_stkInfo = new FSimpleZTStockInfo();
    static FZTModelBlkInfo cache_modelInfo = new FZTModelBlkInfo();

    public FZTModelInfo() {
    }

    public FZTModelInfo(FSimpleZTStockInfo stkInfo, FZTModelBlkInfo modelInfo) {
        this.stkInfo = stkInfo;
        this.modelInfo = modelInfo;
    }

    @Override
    public void display(StringBuilder sb, int l) {
    }

    @Override
    public void readFrom(JceInputStream ois) {
        ois.beginRead();
        this.stkInfo = (FSimpleZTStockInfo) ois.read(cache_stkInfo, 0, false);
        this.modelInfo = (FZTModelBlkInfo) ois.read(cache_modelInfo, 1, false);
        this._jce_double_precision_ = ois.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream oos) {
        oos.setDoublePrecision(this._jce_double_precision_);
        if (this.stkInfo != null) {
            oos.write(this.stkInfo, 0);
        }
        if (this.modelInfo != null) {
            oos.write(this.modelInfo, 1);
        }
        oos.endWrite();
    }
}
