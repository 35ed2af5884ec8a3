/*
 * Carries an array of FZTModelInfo records (tag 0) and a long lRefreshTime (tag 1) through the
 * tagged JCE stream. readFrom passes the current lRefreshTime as the default, so that value is
 * kept when tag 1 is absent.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FZTModelStockRsp extends JceStruct {
    public FZTModelInfo[] vecModelInfo = null;
    public long lRefreshTime = 0;
    /**
     * Shared template whose one element, set in the static block, tells ois.read to build
     * FZTModelInfo objects for tag 0.
     */
    static FZTModelInfo[] cache_vecModelInfo = new FZTModelInfo[1];

    public FZTModelStockRsp() {
    }

    public FZTModelStockRsp(FZTModelInfo[] vecModelInfo, long lRefreshTime) {
        this.vecModelInfo = vecModelInfo;
        this.lRefreshTime = lRefreshTime;
    }

    @Override
    public void display(StringBuilder sb, int l) {
    }

    @Override
    public void readFrom(JceInputStream ois) {
        ois.beginRead();
        this.vecModelInfo = (FZTModelInfo[]) ois.read(cache_vecModelInfo, 0, false);
        this.lRefreshTime = ois.read(this.lRefreshTime, 1, false);
        this._jce_double_precision_ = ois.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream oos) {
        oos.setDoublePrecision(this._jce_double_precision_);
        if (this.vecModelInfo != null) {
            oos.write(this.vecModelInfo, 0);
        }
        oos.write(this.lRefreshTime, 1);
        oos.endWrite();
    }

    static {
        cache_vecModelInfo[0] = new FZTModelInfo();
    }
}
