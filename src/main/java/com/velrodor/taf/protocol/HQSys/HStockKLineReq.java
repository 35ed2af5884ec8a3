/*
 * Requests K-line data for one code, under tags 0 to 6. It carries a header, the code, a line-type
 * value, a date, a wanted count, a list of check entries and a section check struct. All tags are
 * optional on read. writeTo always emits the numeric fields, and the code and object fields only
 * when non-null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockKLineReq extends JceStruct {
    /**
     * Prototypes for the header, the check array and the section check. The array is sized one,
     * and its element is filled in the static block.
     */
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static int cache_eLineType = 0;
    static HCheckData[] cache_vecCheck = new HCheckData[1];
    static HSectionCheckData cache_stSecCheck;
    public HeaderInfo stHeader = null;

    public String sCode = "";

    public int eLineType = 0;

    public long lDate = 0L;

    /**
     * Defaults to 100. The default also survives a read when tag 4 is absent, because readFrom
     * passes the current value as the fallback.
     */
    public int iWantNum = 100;

    public HCheckData[] vecCheck = null;

    public HSectionCheckData stSecCheck = null;

    public HStockKLineReq() {
    }

    public HStockKLineReq(HeaderInfo stHeader, String sCode, int eLineType, long lDate, int iWantNum, HCheckData[] vecCheck, HSectionCheckData stSecCheck) {
        this.stHeader = stHeader;
        this.sCode = sCode;
        this.eLineType = eLineType;
        this.lDate = lDate;
        this.iWantNum = iWantNum;
        this.vecCheck = vecCheck;
        this.stSecCheck = stSecCheck;
    }

    static {
        cache_vecCheck[0] = new HCheckData();
        cache_stSecCheck = new HSectionCheckData();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        this.stHeader = (HeaderInfo) input.read((JceStruct) cache_stHeader, 0, false);
        this.sCode = input.readString(1, false);
        this.eLineType = input.read(this.eLineType, 2, false);
        // lDate is a long, so it goes through the long overloads of read and write.
        this.lDate = input.read(this.lDate, 3, false);
        this.iWantNum = input.read(this.iWantNum, 4, false);
        this.vecCheck = (HCheckData[]) input.read((Object[]) cache_vecCheck, 5, false);
        this.stSecCheck = (HSectionCheckData) input.read((JceStruct) cache_stSecCheck, 6, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            output.write((JceStruct) this.stHeader, 0);
        }

        if (this.sCode != null) {
            output.write(this.sCode, 1);
        }

        output.write(this.eLineType, 2);
        output.write(this.lDate, 3);
        output.write(this.iWantNum, 4);
        if (this.vecCheck != null) {
            output.write((Object[]) this.vecCheck, 5);
        }

        if (this.stSecCheck != null) {
            output.write((JceStruct) this.stSecCheck, 6);
        }

        output.finishWrite();
    }
}
