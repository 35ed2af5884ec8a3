/*
 * Response holding a return code at tag 0, an array of StkCodeName records at tag 1 and an error
 * message at tag 2. iRet is always written, while a null array or message is omitted.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkCodeNameInfoRsp extends JceStruct {

    public StkCodeNameInfoRsp() {
    }

    public int iRet;

    public StkCodeName vStkCodeName[];

    public String sErrorMsg = "";

    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        iRet = _is.read(iRet,0,false);
        // Read with the static sample array and cast back to StkCodeName[].
        vStkCodeName = (StkCodeName[])_is.read(cache_vStkCodeName,1,false);
        sErrorMsg = _is.read(2,false);
        _jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.writeDoublePrecision(_jce_double_precision_);
        _os.write(iRet,0);
        if (null!=vStkCodeName)
            _os.write(vStkCodeName,1);
        if (null!=sErrorMsg)
            _os.write(sErrorMsg,2);
        _os.end();
    }

    public StkCodeNameInfoRsp(int iRet, StkCodeName vStkCodeName[], String sErrorMsg) {
        this.iRet = iRet;
        this.vStkCodeName = vStkCodeName;
        this.sErrorMsg = sErrorMsg;
    }

    /**
     * disabled
     */
    @Override
    public void display(StringBuilder _os, int _level) {

    }
    /**
     * Created once per class and shared; its single StkCodeName element gives the record type for
     * the array read.
     */
    static StkCodeName cache_vStkCodeName[];

    static {
        cache_vStkCodeName = new StkCodeName[1];
        cache_vStkCodeName[0] = new StkCodeName();
    }
}
