/*
 * Request message encoded as JCE tags 0 to 3: an optional HeaderInfo, a code string, a start
 * position and a flag. readFrom and writeTo use the same tag numbers, so both must change
 * together, and only tag 1 is marked required when reading.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HRtminAuctionReq extends JceStruct {
    static HeaderInfo cacheStHeader = new HeaderInfo();
    public HeaderInfo stHeader = null;
    public String sCode = "";
    public int iStartPos = 0;
    public boolean bAuction = false;

    public HRtminAuctionReq() {
    }

    @Override
    public void readFrom(JceInputStream _jis) {
        // Reset first so a precision setting left on the stream by an earlier struct does not
        // carry into this decode; the value in effect afterwards is kept in _jce_double_precision_
        // so that writeTo can set it again on the buffer.
        _jis.resetDoublePrecision();
        this.stHeader = (HeaderInfo) _jis.read(cacheStHeader, 0, false);
        this.sCode = _jis.readString(1, true);
        this.iStartPos = _jis.read(this.iStartPos, 2, false);
        this.bAuction = _jis.read(this.bAuction, 3, false);
        this._jce_double_precision_ = _jis.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _jos) {
        _jos.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            _jos.write(this.stHeader, 0);
        }
        _jos.write(this.sCode, 1);
        _jos.write(this.iStartPos, 2);
        _jos.write(this.bAuction, 3);
        _jos.resetDoublePrecision();
    }

    @Override
    public void display(StringBuilder _out, int _level) {
    }

    public HRtminAuctionReq(HeaderInfo stHeader, String sCode, int iStartPos, boolean bAuction) {
        this.stHeader = stHeader;
        this.sCode = sCode;
        this.iStartPos = iStartPos;
        this.bAuction = bAuction;
    }
}
