/*
 * Holds the result of a read-message report. The error number at tag 0 is read with the flag true
 * and is always written. The error message at tag 1 is optional on read and left out on write when
 * it is null. The precision flag taken in readFrom is set on the buffer before either field is
 * written.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 上报已读消息响应
 *
 */
public final class ReportReadMsgRsp extends JceStruct{
    /**
     * 错误码
     */
    public int iErrorNo = 0;

    /**
     * 错误消息
     */
    public String sErrorMsg = "";

    public ReportReadMsgRsp() {
    }

    public ReportReadMsgRsp(int iErrorNo, String sErrorMsg) {
        this.iErrorNo = iErrorNo;
        this.sErrorMsg = sErrorMsg;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        _is.beginRead();
        iErrorNo = _is.read(iErrorNo, 0, true);
        sErrorMsg = _is.readString(1, false);
        _jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(iErrorNo, 0);
        if (sErrorMsg != null) {
            _os.write(sErrorMsg, 1);
        }
        _os.endWrite();
    }
}
