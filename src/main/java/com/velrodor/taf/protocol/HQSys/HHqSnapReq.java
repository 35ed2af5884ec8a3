/*
 * Builds a snapshot request for one code over a time window with a wanted count, plus a user id
 * and a token as byte arrays and a date, on tags 0 to 7. Every field is optional on read. writeTo
 * skips each reference field that is null and always writes the four ints. A default request
 * therefore emits an empty sCode at tag 1 and the ints at tags 2, 3, 4 and 7. The static one-byte
 * arrays exist to give the reader the element type of tags 5 and 6.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HHqSnapReq
        extends JceStruct {
    static HeaderInfo cache_stHeader;
    static byte[] cache_vUserId;
    static byte[] cache_vToken;
    public HeaderInfo stHeader;
    public String sCode;
    public int iStartTime;
    public int iEndTime;
    public int iWantNum;
    public byte[] vUserId;
    public byte[] vToken;
    public int iDate;

    public HHqSnapReq() {
        this.stHeader = null;

        this.sCode = "";

        this.iStartTime = 0;

        this.iEndTime = 0;

        // A default-built request asks for 200 items, and this value is also the read default for
        // tag 4.
        this.iWantNum = 200;

        this.vUserId = null;

        this.vToken = null;

        this.iDate = 0;
    }

    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        this.stHeader = ((HeaderInfo) inputStream.read(cache_stHeader, 0, false));

        this.sCode = inputStream.readString(1, false);

        this.iStartTime = inputStream.read(this.iStartTime, 2, false);

        this.iEndTime = inputStream.read(this.iEndTime, 3, false);

        this.iWantNum = inputStream.read(this.iWantNum, 4, false);

        // Both byte arrays are decoded against shared templates, and the arrays that come back
        // become the fields.
        this.vUserId = inputStream.read(cache_vUserId, 5, false);
        this.vToken = inputStream.read(cache_vToken, 6, false);

        this.iDate = inputStream.read(this.iDate, 7, false);
        this._jce_double_precision_ = inputStream.isDoublePrecision();
    }

    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            buffer.write(this.stHeader, 0);
        }
        if (this.sCode != null) {
            buffer.write(this.sCode, 1);
        }

        buffer.write(this.iStartTime, 2);

        buffer.write(this.iEndTime, 3);

        buffer.write(this.iWantNum, 4);
        // User id and token are checked separately, so either can be sent without the other.
        if (this.vUserId != null) {
            buffer.write(this.vUserId, 5);
        }
        if (this.vToken != null) {
            buffer.write(this.vToken, 6);
        }

        // iDate comes after the optional byte arrays and is always written, even when both arrays
        // are absent.
        buffer.write(this.iDate, 7);
        buffer.endWrite();
    }

    /**
     * Arguments follow tag order 0 to 7, and the arrays are stored as given.
     */
    public HHqSnapReq(HeaderInfo stHeader, String sCode, int iStartTime, int iEndTime, int iWantNum, byte[] vUserId, byte[] vToken, int iDate) {
        this.stHeader = stHeader;
        this.sCode = sCode;
        this.iStartTime = iStartTime;
        this.iEndTime = iEndTime;
        this.iWantNum = iWantNum;
        this.vUserId = vUserId;
        this.vToken = vToken;
        this.iDate = iDate;
    }

    public void display(StringBuilder builder, int i) {
    }

    static {
        cache_stHeader = new HeaderInfo();

        cache_vUserId = new byte[1];
        cache_vUserId[0] = 0;

        cache_vToken = new byte[1];
        cache_vToken[0] = 0;
    }
}
