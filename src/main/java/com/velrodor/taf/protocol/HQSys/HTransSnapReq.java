/*
 * Carries a request of seven tagged fields: a header struct, a code string, two byte arrays and
 * three ints. readFrom decodes tags 0 to 6 against the static prototypes for the header and the
 * byte arrays, and writeTo encodes them in the same order, skipping any reference field that is
 * null. The static block builds those prototypes once, when the class is loaded, before any
 * instance can read.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HTransSnapReq extends JceStruct {
    static HeaderInfo cache_stHeader;
    static byte[] cache_vUserId;
    static byte[] cache_vToken;
    public HeaderInfo stHeader = null;
    public String sCode = "";
    public byte[] vUserId = null;
    public byte[] vToken = null;
    public int iStartPos = 0;
    public int iWantNum = 0;
    public int iDate = 0;

    public HTransSnapReq() {
    }

    @Override
    public void display(StringBuilder res, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        this.stHeader = (HeaderInfo) input.read(cache_stHeader, 0, false);
        this.sCode = input.readString(1, false);
        // The one-byte cache arrays only select the byte-array read for tags 2 and 3; the fields
        // receive whatever array the stream returns.
        this.vUserId = input.read(cache_vUserId, 2, false);
        this.vToken = input.read(cache_vToken, 3, false);
        this.iStartPos = input.read(this.iStartPos, 4, false);
        this.iWantNum = input.read(this.iWantNum, 5, false);
        this.iDate = input.read(this.iDate, 6, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            output.write(this.stHeader, 0);
        }
        if (this.sCode != null) {
            output.write(this.sCode, 1);
        }
        // The check is for null only, so an empty vUserId or vToken is still written, whereas a
        // null one makes the tag absent.
        if (this.vUserId != null) {
            output.write(this.vUserId, 2);
        }
        if (this.vToken != null) {
            output.write(this.vToken, 3);
        }
        output.write(this.iStartPos, 4);
        output.write(this.iWantNum, 5);
        output.write(this.iDate, 6);
        output.endWrite();
    }

    /**
     * Keeps the given byte arrays by reference, so later changes by the caller show up in what
     * writeTo sends.
     */
    public HTransSnapReq(HeaderInfo stHeader, String sCode, byte[] vUserId, byte[] vToken, int iStartPos, int iWantNum, int iDate) {
        this.stHeader = stHeader;
        this.sCode = sCode;
        this.vUserId = vUserId;
        this.vToken = vToken;
        this.iStartPos = iStartPos;
        this.iWantNum = iWantNum;
        this.iDate = iDate;
    }

    static {
        cache_stHeader = new HeaderInfo();
        // Each byte prototype is a one-element array holding a zero byte, used only to tell the
        // reader the field type.
        byte[] userIdCache = new byte[1];
        cache_vUserId = userIdCache;
        userIdCache[0] = 0;
        byte[] tokenCache = new byte[1];
        cache_vToken = tokenCache;
        tokenCache[0] = 0;
    }
}
