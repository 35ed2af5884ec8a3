/*
 * Response that wraps an error code and one StkComPlateInfo, encoded as tags 0 and 1. A static
 * instance acts as the decoding template for the nested struct.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkComPlateInfoRsp extends JceStruct {

    /**
     * 返回的错误码
     */
    public int iRet = 0;

    /**
     * 公司所在板块
     */
    public StkComPlateInfo stStkComPlate = null;

    public StkComPlateInfoRsp() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        iRet = _is.read(iRet, 0, false);
        // The cast holds because cache_stStkComPlate is a StkComPlateInfo. The nested fields are
        // filled by that type's own readFrom.
        stStkComPlate = (StkComPlateInfo) _is.read(cache_stStkComPlate, 1, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(iRet, 0);
        // A null stStkComPlate leaves tag 1 out, so the reply holds only the error code.
        if (null != stStkComPlate) {
            _os.write(stStkComPlate, 1);
        }
        _os.endWrite();
    }

    public StkComPlateInfoRsp(int iRet, StkComPlateInfo stStkComPlate) {
        this.iRet = iRet;
        this.stStkComPlate = stStkComPlate;
    }

    /**
     * Shared by every instance, created once at class load, and used only for its type.
     */
    static StkComPlateInfo cache_stStkComPlate = new StkComPlateInfo();

    @Override
    public void display(StringBuilder _os, int _level) {

    }
}
