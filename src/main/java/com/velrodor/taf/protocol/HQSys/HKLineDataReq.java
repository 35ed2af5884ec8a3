/*
 * Asks for line data on one stock code. The code and line type are required, while the header,
 * start index, wanted count, two flags, a mode, a date and a response type are optional. writeTo
 * emits tags 0 to 9 in ascending order, and readFrom reads them back under the same numbers.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HKLineDataReq extends JceStruct {
    public HeaderInfo stHeader = null;
    public String sCode = "";
    public int eLineType = 0;
    public short shtStartxh = 0;
    /**
     * Defaults to 100, so a request decoded without tag 4, or built with the no-argument
     * constructor, carries 100.
     */
    public short shtWantNum = 100;
    public boolean bXRXDFlag = false;
    public boolean bSameUnit = false;
    public int eQxMode = 0;
    public long lDate = 0;
    public int shtTypeRsp = 0;

    public HKLineDataReq() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        // Tag 1 (code) and tag 2 (line type) are the only required reads; every other primitive
        // tag falls back to the field's current value.
        this.sCode = jceInputStream.readString(1, true);
        this.eLineType = jceInputStream.read(this.eLineType, 2, true);
        this.shtStartxh = jceInputStream.read(this.shtStartxh, 3, false);
        this.shtWantNum = jceInputStream.read(this.shtWantNum, 4, false);
        this.bXRXDFlag = jceInputStream.read(this.bXRXDFlag, 5, false);
        this.bSameUnit = jceInputStream.read(this.bSameUnit, 6, false);
        this.eQxMode = jceInputStream.read(this.eQxMode, 7, false);
        this.lDate = jceInputStream.read(this.lDate, 8, false);
        this.shtTypeRsp = jceInputStream.read(this.shtTypeRsp, 9, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        // Only the header is null-checked; sCode is written without a guard, in line with tag 1
        // being required by readFrom.
        if (this.stHeader != null) {
            jceBuffer.write(this.stHeader, 0);
        }
        jceBuffer.write(this.sCode, 1);
        jceBuffer.write(this.eLineType, 2);
        jceBuffer.write(this.shtStartxh, 3);
        jceBuffer.write(this.shtWantNum, 4);
        jceBuffer.write(this.bXRXDFlag, 5);
        jceBuffer.write(this.bSameUnit, 6);
        jceBuffer.write(this.eQxMode, 7);
        jceBuffer.write(this.lDate, 8);
        jceBuffer.write(this.shtTypeRsp, 9);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
    public HKLineDataReq(HeaderInfo stHeader, String sCode, int eLineType, short shtStartxh, short shtWantNum, boolean bXRXDFlag, boolean bSameUnit, int eQxMode, long lDate, int shtTypeRsp) {
        this.stHeader = stHeader;
        this.sCode = sCode;
        this.eLineType = eLineType;
        this.shtStartxh = shtStartxh;
        this.shtWantNum = shtWantNum;
        this.bXRXDFlag = bXRXDFlag;
        this.bSameUnit = bSameUnit;
        this.eQxMode = eQxMode;
        this.lDate = lDate;
        this.shtTypeRsp = shtTypeRsp;
    }

    /**
     * Template instance from which readFrom takes the header's type for tag 0.
     */
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static int cache_eLineType = 0;
    static int cache_eQxMode = 0;
    static int cache_shtTypeRsp = 0;
}
