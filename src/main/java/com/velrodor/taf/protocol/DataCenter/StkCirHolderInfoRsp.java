/*
 * Response holding a return code at tag 0, an array of StkCirHolderInfo records at tag 1 and an
 * error message at tag 2. It has the same layout as StkCirHolderDetailInfoRsp but uses the shorter
 * record type.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkCirHolderInfoRsp extends JceStruct {

    public StkCirHolderInfoRsp() {
    }

    public int iRet;

    public StkCirHolderInfo vStkCirHolderInfo[];

    public String sErrorMsg = "";

    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        iRet = _is.read(iRet,0,false);
        // Read with the static sample array and cast back to StkCirHolderInfo[]; a null array is
        // skipped by writeTo.
        vStkCirHolderInfo = (StkCirHolderInfo[])_is.read(cache_vStkCirHolderInfo,1,false);
        sErrorMsg = _is.read(2,false);
        _jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.writeDoublePrecision(_jce_double_precision_);
        _os.write(iRet,0);
        if (null!=vStkCirHolderInfo)
            _os.write(vStkCirHolderInfo,1);
        if (null!=sErrorMsg)
            _os.write(sErrorMsg,2);
        _os.end();
    }

    public StkCirHolderInfoRsp(int iRet, StkCirHolderInfo vStkCirHolderInfo[], String sErrorMsg) {
        this.iRet = iRet;
        this.vStkCirHolderInfo = vStkCirHolderInfo;
        this.sErrorMsg = sErrorMsg;
    }

    /**
     * disabled
     */
    @Override
    public void display(StringBuilder _os, int _level) {

    }
    /**
     * Created once and shared by all instances; its one element gives the record type for the
     * array read.
     */
    static StkCirHolderInfo cache_vStkCirHolderInfo[];

    static {
        cache_vStkCirHolderInfo = new StkCirHolderInfo[1];
        cache_vStkCirHolderInfo[0] = new StkCirHolderInfo();
    }
}
