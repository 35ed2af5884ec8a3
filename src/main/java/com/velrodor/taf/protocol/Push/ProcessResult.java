/*
 * Wire form of a processing result: a type at tag 0 and a return code at tag 1, both ints that are
 * always written and optional when read, so a missing tag leaves the field at its default.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 消息处理结果
 */
public final class ProcessResult extends JceStruct {
    public int iType = 0;
    public int iRet = 0;

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        iType = _is.read(iType, 0, false);
        iRet = _is.read(iRet, 1, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(iType, 0);
        _os.write(iRet, 1);
        _os.endWrite();
    }
}
