/*
 * Response holding a return code at tag 0, an array of StkCirHolderDetailInfo records at tag 1 and
 * an error message at tag 2. iRet is always written, while a null array or message is left out of
 * the output.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkCirHolderDetailInfoRsp extends JceStruct {

    public StkCirHolderDetailInfoRsp() {
    }

    public int iRet;

    public StkCirHolderDetailInfo vStkCirHolderDetailInfo[];

    public String sErrorMsg = "";

    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        iRet = _is.read(iRet,0,false);
        // The static one-element sample array is passed to read, and the result is cast back to
        // the record array type.
        vStkCirHolderDetailInfo = (StkCirHolderDetailInfo[])_is.read(cache_vStkCirHolderDetailInfo,1,false);
        sErrorMsg = _is.read(2,false);
        _jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.writeDoublePrecision(_jce_double_precision_);
        _os.write(iRet,0);
        if (null!=vStkCirHolderDetailInfo)
            _os.write(vStkCirHolderDetailInfo,1);
        if (null!=sErrorMsg)
            _os.write(sErrorMsg,2);
        _os.end();
    }

    public StkCirHolderDetailInfoRsp(int iRet, StkCirHolderDetailInfo vStkCirHolderDetailInfo[], String sErrorMsg) {
        this.iRet = iRet;
        this.vStkCirHolderDetailInfo = vStkCirHolderDetailInfo;
        this.sErrorMsg = sErrorMsg;
    }

    /**
     * disabled
     */
    @Override
    public void display(StringBuilder _os, int _level) {

    }
    /**
     * Shared by all instances and created once; its single StkCirHolderDetailInfo element marks
     * the element type for the read.
     */
    static StkCirHolderDetailInfo cache_vStkCirHolderDetailInfo[];

    static {
        cache_vStkCirHolderDetailInfo = new StkCirHolderDetailInfo[1];
        cache_vStkCirHolderDetailInfo[0] = new StkCirHolderDetailInfo();
    }
}
