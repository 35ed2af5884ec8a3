/*
 * Describes a request for one code's tick records on a date, with a start index and a wanted
 * count, serialized as tags 0 to 4. sCode and iDate are required on read, while the header, start
 * and count are optional, and writeTo emits the same tags in the same order. Both shtStartxh and
 * shtWantNum are shorts, so a value above 32767 cannot be held.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HHisTickReq
        extends JceStruct {
    static HeaderInfo cache_stHeader;
    public HeaderInfo stHeader;
    public String sCode;
    public int iDate;
    public short shtStartxh;
    public short shtWantNum;

    public HHisTickReq() {
        this.stHeader = null;

        this.sCode = "";

        this.iDate = 0;

        this.shtStartxh = 0;


        // A default-built request asks for 100 records, and this value is also passed as the read
        // default for tag 4.
        this.shtWantNum = 100;
    }

    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        this.stHeader = ((HeaderInfo) inputStream.read(cache_stHeader, 0, false));

        this.sCode = inputStream.readString(1, true);

        this.iDate = inputStream.read(this.iDate, 2, true);

        this.shtStartxh = inputStream.read(this.shtStartxh, 3, false);

        this.shtWantNum = inputStream.read(this.shtWantNum, 4, false);
        this._jce_double_precision_ = inputStream.isDoublePrecision();
    }

    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            buffer.write(this.stHeader, 0);
        }

        buffer.write(this.sCode, 1);

        buffer.write(this.iDate, 2);

        buffer.write(this.shtStartxh, 3);

        buffer.write(this.shtWantNum, 4);
        buffer.endWrite();
    }

    public HHisTickReq(HeaderInfo stHeader, String sCode, int iDate, short shtStartxh, short shtWantNum) {
        this.stHeader = stHeader;
        this.sCode = sCode;
        this.iDate = iDate;
        this.shtStartxh = shtStartxh;
        this.shtWantNum = shtWantNum;
    }

    public void display(StringBuilder builder, int i) {
    }

    static {
        // The HeaderInfo template is static, so it is created once when the class loads and shared
        // by every readFrom call.
        cache_stHeader = new HeaderInfo();
    }
}
