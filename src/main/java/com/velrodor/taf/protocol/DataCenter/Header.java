/*
 * User header holding a guid and a ua string under tags 0 and 1; writeTo drops either tag when its
 * field is null, and readFrom reads both as optional. No constraint on the content of either
 * string is applied here.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class Header extends JceStruct {
    /**
     * 用户标识
     */
    public String sGuid = "";
    /**
     * 用户ua信息
     */
    public String sXua = "";

    public Header() {
    }

    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.sGuid = _is.readString(0, false);
        this.sXua = _is.readString(1, false);
        // Copies the stream's double precision so that writeTo can reapply it.
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    public void display(StringBuilder _os, int _level) {
    }

    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (null != this.sGuid) {
            _os.write(this.sGuid, 0);
        }
        if (null != this.sXua) {
            _os.write(this.sXua, 1);
        }
        _os.end();
    }

    public Header(String sGuid, String sXua) {
        this.sGuid = sGuid;
        this.sXua = sXua;
    }
}
