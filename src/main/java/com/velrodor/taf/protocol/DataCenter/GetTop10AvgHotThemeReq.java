/*
 * Request carrying only the business id, encoded as tag 0; writeTo omits the tag when sBusId is
 * null, and readFrom reads it back as optional.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 获取平均热度的题材
 */
public final class GetTop10AvgHotThemeReq extends JceStruct {
    /**
     * 业务标识
     */
    public String sBusId = "";

    public GetTop10AvgHotThemeReq() {
    }

    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.sBusId = _is.readString(0, false);
        // Kept so a later writeTo on this instance reuses the precision of the stream it came
        // from.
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

    public GetTop10AvgHotThemeReq(String sBusId) {
        this.sBusId = sBusId;
    }
}
