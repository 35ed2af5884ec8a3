/*
 * Carries an array of FSubNewStockInfo entries and a long refresh time through the JceStruct
 * stream format. readFrom fills both fields by tag, and writeTo emits them under the same tags: 0
 * for the array and 1 for the time.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FSubNewStockRsp extends JceStruct {
    /**
     * One-element prototype array shared statically by every instance. readFrom hands it to the
     * stream as the element type for tag 0, and this class never reassigns it.
     */
    static FSubNewStockInfo[] cache_vecStk = new FSubNewStockInfo[1];

    static {
        cache_vecStk[0] = new FSubNewStockInfo();
    }

    public FSubNewStockInfo[] vecStk = null;
    public long lRefreshTime = 0;

    public FSubNewStockRsp() {
    }

    public FSubNewStockRsp(FSubNewStockInfo[] vecStk, long lRefreshTime) {
        this.vecStk = vecStk;
        this.lRefreshTime = lRefreshTime;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.vecStk = (FSubNewStockInfo[]) _is.read(cache_vecStk, 0, false);
        this.lRefreshTime = _is.read(this.lRefreshTime, 1, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // A null array is left out of the output, so tag 0 is absent from the stream rather than
        // written empty.
        if (this.vecStk != null) {
            _os.write(this.vecStk, 0);
        }
        _os.write(this.lRefreshTime, 1);
        _os.endWrite();
    }
}
