/*
 * Carries an array of HEtfDescInfo at tag 1, with no tag 0; readFrom decodes it via the
 * one-element cache_vEtfInfo prototype and writeTo omits the tag when the array is null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * ETF查询返回
 *
 */
public final class HEtfInfoRsp extends JceStruct {
    public HEtfDescInfo[] vEtfInfo = null;

    public HEtfInfoRsp() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginStruct();
        // Reads tag 1, the same tag writeTo emits, so a buffer this class wrote decodes back into
        // vEtfInfo.
        vEtfInfo = (HEtfDescInfo[]) _is.read(cache_vEtfInfo, 1, false);
        _jce_double_precision_ = _is.endStruct();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginStruct(_jce_double_precision_);
        if (null != vEtfInfo) {
            _os.write(vEtfInfo, 1);
        }
        _os.endStruct();
    }
    public HEtfInfoRsp(HEtfDescInfo[] vEtfInfo) {
        this.vEtfInfo = vEtfInfo;
    }
    static HEtfDescInfo[] cache_vEtfInfo = new HEtfDescInfo[]{
        new HEtfDescInfo(),
    };
    @Override
    public void display(StringBuilder _out, int _l) {
    }

}
