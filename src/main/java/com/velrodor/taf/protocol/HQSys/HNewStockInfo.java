/*
 * Carries one stock listing record of six fields on tags 1 to 6 and converts it to and from the
 * JCE tagged format. All six are read as optional and written in the same ascending tag order, and
 * the three strings are written only when non-null. The precision value returned by endRead is
 * stored in the inherited field and handed back to startWrite.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HNewStockInfo extends JceStruct {
    public short shtMarket;
    public String sCode;
    public double dFXJ;
    public String sListDate;
    public String sName;
    public int iAPLDate;

    public HNewStockInfo() {
        this.shtMarket = 0;
        this.sCode = "";
        this.dFXJ = 0.0;
        this.sListDate = "";
        this.sName = "";
        this.iAPLDate = 0;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // Each read passes the field's current value, so the field's Java type picks the read
        // overload: shtMarket at tag 1 uses the short form and dFXJ at tag 3 the double form.
        this.shtMarket = jceInputStream.read(this.shtMarket, 1, false);
        this.sCode = jceInputStream.readString(2, false);
        this.dFXJ = jceInputStream.read(this.dFXJ, 3, false);
        this.sListDate = jceInputStream.readString(4, false);
        this.sName = jceInputStream.readString(5, false);
        this.iAPLDate = jceInputStream.read(this.iAPLDate, 6, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(this._jce_double_precision_);
        jceBuffer.write(this.shtMarket, 1);
        if (this.sCode != null) {
            jceBuffer.write(this.sCode, 2);
        }
        jceBuffer.write(this.dFXJ, 3);
        if (this.sListDate != null) {
            jceBuffer.write(this.sListDate, 4);
        }
        if (this.sName != null) {
            jceBuffer.write(this.sName, 5);
        }
        jceBuffer.write(this.iAPLDate, 6);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    /**
     * Fields are first set to the no-arg defaults and then overwritten, so passing null for a
     * string gives a record whose tag writeTo skips.
     */
    public HNewStockInfo(final short shtMarket, final String sCode, final double dFXJ, final String sListDate, final String sName, final int iAPLDate) {
        this.shtMarket = 0;
        this.sCode = "";
        this.dFXJ = 0.0;
        this.sListDate = "";
        this.sName = "";
        this.iAPLDate = 0;
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.dFXJ = dFXJ;
        this.sListDate = sListDate;
        this.sName = sName;
        this.iAPLDate = iAPLDate;
    }
}
