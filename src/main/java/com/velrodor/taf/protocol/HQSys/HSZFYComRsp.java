/*
 * Response carrying an array of HSZFYCom rows in tag 0 and a long total in tag 1. Both are
 * optional on read; writeTo leaves out the array when it is null but always writes the total.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HSZFYComRsp extends JceStruct {
    /**
     * Static one-element template whose index 0 the static block sets to a new HSZFYCom, giving
     * the stream the element type for tag 0.
     */
    static HSZFYCom[] cacheVMonit = new HSZFYCom[1];
    public HSZFYCom[] vMonit = null;
    public long iTotalSize = 0;

    public HSZFYComRsp() {
    }

    @Override
    public void readFrom(JceInputStream _jis) {
        _jis.resetDoublePrecision();
        this.vMonit = (HSZFYCom[]) _jis.read(cacheVMonit, 0, false);
        this.iTotalSize = _jis.read(this.iTotalSize, 1, false);
        this._jce_double_precision_ = _jis.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _jos) {
        _jos.setDoublePrecision(this._jce_double_precision_);
        if (this.vMonit != null) {
            _jos.write(this.vMonit, 0);
        }
        _jos.write(this.iTotalSize, 1);
        _jos.resetDoublePrecision();
    }

    @Override
    public void display(StringBuilder _out, int _level) {
    }

    public HSZFYComRsp(HSZFYCom[] vMonit, long iTotalSize) {
        this.vMonit = vMonit;
        this.iTotalSize = iTotalSize;
    }

    static {
        cacheVMonit[0] = new HSZFYCom();
    }
}
