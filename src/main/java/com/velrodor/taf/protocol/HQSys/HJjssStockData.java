/*
 * Describes one entry made of a market number, code, name, price, date and three type numbers,
 * written under tags 1 to 8 by writeTo and read back in the same order by readFrom. No tag is
 * required when reading, so any subset of fields may be present on the wire, and the rest keep
 * whatever the object already held.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HJjssStockData extends JceStruct {
    public short shtMarket = 0;
    public String sCode = "";
    public String sName = "";
    public double dPrice = 0;
    public long lDate = 0;
    public int eType = 0;
    /**
     * Starts at 999 rather than 0, so an instance built with the no-argument constructor and
     * decoded from a stream without tag 7 keeps 999.
     */
    public int eBlockType = 999;
    public short nType = 0;

    public HJjssStockData() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.shtMarket = jceInputStream.read(this.shtMarket, 1, false);
        this.sCode = jceInputStream.readString(2, false);
        this.sName = jceInputStream.readString(3, false);
        this.dPrice = jceInputStream.read(this.dPrice, 4, false);
        this.lDate = jceInputStream.read(this.lDate, 5, false);
        this.eType = jceInputStream.read(this.eType, 6, false);
        this.eBlockType = jceInputStream.read(this.eBlockType, 7, false);
        this.nType = jceInputStream.read(this.nType, 8, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(this.shtMarket, 1);
        // Only the two string fields are guarded, because primitives cannot be null; a null code
        // or name leaves tag 2 or 3 out of the output.
        if (this.sCode != null) {
            jceBuffer.write(this.sCode, 2);
        }
        if (this.sName != null) {
            jceBuffer.write(this.sName, 3);
        }
        jceBuffer.write(this.dPrice, 4);
        jceBuffer.write(this.lDate, 5);
        jceBuffer.write(this.eType, 6);
        jceBuffer.write(this.eBlockType, 7);
        jceBuffer.write(this.nType, 8);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
    public HJjssStockData(short shtMarket, String sCode, String sName, double dPrice, long lDate, int eType, int eBlockType, short nType) {
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.sName = sName;
        this.dPrice = dPrice;
        this.lDate = lDate;
        this.eType = eType;
        this.eBlockType = eBlockType;
        this.nType = nType;
    }

    static int cache_eBlockType;
    static int cache_eType;
}
