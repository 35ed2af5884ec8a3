/*
 * Request message carrying a HeaderInfo, a market number, a code string, a date and an eType
 * value, each under its own tag from 0 to 4. writeTo emits them in ascending tag order, and
 * readFrom follows the same order. Only the header and the code can be missing from the output,
 * because the three ints are always written.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.protocol.HQSys.HeaderInfo;
import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FBoardDetailReq extends JceStruct {
    public  HeaderInfo stHeader = null;
    public int iMarket = 0;
    public String sCode = "";
    public int iDate = 0;
    public int eType = 0;
    static  HeaderInfo cache_stHeader = new  HeaderInfo();
    static int cache_eType = 0;

    public FBoardDetailReq() {
    }

    public FBoardDetailReq(HeaderInfo stHeader, int iMarket, String sCode, int iDate, int eType) {
        this.stHeader = stHeader;
        this.iMarket = iMarket;
        this.sCode = sCode;
        this.iDate = iDate;
        this.eType = eType;
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        this.stHeader = (HeaderInfo)input.read(cache_stHeader, 0, false);
        this.iMarket = input.read(this.iMarket, 1, false);
        // Unlike the int fields, the string read passes no current value, only the tag and the
        // not-required flag.
        this.sCode = input.read(2, false);
        this.iDate = input.read(this.iDate, 3, false);
        this.eType = input.read(this.eType, 4, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            output.write(this.stHeader, 0);
        }

        output.write(this.iMarket, 1);
        // A null sCode is skipped. The default empty string is not null, so it is written.
        if (this.sCode != null) {
            output.write(this.sCode, 2);
        }

        output.write(this.iDate, 3);
        // eType is written as a plain int under tag 4, and no check limits which values it may
        // take.
        output.write(this.eType, 4);
        output.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }
}
