/*
 * Response message holding an array of HRTMinDataAuc records plus a date, a code and a short set
 * code, encoded as JCE tags 1 to 4 with no tag 0. Every field is optional on read, and writeTo
 * leaves out the array and the string when they are null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HRtminAuctionRsp extends JceStruct {
    /**
     * One-element prototype array: the static block puts a new HRTMinDataAuc at index 0 so the
     * stream has an element of the right type to decode tag 1 against.
     */
    static HRTMinDataAuc[] cacheVRTMinAuc = new HRTMinDataAuc[1];
    public HRTMinDataAuc[] vRTMinAuc = null;
    public int iDate = 0;
    public String sCode = "";
    public short shtSetcode = 0;

    public HRtminAuctionRsp() {
    }

    @Override
    public void readFrom(JceInputStream _jis) {
        _jis.resetDoublePrecision();
        this.vRTMinAuc = (HRTMinDataAuc[]) _jis.read(cacheVRTMinAuc, 1, false);
        this.iDate = _jis.read(this.iDate, 2, false);
        this.sCode = _jis.readString(3, false);
        this.shtSetcode = _jis.read(this.shtSetcode, 4, false);
        this._jce_double_precision_ = _jis.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _jos) {
        _jos.setDoublePrecision(this._jce_double_precision_);
        if (this.vRTMinAuc != null) {
            _jos.write(this.vRTMinAuc, 1);
        }
        _jos.write(this.iDate, 2);
        if (this.sCode != null) {
            _jos.write(this.sCode, 3);
        }
        _jos.write(this.shtSetcode, 4);
        _jos.resetDoublePrecision();
    }

    @Override
    public void display(StringBuilder _out, int _level) {
    }

    public HRtminAuctionRsp(HRTMinDataAuc[] vRTMinAuc, int iDate, String sCode, short shtSetcode) {
        this.vRTMinAuc = vRTMinAuc;
        this.iDate = iDate;
        this.sCode = sCode;
        this.shtSetcode = shtSetcode;
    }

    static {
        cacheVRTMinAuc[0] = new HRTMinDataAuc();
    }
}
