/*
 * Carries a request for minute data for one sCode on one iDate, encoded as tagged fields 0 to 5.
 * readFrom decodes each tag into a public field, and writeTo emits the same tags in the same
 * ascending order, so the two methods must keep identical tag numbers for a peer to read the
 * message. sCode and iDate are read with the required flag set, while the header and the three
 * trailing fields are optional. The double-precision flag taken from the input stream is applied
 * to the buffer again on write, so a decoded request re-encodes with the same setting.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HHisMinuteReq
        extends JceStruct
{
    static HeaderInfo cache_stHeader;
    public boolean bAtp;
    public boolean bAuction;
    public String sCode;
    public HeaderInfo stHeader;
    public int iDate;
    public int iStartPos;

    public HHisMinuteReq()
    {
        this.stHeader = null;

        this.sCode = "";

        this.iDate = 0;

        this.bAuction = false;

        this.iStartPos = 0;

        this.bAtp = false;
    }

    public void readFrom(JceInputStream inputStream)
    {
        inputStream.beginRead();
        this.stHeader = ((HeaderInfo)inputStream.read(cache_stHeader, 0, false));
        this.sCode = inputStream.readString(1, true);
        // Each primitive read passes the field's current value as its default, and the constructor
        // has set that value to zero or false.
        this.iDate = inputStream.read(this.iDate, 2, true);
        this.bAuction = inputStream.read(this.bAuction, 3, false);
        this.iStartPos = inputStream.read(this.iStartPos, 4, false);
        this.bAtp = inputStream.read(this.bAtp, 5, false);
        this._jce_double_precision_ = inputStream.isDoublePrecision();
    }

    public void writeTo(JceBuffer buffer)
    {
        buffer.setDoublePrecision(this._jce_double_precision_);
        // The header is written only when set, which matches its optional flag on read.
        if (this.stHeader != null) {
            buffer.write(this.stHeader, 0);
        }
        buffer.write(this.sCode, 1);
        buffer.write(this.iDate, 2);
        buffer.write(this.bAuction, 3);
        buffer.write(this.iStartPos, 4);
        buffer.write(this.bAtp, 5);
        buffer.endWrite();
    }

    /**
     * Arguments follow tag order 0 to 5.
     */
    public HHisMinuteReq(HeaderInfo stHeader, String sCode, int iDate, boolean bAuction, int iStartPos, boolean bAtp)
    {
        this.stHeader = stHeader;
        this.sCode = sCode;
        this.iDate = iDate;
        this.bAuction = bAuction;
        this.iStartPos = iStartPos;
        this.bAtp = bAtp;
    }

    public void display(StringBuilder builder, int i) {}

    static
    {
        // template the reader fills when decoding the header
        cache_stHeader = new HeaderInfo();
    }
}
