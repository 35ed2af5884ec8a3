/*
 * Records a change of a security's name for JCE transfer: a market short, a code string, a long at
 * tag 3, the old and new name strings, and an int eType, at tags 1 through 6. writeTo writes the
 * three numeric fields every time and writes each string only when it is non-null, and readFrom
 * restores the fields in the same tag order.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HNameChgData extends JceStruct {
    public short shtMarket = 0;
    public String sCode = "";
    public long lChgDate = 0;
    public String sOldName = "";
    public String sNewName = "";
    public int eType = 0;

    public HNameChgData() {
    }

    public HNameChgData(short shtMarket, String sCode, long lChgDate, String sOldName, String sNewName, int eType) {
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.lChgDate = lChgDate;
        this.sOldName = sOldName;
        this.sNewName = sNewName;
        this.eType = eType;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.shtMarket, 1);

        if (null != this.sCode) {
            jceBuffer.write(this.sCode, 2);
        }

        // The long sits between two string tags, so tags stay in ascending order across mixed
        // types in both methods.
        jceBuffer.write(this.lChgDate, 3);

        if (null != this.sOldName) {
            jceBuffer.write(this.sOldName, 4);
        }

        if (null != this.sNewName) {
            jceBuffer.write(this.sNewName, 5);
        }

        jceBuffer.write(this.eType, 6);
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();

        this.shtMarket = jceInputStream.read(this.shtMarket, 1, false);
        // All three strings come back through readString at their own tags with the required flag
        // false, which covers a string left out on write because it was null.
        this.sCode = jceInputStream.readString(2, false);
        this.lChgDate = jceInputStream.read(this.lChgDate, 3, false);
        this.sOldName = jceInputStream.readString(4, false);
        this.sNewName = jceInputStream.readString(5, false);
        this.eType = jceInputStream.read(this.eType, 6, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }

    static int cache_eType;
}
