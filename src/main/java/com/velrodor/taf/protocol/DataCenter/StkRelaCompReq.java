/*
 * Request struct holding an id string, a StkCodeInfo, a second string and the two integers iStart
 * and iWantNum, under JCE tags 0 to 4. readFrom decodes in ascending tag order and writeTo writes
 * the same tags. Tag 1 is the only field treated as required.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkRelaCompReq extends JceStruct {

    public String sBusId = "";
    public StkCodeInfo stkCodeInfo = null;
    public String sSecUniCode = "";
    public int iStart = 0;
    /**
     * Defaults to -1 rather than 0, and readFrom passes this value as the fallback argument for
     * tag 4.
     */
    public int iWantNum = -1;

    public StkRelaCompReq() {
    }

    public StkRelaCompReq(String sBusId, StkCodeInfo stkCodeInfo, String sSecUniCode, int iStart, int iWantNum) {
        this.sBusId = sBusId;
        this.stkCodeInfo = stkCodeInfo;
        this.sSecUniCode = sSecUniCode;
        this.iStart = iStart;
        this.iWantNum = iWantNum;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.start();
        this.sBusId = _is.readString(0, false);
        // Tag 1 is read with the required flag true, unlike every other field of this struct.
        this.stkCodeInfo = (StkCodeInfo) _is.read(cache_stkCodeInfo, 1, true);
        this.sSecUniCode = _is.readString(2, false);
        this.iStart = _is.read(this.iStart, 3, false);
        this.iWantNum = _is.read(this.iWantNum, 4, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _bw) {
        _bw.setDoublePrecision(this._jce_double_precision_);
        if (this.sBusId != null) {
            _bw.write(this.sBusId, 0);
        }
        // This field is written without the null guard the other object fields get, matching the
        // required read. A decoder of this message expects tag 1, so stkCodeInfo needs to be set
        // before writeTo is called.
        _bw.write(this.stkCodeInfo, 1);
        if (this.sSecUniCode != null) {
            _bw.write(this.sSecUniCode, 2);
        }
        _bw.write(this.iStart, 3);
        _bw.write(this.iWantNum, 4);
        _bw.finish();
    }

    static StkCodeInfo cache_stkCodeInfo = new StkCodeInfo();
}
