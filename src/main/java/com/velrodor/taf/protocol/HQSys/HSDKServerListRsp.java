/*
 * Response carrying a single address list string as optional JCE tag 0; writeTo leaves the tag out
 * when sAddrList is null, and readFrom accepts bytes that lack it.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HSDKServerListRsp extends JceStruct {
    public String sAddrList = "";

    public HSDKServerListRsp() {
    }

    @Override
    public void readFrom(JceInputStream _jis) {
        _jis.resetDoublePrecision();
        this.sAddrList = _jis.readString(0, false);
        this._jce_double_precision_ = _jis.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _jos) {
        _jos.setDoublePrecision(this._jce_double_precision_);
        if (this.sAddrList != null) {
            _jos.write(this.sAddrList, 0);
        }
        _jos.resetDoublePrecision();
    }

    @Override
    public void display(StringBuilder _out, int _level) {
    }

    /**
     * The no-arg constructor starts sAddrList as an empty string, which writeTo still emits
     * because only null is skipped.
     */
    public HSDKServerListRsp(String sAddrList) {
        this.sAddrList = sAddrList;
    }
}
