/*
 * Describes one entry with a short market number, a code, a name, the long lTsDate and two int
 * fields, and moves them to and from the Jce tagged form under tags 1 to 6 in the same order. The
 * two strings are the only fields that can be omitted on write, and readFrom keeps the stream's
 * double precision for a later writeTo.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HTSStock extends JceStruct {
    static int cache_eType = 0;
    /**
     * shtMarket is a short, so tag 1 goes through the short overloads of write and read, whereas
     * HSyntInfo's iMarket is an int.
     */
    public short shtMarket = 0;
    public String sCode = "";
    public String sName = "";
    public long lTsDate = 0;
    public int eType = 0;
    public int iBlockType = 0;

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(this.shtMarket, 1);
        // sCode and sName are each skipped when null, so the output can lack tag 2, tag 3 or both.
        if (this.sCode != null) {
            jceBuffer.write(this.sCode, 2);
        }
        if (this.sName != null) {
            jceBuffer.write(this.sName, 3);
        }
        jceBuffer.write(this.lTsDate, 4);
        jceBuffer.write(this.eType, 5);
        jceBuffer.write(this.iBlockType, 6);
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.shtMarket = jceInputStream.read(this.shtMarket, 1, false);
        // The two strings are read by tag alone, while the numeric reads around them pass in the
        // field's current value.
        this.sCode = jceInputStream.readString(2, false);
        this.sName = jceInputStream.readString(3, false);
        this.lTsDate = jceInputStream.read(this.lTsDate, 4, false);
        this.eType = jceInputStream.read(this.eType, 5, false);
        this.iBlockType = jceInputStream.read(this.iBlockType, 6, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    public HTSStock() {
    }

    /**
     * Arguments are stored as given in tag order, 1 to 6, with no null check on the strings.
     */
    public HTSStock(short shtMarket, String sCode, String sName, long lTsDate, int eType, int iBlockType) {
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.sName = sName;
        this.lTsDate = lTsDate;
        this.eType = eType;
        this.iBlockType = iBlockType;
    }
}
