/*
 * Request struct with an optional header at tag 0, a required string at tag 1, a required int at
 * tag 2 and optional tags 3 through 8. readFrom and writeTo walk the tags in the same ascending
 * order.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockDDZReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static int cache_eType = 0;
    public HeaderInfo stHeader = null;
    public String sCode = "";
    public int eType = 0;
    public short shtStartxh = 0;
    /**
     * The default of 100 is what a new object encodes, and it is also what readFrom keeps when tag
     * 4 is absent.
     */
    public short shtWantNum = 100;
    /**
     * Starts at -1, and like the other optional fields this value survives readFrom when its tag,
     * here 5, is missing.
     */
    public long lDate = -1L;
    static int cache_eMfType = 0;
    public int eMfType = 0;
    public short shtWantDay = 0;
    public boolean bIncludeDate = false;

    public HStockDDZReq() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        this.stHeader = (HeaderInfo)input.read(cache_stHeader, 0, false);
        // sCode and eType are read with the required flag set, so both tags must be present in the
        // incoming data.
        this.sCode = input.readString(1, true);
        this.eType = input.read(this.eType, 2, true);
        this.shtStartxh = input.read(this.shtStartxh, 3, false);
        this.shtWantNum = input.read(this.shtWantNum, 4, false);
        this.lDate = input.read(this.lDate, 5, false);
        this.eMfType = input.read(this.eMfType, 6, false);
        this.shtWantDay = input.read(this.shtWantDay, 7, false);
        this.bIncludeDate = input.read(this.bIncludeDate, 8, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            output.write(this.stHeader, 0);
        }

        // Only the header is null-checked before writing. sCode is written as is, so it must be
        // non-null when encoding.
        output.write(this.sCode, 1);
        output.write(this.eType, 2);
        output.write(this.shtStartxh, 3);
        output.write(this.shtWantNum, 4);
        output.write(this.lDate, 5);
        output.write(this.eMfType, 6);
        output.write(this.shtWantDay, 7);
        output.write(this.bIncludeDate, 8);
        output.endWrite();
    }

    public HStockDDZReq(HeaderInfo stHeader, String sCode, int eType, short shtStartxh, short shtWantNum, long lDate, int eMfType, short shtWantDay, boolean bIncludeDate) {
        this.stHeader = stHeader;
        this.sCode = sCode;
        this.eType = eType;
        this.shtStartxh = shtStartxh;
        this.shtWantNum = shtWantNum;
        this.lDate = lDate;
        this.eMfType = eMfType;
        this.shtWantDay = shtWantDay;
        this.bIncludeDate = bIncludeDate;
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }
}
