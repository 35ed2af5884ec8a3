/*
 * Request struct holding three strings under tags 0, 1 and 2; readFrom reads the tags that writeTo
 * writes, so both must change together.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetStkCountReq extends JceStruct {

    public GetStkCountReq() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        sUid = _is.readString(0, false);
        sGuid = _is.readString(1, false);
        sXua = _is.readString(2, false);
        // Copies the stream's double-precision setting, so a later writeTo applies the same
        // setting to its buffer.
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // A null string is skipped and its tag left out, while the default empty string is still
        // written.
        if (null != sUid) {
            _os.write(sUid, 0);
        }
        if (null != sGuid) {
            _os.write(sGuid, 1);
        }
        if (null != sXua) {
            _os.write(sXua, 2);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public GetStkCountReq(String sUid, String sGuid, String sXua) {
        this.sUid = sUid;
        this.sGuid = sGuid;
        this.sXua = sXua;
    }

    public String sUid = "";
    public String sGuid = "";
    public String sXua = "";

}
