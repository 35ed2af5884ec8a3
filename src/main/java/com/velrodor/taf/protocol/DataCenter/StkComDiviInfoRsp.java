/*
 * Response that carries an error code, an array of dividend records and an error message as tags 0
 * to 2. readFrom decodes the array by handing the stream a one-element prototype array, so it
 * knows the element type. writeTo skips the array and the message when they are null.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 股票所属公司分红信息
 */
public final class StkComDiviInfoRsp extends JceStruct {

    /**
     * 返回的错误码
     */
    public int iRet = 0;

    /**
     * 分红信息
     */
    public StkComDiviInfo vStkComDiviInfo[] = null;

    /**
     * 错误消息
     */
    public String sErrorMsg = "";

    public StkComDiviInfoRsp() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        iRet = _is.read(iRet, 0, false);
        // The cast works because the prototype passed in is a StkComDiviInfo array. Each decoded
        // element is a StkComDiviInfo read through its own readFrom.
        vStkComDiviInfo = (StkComDiviInfo[]) _is.read(cache_vStkComDiviInfo, 1, false);
        sErrorMsg = _is.readString(2, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(iRet, 0);
        // A null array omits tag 1 entirely, whereas an empty array is still written.
        if (null != vStkComDiviInfo) {
            _os.write(vStkComDiviInfo, 1);
        }
        if (null != sErrorMsg) {
            _os.write(sErrorMsg, 2);
        }
        _os.endWrite();
    }

    public StkComDiviInfoRsp(int iRet, StkComDiviInfo[] vStkComDiviInfo, String sErrorMsg) {
        this.iRet = iRet;
        this.vStkComDiviInfo = vStkComDiviInfo;
        this.sErrorMsg = sErrorMsg;
    }

    static StkComDiviInfo[] cache_vStkComDiviInfo;

    static {
        // A one-element array holding an empty StkComDiviInfo, built once at class load. Only its
        // type matters to the reader, not its contents.
        cache_vStkComDiviInfo = new StkComDiviInfo[1];
        cache_vStkComDiviInfo[0] = new StkComDiviInfo();
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }
}
