/*
 * Decodes a reply holding an int at tag 0 and an HFXInfo array at tag 1, and writes them back in
 * the same order, always emitting iTotal and skipping vData when it is null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HFXDataRsp extends JceStruct {
    public int iTotal = 0;
    public HFXInfo[] vData = null;

    public HFXDataRsp() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginStruct();
        // iTotal and vData are read independently; nothing here ties iTotal to the array length.
        iTotal = _is.read(iTotal, 0, false);
        vData = (HFXInfo[]) _is.read(cache_vData, 1, false);
        _jce_double_precision_ = _is.endStruct();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginStruct(_jce_double_precision_);
        _os.write(iTotal, 0);
        if (null != vData) {
            _os.write(vData, 1);
        }
        _os.endStruct();
    }
    public HFXDataRsp(int iTotal,  HFXInfo[] vData) {
        this.iTotal = iTotal;
        this.vData = vData;
    }
    static HFXInfo[] cache_vData = new HFXInfo[]{
        new HFXInfo(),
    };
    @Override
    public void display(StringBuilder _out, int _l) {
    }

}
