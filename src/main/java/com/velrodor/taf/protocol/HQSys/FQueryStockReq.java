/*
 * Query request with a header, a name, a short market, a code and an int hint type at tags 0 to 4.
 * On write, the three object fields are skipped when null and the two numeric ones are always
 * written; on read, the header is built from a shared HeaderInfo prototype.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FQueryStockReq extends JceStruct {
    public FQueryStockReq() {
        stHeader = null;
        sName = "";
        // Market defaults to -1 rather than 0, unlike the other numeric fields here, so an
        // instance whose market is never set sends -1 at tag 2.
        shtMarket = -1;
        sCode = "";
        eHintType = 0;
    }

    public FQueryStockReq(HeaderInfo stHeader, String sName, short shtMarket, String sCode, int eHintType) {
        this.stHeader = null;
        this.sName = "";
        this.shtMarket = -1;
        this.sCode = "";
        this.eHintType = 0;
        this.stHeader = stHeader;
        this.sName = sName;
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.eHintType = eHintType;
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    public HeaderInfo stHeader;
    public String sName;
    public short shtMarket;
    public String sCode;
    public int eHintType;

    /**
     * Static prototype passed to read for tag 0 and shared by all instances.
     */
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static int cache_eHintType = 0;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        // Name and code are read as strings at tags 1 and 3, with no default value passed.
        sName = jceInputStream.readString(1, false);
        shtMarket = jceInputStream.read(shtMarket, 2, false);
        sCode = jceInputStream.readString(3, false);
        eHintType = jceInputStream.read(eHintType, 4, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        if (null != this.stHeader) {
            jceOutputStream.write(stHeader, 0);
        }

        if (null != this.sName) {
            jceOutputStream.write(this.sName, 1);
        }

        // shtMarket goes out between the two guarded strings, so skipping sName still leaves tag 2
        // in place.
        jceOutputStream.write(shtMarket, 2);
        if (null != this.sCode) {
            jceOutputStream.write(this.sCode, 3);
        }

        jceOutputStream.write(eHintType, 4);
        jceOutputStream.endWrite();
    }
}
