/*
 * Request holding only a business id under tag 0, with the same shape as the average-heat request;
 * a null sBusId is left out on write, and readFrom treats the tag as optional.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetTop10PqHotThemeReq extends JceStruct {
    /**
     * 业务标识
     */
    public String sBusId = "";

    public GetTop10PqHotThemeReq() {
    }

    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.sBusId = _is.readString(0, false);
        // Carries the input stream's precision setting over to writeTo.
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    public void display(StringBuilder _os, int _level) {
    }

    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (null != this.sBusId) {
            _os.write(this.sBusId, 0);
        }
        _os.end();
    }

    public GetTop10PqHotThemeReq(String sBusId) {
        this.sBusId = sBusId;
    }
}
